// Stand-in for the mediation SDK (no registry serves it): the SDK's start config.
package com.bytedance.msdk.api.v2;

import org.json.JSONObject;

public class GMAdConfig {
    String appId, appName, publisherDid;
    JSONObject customLocalConfig;
    GMPangleOption pangleOption;

    public static class Builder {
        private final GMAdConfig config = new GMAdConfig();

        public Builder setAppId(String appId) { config.appId = appId; return this; }

        public Builder setAppName(String appName) { config.appName = appName; return this; }

        public Builder setPublisherDid(String did) { config.publisherDid = did; return this; }

        public Builder setCustomLocalConfig(JSONObject json) { config.customLocalConfig = json; return this; }

        public Builder setPangleOption(GMPangleOption option) { config.pangleOption = option; return this; }

        public GMAdConfig build() { return config; }
    }
}

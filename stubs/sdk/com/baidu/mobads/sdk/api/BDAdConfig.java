// Stand-in for the Baidu ads SDK (no registry serves it): starts the SDK for an app id.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.util.Log;

public class BDAdConfig {
    private final String appsid;

    private BDAdConfig(String appsid) {
        this.appsid = appsid;
    }

    /**
     * This stub only logs, unlike the Baidu SDK, whose init starts the SDK.
     */
    public void init() {
        Log.i("BaiduAds", "init " + appsid);
    }

    public static class Builder {
        private String appsid;

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(appsid);
        }
    }
}

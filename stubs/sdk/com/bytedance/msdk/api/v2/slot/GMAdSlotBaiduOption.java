// Stand-in for the mediation SDK (no registry serves it): the Baidu network's slot options.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBaiduOption {
    String appSid;

    public String getAppSid() {
        return appSid;
    }

    public static class Builder {
        public GMAdSlotBaiduOption build() { return new GMAdSlotBaiduOption(); }
    }
}

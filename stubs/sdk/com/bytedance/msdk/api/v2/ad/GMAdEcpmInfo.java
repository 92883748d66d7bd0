// Stand-in for the mediation SDK (no registry serves it): the price and network of a shown ad.
package com.bytedance.msdk.api.v2.ad;

public class GMAdEcpmInfo {
    private final String ritId;

    GMAdEcpmInfo(String ritId) {
        this.ritId = ritId;
    }

    public String getPreEcpm() {
        // Always "150" here; the mediation SDK reports the shown ad's price.
        return "150";
    }

    public String getAdnName() {
        return GMBaseAd.NETWORK;
    }

    public String getAdNetworkRitId() {
        return ritId;
    }
}

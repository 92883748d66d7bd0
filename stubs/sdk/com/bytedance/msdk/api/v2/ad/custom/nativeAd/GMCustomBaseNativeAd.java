// Stand-in for the mediation SDK (no registry serves it): a native ad that a custom adapter loaded.
package com.bytedance.msdk.api.v2.ad.custom.nativeAd;

public class GMCustomBaseNativeAd {
    private double biddingPrice;

    public void setBiddingPrice(double price) {
        biddingPrice = price;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " price " + biddingPrice;
    }
}

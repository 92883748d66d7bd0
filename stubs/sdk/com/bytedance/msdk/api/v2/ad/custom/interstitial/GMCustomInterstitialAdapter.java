// Stand-in for the mediation SDK (no registry serves it): a custom network's interstitial adapter.
package com.bytedance.msdk.api.v2.ad.custom.interstitial;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.v2.ad.custom.GMCustomBaseAdapter;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

public abstract class GMCustomInterstitialAdapter extends GMCustomBaseAdapter {
    public abstract void load(Context context, GMAdSlotInterstitial adSlot, GMCustomServiceConfig serviceConfig);

    public abstract void showAd(Activity activity);

    public void callLoadSuccess() {
        passOn("load success");
    }

    public void callLoadSuccess(double price) {
        passOn("load success, price " + price);
    }

    public void callInterstitialShow() {
        passOn("show");
    }

    public void callInterstitialAdClick() {
        passOn("click");
    }

    public void callInterstitialClosed() {
        passOn("closed");
    }
}

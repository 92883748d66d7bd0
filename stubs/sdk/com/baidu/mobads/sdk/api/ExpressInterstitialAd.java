// Stand-in for the Baidu ads SDK (no registry serves it): an express interstitial that loads on the
// main looper's next turn, is ready from then on, and, shown, is exposed and then closed.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class ExpressInterstitialAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String slotId;
    private ExpressInterstitialListener listener;
    private RequestParameters parameters;
    private volatile boolean ready;

    public ExpressInterstitialAd(Context context, String slotId) {
        this.slotId = slotId;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters parameters) {
        this.parameters = parameters;
    }

    public void load() {
        Log.i("BaiduAds", "interstitial " + slotId + " " + parameters);
        main.post(() -> {
            ready = true;
            listener.onADLoaded();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        main.post(() -> {
            listener.onADExposed();
            listener.onAdClose();
        });
    }

    /**
     * This stub returns a fixed "200", while the Baidu SDK gives the loaded ad's level.
     */
    public String getECPMLevel() {
        return "200";
    }
}

// Stand-in for the mediation SDK (no registry serves it): an ad of one slot that loads on the main
// looper's next turn, is ready from then on, and names the network that served it.
package com.bytedance.msdk.api.v2.ad;

import android.os.Handler;
import android.os.Looper;

public abstract class GMBaseAd {
    static final String NETWORK = "pangle";
    protected final String slotId;
    private boolean ready;

    protected GMBaseAd(String slotId) {
        this.slotId = slotId;
    }

    protected void loadThen(Runnable loadCallback) {
        // Loading always succeeds here; the mediation SDK can report a load failure.
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            loadCallback.run();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return new GMAdEcpmInfo(slotId);
    }

    public int getAdNetworkPlatformId() {
        return 1;
    }

    public String getAdNetworkPlatformName() {
        return NETWORK;
    }
}

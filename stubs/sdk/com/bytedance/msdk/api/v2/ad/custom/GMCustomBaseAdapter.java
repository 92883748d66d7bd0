// Stand-in for the mediation SDK (no registry serves it): what every custom network adapter hands
// back to the mediation layer, passed on as a log line.
package com.bytedance.msdk.api.v2.ad.custom;

import android.util.Log;

import java.util.Map;

public abstract class GMCustomBaseAdapter {
    /**
     * This stub only logs; the mediation SDK passes these events to its mediation layer.
     */
    protected void passOn(String event) {
        Log.i("GMCustomAdapter", getClass().getSimpleName() + " " + event);
    }

    public int getBiddingType() {
        return 0;
    }

    public void callLoadFail(GMCustomAdError error) {
        passOn("load fail " + error);
    }

    public void receiveBidResult(boolean isWin, double winnerPrice, int loseReason, Map<String, Object> extra) {
        passOn("bid result " + isWin + " " + winnerPrice);
    }
}

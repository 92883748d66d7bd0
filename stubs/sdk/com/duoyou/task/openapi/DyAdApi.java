// Stand-in for the Duoyou task SDK (no registry serves it): logs the ad detail it is asked to open.
package com.duoyou.task.openapi;

import android.app.Activity;
import android.util.Log;

public class DyAdApi {
    private static final DyAdApi instance = new DyAdApi();

    public static DyAdApi getDyAdApi() {
        return instance;
    }

    /**
     * This stub only logs; the Duoyou SDK opens the ad's detail page.
     */
    public void jumpAdDetail(Activity activity, String userId, String adId) {
        Log.i("DyAdApi", "ad detail " + adId + " for user " + userId);
    }
}

// Stand-in for the mediation SDK (no registry serves it): keeps the config, counts it as loaded on
// the main looper's next turn and then tells the registered config callbacks.
package com.bytedance.msdk.api.v2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class GMMediationAdSdk {
    private static final List<GMSettingConfigCallback> callbacks = new ArrayList<>();
    private static GMAdConfig config;
    private static boolean configLoaded;

    public static void initialize(Context context, GMAdConfig adConfig) {
        config = adConfig;
        Log.i("GMMediationAdSdk", "initialize " + config.appName);
        new Handler(Looper.getMainLooper()).post(() -> {
            configLoaded = true;
            for (GMSettingConfigCallback callback : new ArrayList<>(callbacks)) {
                callback.configLoad();
            }
        });
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        callbacks.add(callback);
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * This stub only logs; the mediation SDK requests the ads.
     */
    public static void preload(Activity activity, List<GMPreloadRequestInfo> infos, int parallelNum, int requestIntervalS) {
        for (GMPreloadRequestInfo info : infos) {
            Log.i("GMMediationAdSdk", "preload " + info.slotIds);
        }
    }
}

/*
 * On process start it registers itself for activity lifecycle callbacks and then initialises the
 * SDK helper. currentActivity is set when an activity is created and on each resume. It is cleared
 * on destroy only if it still points at that activity, so getActivity returns null once the
 * tracked activity is gone.
 */
package com.lorneria.jzkd.view.custom;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.lorneria.jzkd.ad.AdSdkHelper;

/**
 * Initialises the mediation SDK once and keeps the activity in front.
 */
public class CustomApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Static, so it holds the activity strongly until onActivityDestroyed clears it.
     */
    private static Activity currentActivity;

    public static Activity getActivity() {
        return currentActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        AdSdkHelper.init(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // This check keeps a newer activity recorded when an older one behind it is destroyed
        // later.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}

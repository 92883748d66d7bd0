/*
 * A whole-app Robolectric run. It starts the backend server and points api.base at it, builds
 * MainActivity, and then waits in turn for the SDK config, the native ad view, the reward toast
 * and the interstitial's showed event. Each stage is printed as it passes. Every wait goes through
 * idleUntil, which fails the run after about ten seconds without success.
 */
package com.lorneria.jzkd;

import static com.lorneria.jzkd.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.lorneria.jzkd.view.custom.CustomApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * The start run (README): launches the app against the stand-in backend, plays a rewarded video
 * and an interstitial, and prints what came back.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void startsAndPlaysEachAd() throws Exception {
        // Runs before the activity is built, so the requests started from onCreate already go to
        // the local server.
        BackendServer backend = TestSupport.backend();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertTrue(RuntimeEnvironment.getApplication() instanceof CustomApplication);
        // Robolectric's setup drives create and resume, so the application's lifecycle callbacks
        // have already recorded this activity.
        assertEquals(activity, CustomApplication.getActivity());
        idleUntil(GMMediationAdSdk::configLoadSuccess);
        System.out.println("mediation SDK initialised by CustomApplication");

        ViewGroup nav = activity.findViewById(R.id.nav);
        // Expects exactly one child, a TextView holding the native ad's text.
        idleUntil(() -> nav.getChildCount() == 1);
        System.out.println("native ad in R.id.nav: " + ((TextView) nav.getChildAt(0)).getText());

        activity.findViewById(R.id.reward).performClick();
        // The toast carries the "reward" value from the completion map, so this waits for the
        // backend's reward of 666.
        idleUntil(() -> "获得奖励 666".equals(ShadowToast.getTextOfLatestToast()));
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.interstitial).performClick();
        // class=10001 marks the interstitial's showed report, the same marker
        // InterstitialAdManagerTest waits for.
        idleUntil(() -> backend.events.stream().anyMatch(e -> e.startsWith("showed") && e.contains("class=10001")));
        for (String event : backend.events) {
            System.out.println("backend: " + event);
        }
        // Destroying runs onDestroy, which releases the ad managers before the @After method tears
        // down Glide.
        controller.destroy();
    }
}

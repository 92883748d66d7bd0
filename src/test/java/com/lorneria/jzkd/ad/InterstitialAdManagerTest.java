/*
 * Tests InterstitialAdManager's load path. Two tests run against the backend server, one for
 * channel 1 and one for channel 3. Two more hold every HttpRequest back with Requests, so the test
 * answers the load request and mocks the ad objects. The manager is fetched through getInstance,
 * so it can carry state between tests. heard records the callback's events in order, so each test
 * checks both which events fired and their order.
 */
package com.lorneria.jzkd.ad;

import static com.lorneria.jzkd.TestSupport.idleUntil;
import static com.lorneria.jzkd.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.mockingDetails;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.lorneria.jzkd.TestSupport;
import com.lorneria.jzkd.TestSupport.Requests;
import com.lorneria.jzkd.storage.LocalStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedConstruction;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {
    private final InterstitialAdManager manager = InterstitialAdManager.getInstance();
    private final List<String> heard = new ArrayList<>();
    /**
     * Each of the three overridden events appends its tag to heard.
     */
    private final InterstitialAdManager.InterstitialCallback callback = new InterstitialAdManager.InterstitialCallback() {
        @Override
        public void onFailed() {
            heard.add("failed");
        }

        @Override
        public void onShown() {
            heard.add("shown");
        }

        @Override
        public void onClosed() {
            heard.add("closed");
        }
    };
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Runs whatever setup posted so that it does not count toward the test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fullScreenAdIsShownThroughTheBackend() throws Exception {
        BackendServer backend = TestSupport.backend();
        // Channel 1 against the live backend. The test waits until the ad has closed, releases the
        // manager, then checks what was recorded.
        manager.load(activity, 1, callback);
        idleUntil(() -> heard.contains("closed"));
        manager.release();
        assertEquals(Arrays.asList("shown", "closed"), heard);
        // The ecpm and network name are stored under interstitial_native_ keys. platformname=1 in
        // the showed report is the number PlatformParser gives "pangle".
        assertEquals("150", LocalStorage.getInstance(activity).getString("interstitial_native_ecpm"));
        assertEquals("pangle", LocalStorage.getInstance(activity).getString("interstitial_native_plat"));
        idleUntil(() -> backend.events.stream().anyMatch(e -> e.startsWith("showed") && e.contains("class=10001") && e.contains("platformname=1")));
    }

    @Test
    public void channelThreeTakesTheBaiduPath() throws Exception {
        BackendServer backend = TestSupport.backend();
        // Channel 3 is expected to report ecpm 200 rather than 150, which tells the two paths
        // apart in the backend log.
        manager.load(activity, 3, callback);
        idleUntil(() -> heard.contains("closed"));
        assertEquals(Arrays.asList("shown", "closed"), heard);
        idleUntil(() -> backend.events.stream().anyMatch(e -> e.startsWith("showed") && e.contains("class=10001") && e.contains("ecpm=200")));
    }

    @Test
    public void hardFailuresFailOtherErrorsFallBackToTheFixedSlot() {
        List<Object> slots = new ArrayList<>();
        try (Requests requests = new Requests();
             MockedConstruction<GMInterstitialFullAd> ads = mockConstruction(GMInterstitialFullAd.class, (ad, context) -> slots.add(context.arguments().get(1)))) {
            // The integer 40303 and the string "40304" must be handled alike: each fails the
            // callback and creates no ad.
            for (Object code : Arrays.asList(40303, "40304")) {
                manager.load(activity, 1, callback);
                requests.callback("action/load").onFailure(map("code", code, "msg", "请求过于频繁"), activity);
            }
            assertEquals(Arrays.asList("failed", "failed"), heard);
            // The toast shows the answer's msg.
            assertEquals("请求过于频繁", ShadowToast.getTextOfLatestToast());
            assertEquals(Collections.emptyList(), slots);
            manager.load(activity, 1, callback);
            // Code 500 does not fail; it leads to one GMInterstitialFullAd built on the fixed slot
            // id.
            requests.callback("action/load").onFailure(map("code", 500), activity);
            assertEquals(Collections.singletonList("102382204"), slots);
        }
    }

    @Test
    public void theBaiduReadinessPollFailsAfterThreeSeconds() throws Exception {
        try (Requests requests = new Requests();
             MockedConstruction<ExpressInterstitialAd> ads = mockConstruction(ExpressInterstitialAd.class)) {
            manager.load(activity, 3, callback);
            // The answer carries channel 3 along with aid and tid, which sends the load down the
            // ExpressInterstitialAd path.
            requests.callback("action/load").onSuccess(map("aid", "7800142", "tid", "9", "channel", 3));
            ExpressInterstitialAd ad = ads.constructed().get(0);
            ArgumentCaptor<ExpressInterstitialListener> listener = ArgumentCaptor.forClass(ExpressInterstitialListener.class);
            verify(ad).setLoadListener(listener.capture());
            // Firing onADLoaded by hand starts the readiness polling.
            listener.getValue().onADLoaded();
            // The polling runs on real time rather than looper time, so the test sleeps 4.5 s,
            // past the three-second limit. The call count taken here must not grow during the
            // following second, which shows polling has stopped.
            Thread.sleep(4500);
            int polls = mockingDetails(ad).getInvocations().size();
            Thread.sleep(1000);
            assertEquals(polls, mockingDetails(ad).getInvocations().size());
            // The mock never reports ready, so the test expects exactly six isReady calls and no
            // show.
            verify(ad, times(6)).isReady();
            verify(ad, never()).show(any());
            // Idling the main looper delivers the outcome, which must be exactly one failed
            // callback.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Collections.singletonList("failed"), heard);
        }
    }
}

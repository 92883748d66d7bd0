/*
 * Robolectric tests of NativeAdManager binding a native ad into the TTNativeAdView inside a
 * laid-out container. One test runs the whole path against BackendServer: the load request for
 * class 10002, the rendered view, the ecpm and platform written to LocalStorage, and the showed
 * report. Another test answers the HTTP request by hand and mocks the GMUnifiedNativeAd loader, so
 * it can step through sizing, rendering and dislike one call at a time. A third test checks the
 * global switch AppConfig.nativeAdEnabled.
 */
package com.lorneria.jzkd.ad;

import static com.lorneria.jzkd.TestSupport.idleUntil;
import static com.lorneria.jzkd.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.lorneria.jzkd.R;
import com.lorneria.jzkd.TestSupport;
import com.lorneria.jzkd.TestSupport.Requests;
import com.lorneria.jzkd.config.AppConfig;
import com.lorneria.jzkd.storage.LocalStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedConstruction;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import server.BackendServer;

/**
 * The xxhdpi qualifier sets a density of 3, which turns the container's pixel width into the dp
 * width asserted below.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-xxhdpi")
public class NativeAdManagerTest {
    /**
     * Each test instance gets a fresh activity that has already been through its setup lifecycle,
     * so views can be attached to it.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** A container 1082 px wide, laid out, holding the TTNativeAdView R.id.nav. */
    private LinearLayout container() {
        LinearLayout container = new LinearLayout(activity);
        TTNativeAdView nav = new TTNativeAdView(activity);
        nav.setId(R.id.nav);
        container.addView(nav);
        // A fixed width of 1082 px gives the slot width a known input: 1082 / 3 = 360.67 dp.
        activity.setContentView(container, new ViewGroup.LayoutParams(1082, 400));
        // Runs the pending layout pass, so the container has its measured width before
        // NativeAdManager reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return container;
    }

    @Test
    public void expressAdIsRenderedIntoNavThroughTheBackend() throws Exception {
        // The backend is started before the manager is bound, so the load request has a server to
        // reach.
        BackendServer backend = TestSupport.backend();
        LinearLayout container = container();
        new NativeAdManager(activity).bindContainer(container);
        ViewGroup nav = container.findViewById(R.id.nav);
        // The express view appears as the single child of nav once the backend answer and the ad
        // load have been handled on the main looper.
        idleUntil(() -> nav.getChildCount() == 1);
        assertEquals("广告", ((TextView) nav.getChildAt(0)).getText());
        // These customer_native values are what the Baidu adapters read back in BaiduAdaptersTest
        // to build their own requests.
        assertEquals("150", LocalStorage.getInstance(activity).getString("customer_native_ecpm"));
        assertEquals("pangle", LocalStorage.getInstance(activity).getString("customer_native_plat"));
        // BackendServer logs a showed report as "showed" followed by its sorted parameters, so
        // this waits for a show reported with the native class.
        idleUntil(() -> backend.events.stream().anyMatch(e -> e.startsWith("showed") && e.contains("class=10002")));
    }

    @Test
    public void theWidthInDpRoundsAndADislikeEmptiesNav() {
        LinearLayout container = container();
        try (Requests requests = new Requests();
             MockedConstruction<GMUnifiedNativeAd> loaders = mockConstruction(GMUnifiedNativeAd.class)) {
            new NativeAdManager(activity).bindContainer(container);
            shadowOf(Looper.getMainLooper()).idle();
            // Answers the pending class=10002 request by hand with a slot id and tid, in the shape
            // the backend's load call returns.
            requests.callback("class=10002").onSuccess(map("aid", "102383725", "tid", "4"));
            ArgumentCaptor<GMAdSlotNative> slot = ArgumentCaptor.forClass(GMAdSlotNative.class);
            ArgumentCaptor<GMNativeAdLoadCallback> loaded = ArgumentCaptor.forClass(GMNativeAdLoadCallback.class);
            verify(loaders.constructed().get(0)).loadAd(slot.capture(), loaded.capture());
            // 1082 px at density 3 is 360.67 dp, which rounds to 361; truncating would give 360.
            assertEquals(361, slot.getValue().getWidth());

            GMNativeAd ad = mock(GMNativeAd.class);
            when(ad.hasDislike()).thenReturn(true);
            when(ad.getExpressView()).thenReturn(new TextView(activity));
            // Passing the one mock ad back through the captured callback makes the manager
            // register its render listener and, because hasDislike is true, a dislike callback.
            loaded.getValue().onAdLoaded(Collections.singletonList(ad));
            ArgumentCaptor<GMNativeExpressAdListener> shown = ArgumentCaptor.forClass(GMNativeExpressAdListener.class);
            ArgumentCaptor<GMDislikeCallback> dislike = ArgumentCaptor.forClass(GMDislikeCallback.class);
            verify(ad).setNativeAdListener(shown.capture());
            verify(ad).setDislikeCallback(any(), dislike.capture());
            // A successful render is the step after which the express view is found in nav.
            shown.getValue().onRenderSuccess(361, 200);
            ViewGroup nav = container.findViewById(R.id.nav);
            assertEquals(1, nav.getChildCount());
            // Choosing a dislike option removes the ad and leaves nav empty.
            dislike.getValue().onSelected(0, "不感兴趣");
            assertEquals(0, nav.getChildCount());
        }
    }

    @Test
    public void nothingLoadsWithNativeAdsSwitchedOff() {
        LinearLayout container = container();
        try (Requests requests = new Requests()) {
            // This switch is static and shared by all tests. It is set inside the try and reset in
            // finally, so a failed assertion doesn't leave native ads off for later tests.
            AppConfig.nativeAdEnabled = false;
            new NativeAdManager(activity).bindContainer(container);
            shadowOf(Looper.getMainLooper()).idle();
            // With the switch off, no request is made at all, not even the load request.
            assertTrue(requests.made.isEmpty());
        } finally {
            AppConfig.nativeAdEnabled = true;
        }
    }
}

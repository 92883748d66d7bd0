/*
 * Tests AppDataManager's rewarded-video flow in three ways. One test runs against the live backend
 * server. Others hold back every HttpRequest through Requests so the test answers each callback
 * itself. A final group sets the manager's fields directly and feeds showRewardAd a mocked ad.
 * AppConfig's flags are static and carry over between tests, which is why tearDown resets them and
 * some tests reset rewardLoading themselves. The listener records each event as a string in heard,
 * so assertions check both which events fired and in what order.
 */
package com.lorneria.jzkd.ad;

import static com.lorneria.jzkd.TestSupport.idleUntil;
import static com.lorneria.jzkd.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.lorneria.jzkd.R;
import com.lorneria.jzkd.TestSupport;
import com.lorneria.jzkd.TestSupport.Requests;
import com.lorneria.jzkd.config.AppConfig;
import com.lorneria.jzkd.fview.AdFloatView;
import com.lorneria.jzkd.storage.LocalStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedConstruction;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AppDataManagerTest {
    /**
     * Fetched through getInstance, so any state the manager keeps can carry over from one test to
     * the next.
     */
    private final AppDataManager manager = AppDataManager.getInstance();
    /**
     * Listener events in arrival order, for example "closed" followed by "complete 666".
     */
    private final List<String> heard = new ArrayList<>();
    /**
     * Each override appends a tag: "complete" plus the reward value, "closed", "click" or "fail".
     */
    private final AppDataManager.RewardListener listener = new AppDataManager.RewardListener() {
        @Override
        public void onRewardComplete(ArrayMap<String, Object> map) {
            heard.add("complete " + map.get("reward"));
        }

        @Override
        public void onRewardClosed() {
            heard.add("closed");
        }

        @Override
        public void onRewardClick2() {
            heard.add("click");
        }

        @Override
        public void onRewardFail() {
            heard.add("fail");
        }
    };
    private Activity activity;
    /**
     * Set only by tests that hold requests back. tearDown closes it so that later tests reach the
     * real HttpRequest again.
     */
    private Requests requests;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Drains whatever the activity posted during setup before the test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A held-back load never clears these; the next test or the start run would be ignored. */
    @After
    public void tearDown() {
        AppConfig.rewardLoading = false;
        AppConfig.videoTicket = "";
        if (requests != null) {
            requests.close();
        }
        // Glide keeps a process-wide instance, and tearing it down stops one test's image loads
        // from reaching the next.
        Glide.tearDown();
    }

    @Test
    public void rewardedVideosPlayThroughTheBackendEachWithItsOverlay() throws Exception {
        BackendServer backend = TestSupport.backend();
        for (int play = 0; play < 2; play++) {
            heard.clear();
            manager.loadRewardAd(activity, 2, "", listener, true);
            // The dialog must already be showing when loadRewardAd returns, before any looper
            // idling.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // By the time the listener hears closed, the dialog must be gone.
            idleUntil(() -> heard.contains("closed"));
            assertFalse(dialog.isShowing());
            // The backend must log a showed report whose type=2 matches the type passed to
            // loadRewardAd.
            idleUntil(() -> backend.events.stream().anyMatch(e -> e.startsWith("showed") && e.contains("class=10000") && e.contains("type=2")));
            // After a play, the ecpm 150 and the network name pangle are expected in LocalStorage
            // under the reward_ keys.
            assertEquals("150", LocalStorage.getInstance(activity).getString("reward_ecpm"));
            assertEquals("pangle", LocalStorage.getInstance(activity).getString("reward_plat"));

            View overlay = AdFloatView.getInstance().getView();
            ImageView gif = overlay.findViewById(R.id.avatarImg);
            // Waits until the overlay's image has loaded, then clicks its close control, which
            // must leave AdFloatView with no view.
            idleUntil(() -> gif.getDrawable() != null);
            overlay.findViewById(R.id.closeDragImg).performClick();
            assertNull(AdFloatView.getInstance().getView());
            // rewardLoading has to drop back before the next round; otherwise the second load
            // would be ignored, as the next test shows.
            idleUntil(() -> !AppConfig.rewardLoading);
        }
    }

    @Test
    public void aSecondLoadWhileOneLoadsIsIgnored() {
        requests = new Requests();
        // Neither call gets an answer, so the first one is still loading when the second arrives,
        // and only one load request is made.
        manager.loadRewardAd(activity, 2, "", listener, false);
        manager.loadRewardAd(activity, 2, "", listener, false);
        assertEquals(1, requests.count("action/load"));
    }

    @Test
    public void theAdIsNotShownBeforeOneSecondAfterTheRequest() {
        requests = new Requests();
        manager.loadRewardAd(activity, 2, "", listener, false);
        // Answers the held load at once. The showed report must be absent at 800 ms of looper time
        // and present at 1100 ms, so the delay falls between the two.
        requests.callback("action/load").onSuccess(map("aid", "102381466", "tid", "7"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals(0, requests.count("action/showed"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The expected URL carries class=10000, an empty channel, type 2, ecpm 150 and the tid 7
        // from this answer.
        assertEquals(1, requests.count("action/showed?class=10000&channel=&type=2&ecpm=150&tid=7"));
    }

    @Test
    public void hardFailuresAndAnEmptyAidFailOtherFailuresLoadTheFixedSlot() {
        requests = new Requests();
        List<Object> slots = new ArrayList<>();
        // Records the second constructor argument, the ad unit id, of each GMRewardAd created, so
        // the test can see whether a fallback load happened.
        try (MockedConstruction<GMRewardAd> ads = mockConstruction(GMRewardAd.class, (ad, context) -> slots.add(context.arguments().get(1)))) {
            // The integer 40303 and the string "40304" must be handled alike: each makes the
            // listener hear fail and creates no ad.
            for (ArrayMap<String, Object> answer : Arrays.asList(map("code", 40303, "msg", "今日次数已用完"), map("code", "40304"))) {
                // Reset before each call so that the previous load's flag cannot cause this load
                // to be ignored.
                AppConfig.rewardLoading = false;
                manager.loadRewardAd(activity, 2, "", listener, false);
                requests.callback("action/load").onFailure(answer, activity);
            }
            // The second answer has no msg, so the first answer's text stays the latest toast.
            assertEquals("今日次数已用完", ShadowToast.getTextOfLatestToast());
            manager.loadRewardAd(activity, 2, "", listener, false);
            // A success answer with an empty aid fails in the same way as the two codes.
            requests.callback("action/load").onSuccess(map("aid", "", "tid", "8"));
            assertEquals(Arrays.asList("fail", "fail", "fail"), heard);
            assertEquals(Collections.emptyList(), slots);

            manager.loadRewardAd(activity, 2, "", listener, false);
            // An answer with no code at all does not fail. It loads one ad on the fixed slot id.
            requests.callback("action/load").onFailure(new ArrayMap<>(), activity);
            assertEquals(Collections.singletonList("YOUR_REWARD_AD_UNIT_ID"), slots);
        }
    }

    @Test
    public void loadingWaitsForTheSdkConfig() {
        requests = new Requests();
        // With GMMediationAdSdk mocked statically, its boolean methods return Mockito's default of
        // false, so the manager has to wait for the config.
        try (MockedStatic<GMMediationAdSdk> sdk = mockStatic(GMMediationAdSdk.class);
             MockedConstruction<GMRewardAd> ads = mockConstruction(GMRewardAd.class)) {
            manager.loadRewardAd(activity, 2, "", listener, false);
            requests.callback("action/load").onSuccess(map("aid", "102381466", "tid", "7"));
            // No ad object is created before the config arrives.
            assertEquals(0, ads.constructed().size());
            ArgumentCaptor<GMSettingConfigCallback> waiting = ArgumentCaptor.forClass(GMSettingConfigCallback.class);
            sdk.verify(() -> GMMediationAdSdk.registerConfigCallback(waiting.capture()));
            // Invoking the captured callback, as the SDK would, lets the deferred load go ahead
            // and build exactly one ad.
            waiting.getValue().configLoad();
            assertEquals(1, ads.constructed().size());
            manager.unregisterConfigCallback();
            // The same callback object must be handed back when unregistering.
            sdk.verify(() -> GMMediationAdSdk.unregisterConfigCallback(waiting.getValue()));
        }
    }

    /** Shows a ready ad of this type as loadRewardAd leaves the manager, and gives its listener. */
    private GMRewardedAdListener show(int type) {
        // Sets the package-visible fields that loadRewardAd would have set.
        manager.context = activity;
        manager.adType = type;
        manager.listener = listener;
        // Cleared so that the once-only completion report can fire in this test.
        AppConfig.rewardCompleteReported = false;
        GMRewardAd ad = mock(GMRewardAd.class);
        // isReady returning true lets showRewardAd go ahead and register its listener.
        when(ad.isReady()).thenReturn(true);
        manager.showRewardAd(ad);
        ArgumentCaptor<GMRewardedAdListener> shown = ArgumentCaptor.forClass(GMRewardedAdListener.class);
        verify(ad).setRewardAdListener(shown.capture());
        // The captured listener lets the test fire SDK events by hand.
        return shown.getValue();
    }

    @Test
    public void otherTypesHearOfTheCloseAtOnceAndCompletionIsReportedOnce() {
        requests = new Requests();
        GMRewardedAdListener ad = show(2);
        // For type 2 a second close must not report completion again, and the listener hears
        // closed at once, without waiting for the completed answer.
        ad.onRewardedAdClosed();
        ad.onRewardedAdClosed();
        assertEquals(1, requests.count("action/completed"));
        assertEquals(Collections.singletonList("closed"), heard);
    }

    @Test
    public void fullscreenTypesHearOfTheCloseOnlyWithTheCompletedAnswer() {
        requests = new Requests();
        // For type 1 the listener hears nothing at the close itself; closed and then the reward
        // come only when the completed answer arrives.
        show(1).onRewardedAdClosed();
        assertEquals(Collections.emptyList(), heard);
        requests.callback("action/completed").onSuccess(map("reward", 666));
        assertEquals(Arrays.asList("closed", "complete 666"), heard);
    }

    @Test
    public void aClickOnAVideoTypeFetchesItsTicketOnlyWhileThereIsNone() {
        requests = new Requests();
        GMRewardedAdListener ad = show(15);
        ad.onRewardClick();
        // Type 15 asks videodown/click for a ticket. Once AppConfig.videoTicket holds one, a
        // second click skips the fetch but still reports clicked and still notifies the listener.
        requests.callback("videodown/click?id=11").onSuccess(map("ticket", "11-5"));
        assertEquals("11-5", AppConfig.videoTicket);
        ad.onRewardClick();
        assertEquals(1, requests.count("videodown/click"));
        assertEquals(2, requests.count("action/clicked"));
        assertEquals(Arrays.asList("click", "click"), heard);
    }

    @Test
    public void loadAndShowErrorsToastForFullscreenTypesAndFailOtherwise() {
        requests = new Requests();
        // Type 1 shows a toast on a show failure instead of telling the listener. The error is
        // reported with its code and URL-encoded message, so "no fill" becomes no%20fill.
        show(1).onRewardedAdShowFail(new AdError(20001, "no fill"));
        assertEquals("广告请求频繁，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(1, requests.count("action/err code=20001&error=no%20fill"));
        assertEquals(Collections.emptyList(), heard);
        show(2).onRewardedAdShowFail(new AdError(20001, "no fill"));
        // show(2) left adType at 2, so both the show failure and a load failure from a
        // RewardLoadCallback built with null reach the listener as fail.
        new RewardLoadCallback(manager, null).onRewardVideoLoadFail(new AdError(20002, "timeout"));
        assertEquals(Arrays.asList("fail", "fail"), heard);
        // With adType switched to 1, the same load failure becomes a toast and heard stays at two
        // entries.
        manager.adType = 1;
        ShadowToast.reset();
        new RewardLoadCallback(manager, null).onRewardVideoLoadFail(new AdError(20002, "timeout"));
        assertEquals("广告请求频繁，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(2, heard.size());
    }
}

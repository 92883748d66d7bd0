/*
 * Drives one rewarded-video request at a time. loadRewardAd asks the ad backend for a slot id,
 * then loadAd fetches a GMRewardAd through the mediation SDK, either at once or when the SDK's
 * config callback fires, and RewardLoadCallback or the cached-ad path hands it to showRewardAd.
 * Show, click, close and error events from the ad are reported to the backend and forwarded to the
 * caller's RewardListener. AppConfig.rewardLoading acts as a global busy flag that blocks new
 * requests until loadAd's one-second timer clears it. All request state lives in the shared
 * singleton, so a new call overwrites the type, ticket, context and listener of the previous one.
 */
package com.lorneria.jzkd.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.lorneria.jzkd.R;
import com.lorneria.jzkd.config.AppConfig;
import com.lorneria.jzkd.storage.LocalStorage;
import com.lorneria.jzkd.fview.AdFloatView;
import com.lorneria.jzkd.net.ApiCallback;
import com.lorneria.jzkd.net.HttpRequest;
import com.lorneria.jzkd.util.StringUtils;
import com.lorneria.jzkd.view.custom.CustomApplication;

public class AppDataManager {

    /**
     * Published through double-checked locking in getInstance; volatile makes the fully
     * constructed object visible to other threads.
     */
    private static volatile AppDataManager instance;
    private AlertDialog loadingDialog;
    private String slotId = "";
    private String ticket = "";
    /**
     * Backend tracking id sent with every report; starts as "0" and is replaced only by a
     * successful load response, so the fallback path keeps whatever value an earlier call left.
     */
    private String tid = "0";
    /**
     * Set per request; when true, the float view is attached during playback and the gif overlay
     * appears after the video ends or is skipped.
     */
    private boolean showFloatView = false;
    /**
     * Keeps showGifOverlay from adding the overlay more than once per load; loadAd resets it to
     * false.
     */
    private boolean overlayShown = false;
    Context context;
    /**
     * Caller-supplied type code; isFullscreenType and isVideoType branch on it to pick callbacks,
     * toasts and report parameters.
     */
    int adType = 0;
    /**
     * Time loadRewardAd started; used to keep at least one second between starting a request and
     * showing the ad.
     */
    long lastLoadTime = 0;
    /**
     * Static, so it is shared across instances; loadAd plays this ad instead of loading a new one
     * only when reloadPending is true and the ad reports ready.
     */
    private static GMRewardAd cachedAd;
    /**
     * loadAd clears this on both of its branches, so any reuse of cachedAd happens at most once
     * per setting.
     */
    private static boolean reloadPending = false;
    /**
     * Caller's callbacks for the current request; may be null, so each use is guarded.
     */
    RewardListener listener = null;

    /**
     * Callback base with empty defaults so callers override only what they need. onRewardComplete
     * receives the backend's response to the completed report. Some paths deliver these calls
     * through runOnUiThread, while others call them directly from where the failure is found.
     */
    public static class RewardListener {
        public void onRewardComplete(ArrayMap<String, Object> map) {
        }

        public void onRewardClosed() {
        }

        public void onRewardClick2() {
        }

        public void onRewardFail() {
        }
    }

    /**
     * Kept as a field so the same object can be registered with the SDK while its config loads and
     * later unregistered in unregisterConfigCallback; when the SDK calls it, loading continues in
     * loadAd.
     */
    private GMSettingConfigCallback configCallback = this::loadAd;


    /**
     * Builds a non-cancelable, undimmed loading dialog on the caller's context, which must be an
     * Activity because of the cast. The dialog is shown only if that activity is not destroyed.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        loadingDialog = builder.create();
        Window window = loadingDialog.getWindow();
        if (!isActivityDestroyed((Activity) context)) {
            loadingDialog.show();
        }
        window.setDimAmount(0);
        window.setContentView(R.layout.loading_dialog);

        loadingDialog.setCancelable(false);
    }

    /**
     * Installs the event listener and plays the ad on the stored context, which must be an
     * Activity. If the ad is null or not ready, it only dismisses the dialog and calls
     * onRewardFail.
     */
    final void showRewardAd(GMRewardAd rewardAd) {
        if (rewardAd != null && rewardAd.isReady()) {
            rewardAd.setRewardAdListener(new GMRewardedAdListener() {
                @Override
                public void onRewardedAdShow() {
                    // The float view is attached only when the caller passed showFloatView as
                    // true.
                    if (showFloatView)
                        showFloatView();
                    // ecpm stays empty in the report when the SDK has no show-ecpm info; otherwise
                    // it is also saved locally along with the ad network name.
                    String ecpm = "";
                    if (rewardAd.getShowEcpm() != null) {
                        ecpm = rewardAd.getShowEcpm().getPreEcpm();

                        LocalStorage.getInstance(context).putString("reward_ecpm", ecpm);
                        LocalStorage.getInstance(context).putString("reward_plat", rewardAd.getShowEcpm().getAdnName());
                        Log.d("TMediationSDK end", "ecpm--" + ecpm + "plat" + rewardAd.getShowEcpm().getAdNetworkRitId() + "name" + rewardAd.getShowEcpm().getAdnName());

                    }
                    // Fire-and-forget show report (null callback) carrying channel, type, ecpm,
                    // tid and the platform id.
                    new HttpRequest(context, null, "GET").request("https://api.service.example/api/v2/ads/action/showed?class=10000&channel=" + AppConfig.channel + "&type=" + adType + "&ecpm=" + ecpm + "&tid=" + tid + "&platformname=" + rewardAd.getAdNetworkPlatformId(), null);
                }

                @Override
                public void onRewardClick() {
                    if (listener != null) {
                        listener.onRewardClick2();
                    }
                    String ecpm = "";
                    if (rewardAd.getShowEcpm() != null) {
                        ecpm = rewardAd.getShowEcpm().getPreEcpm();
                    }
                    new HttpRequest(context, null, "GET").request("https://api.service.example/api/v2/ads/action/clicked?class=10000&channel=" + AppConfig.channel + "&type=" + adType + "&ecpm=" + ecpm + "&tid=" + tid + "&platformname=" + rewardAd.getAdNetworkPlatformId(), null);
                    // For video types the download ticket is fetched only while
                    // AppConfig.videoTicket is empty; a success fills it, so later clicks skip
                    // this request while it stays set. getDownloadId maps the type to the id, e.g.
                    // type 15 gives 11.
                    if (isVideoType(adType) && StringUtils.isEmpty(AppConfig.videoTicket)) {
                        new HttpRequest(context, new ApiCallback() {
                            @Override
                            public void onSuccess(ArrayMap<String, Object> map) {
                                AppConfig.videoTicket = String.valueOf(map.get("ticket"));
                            }
                        }, "GET").request("https://api.service.example/api/v2/videodown/click?id=" + getDownloadId(adType), null);
                    }
                }

                @Override
                public void onRewardedAdClosed() {
                    if (showFloatView)
                        hideFloatView();
                    // Makes the completed report and close handling run once per load, since
                    // loadAd resets the flag before each ad. A second close returns here, skipping
                    // both the report and the listener.
                    if (AppConfig.rewardCompleteReported) {
                        return;
                    }
                    AppConfig.rewardCompleteReported = true;
                    String ecpm = "";
                    if (rewardAd.getShowEcpm() != null) {
                        ecpm = rewardAd.getShowEcpm().getPreEcpm();
                    }
                    new HttpRequest(context, new ApiCallback() {
                        @Override
                        public void onSuccess(ArrayMap<String, Object> map) {
                            // Fullscreen types wait for the backend's completed response, then get
                            // onRewardClosed followed by onRewardComplete with that response; this
                            // happens only in onSuccess.
                            if (listener != null && isFullscreenType(adType)) {
                                ((Activity) context).runOnUiThread(() -> {
                                    listener.onRewardClosed();
                                    listener.onRewardComplete(map);
                                });

                            }
                        }
                    }, "GET").request("https://api.service.example/api/v2/ads/action/completed?class=10000&type=" + adType + "&ticket=" + ticket + "&ecpm=" + ecpm + "&tid=" + tid + "&platformname=" + rewardAd.getAdNetworkPlatformId(), null);

                    // Other types are told of the close at once, without waiting for the report or
                    // receiving its response.
                    if (listener != null && !isFullscreenType(adType)) {
                        ((Activity) context).runOnUiThread(() -> listener.onRewardClosed());
                    }
                }

                @Override
                public void onVideoComplete() {
                    // Video completion and skipping both show the gif overlay. The overlayShown
                    // check in showGifOverlay keeps it from being added twice for one ad.
                    if (showFloatView)
                        showGifOverlay();
                }

                @Override
                public void onVideoError() {
                    // Dismisses the dialog and sends an error report with a form-style body.
                    // Fullscreen types then get a toast; other types get onRewardFail.
                    dismissDialog();
                    new HttpRequest(context, null).request("https://api.service.example/api/v2/ads/action/err", "code=0&error=播放失败");
                    if (isFullscreenType(adType)) {
                        ((Activity) context).runOnUiThread(() -> StringUtils.showToast(context, "播放失败"));
                    } else if (listener != null) {
                        ((Activity) context).runOnUiThread(() -> listener.onRewardFail());
                    }
                }

                @Override
                public void onRewardVerify(RewardItem rewardItem) {

                }

                @Override
                public void onSkippedVideo() {
                    if (showFloatView)
                        showGifOverlay();
                }

                @Override
                public void onRewardedAdShowFail(AdError adError) {
                    dismissDialog();
                    // The SDK message is URI-encoded before it goes into the body, e.g. a space
                    // becomes %20. The branches below split the same way as in onVideoError.
                    new HttpRequest(context, null).request("https://api.service.example/api/v2/ads/action/err", "code=" + adError.code + "&error=" + Uri.encode(adError.message));
                    if (isFullscreenType(adType)) {
                        ((Activity) context).runOnUiThread(() -> StringUtils.showToast(context, "广告请求频繁，请稍后重试"));
                    } else if (listener != null) {
                        ((Activity) context).runOnUiThread(() -> listener.onRewardFail());
                    }
                }
            });
            rewardAd.showRewardAd((Activity) context);
        } else {
            dismissDialog();
            if (listener != null) {
                listener.onRewardFail();
            }
        }
    }

    /**
     * Places a non-draggable gif float view at the top-start corner, 350 px from the top, with -2
     * (WRAP_CONTENT) for both sizes. The selfads gif loads with resource-level disk caching, and a
     * click on the close image removes the view.
     */
    private void showGifOverlay() {
        if (overlayShown) return;
        overlayShown = true;
        AdFloatView.getInstance().setCustomView(R.layout.gif_view_layout);
        AdFloatView.getInstance().setDragEnabled(false);
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(-2, -2);
        p.gravity = Gravity.START | Gravity.TOP;
        p.setMargins(p.leftMargin, 350, p.rightMargin, p.bottomMargin);
        AdFloatView.getInstance().setLayoutParams(p);
        AdFloatView.getInstance().add();
        Glide.with(CustomApplication.getActivity()).asGif().apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).load(R.drawable.selfads).into((ImageView) AdFloatView.getInstance().getView().findViewById(R.id.avatarImg));
        AdFloatView.getInstance().getView().findViewById(R.id.closeDragImg).setOnClickListener(v -> AdFloatView.getInstance().remove());
    }

    /**
     * Attaches the shared AdFloatView to the activity returned by CustomApplication.getActivity,
     * not to the stored context.
     */
    private void showFloatView() {
        AdFloatView.getInstance().attach(CustomApplication.getActivity());
    }

    /**
     * Runs once the slot id is known and the SDK config is ready. It resets the per-ad flags, then
     * either reuses the cached ad or starts a new load whose callback shows it. A separate
     * one-second timer clears AppConfig.rewardLoading whatever the load outcome, so a new request
     * can start a second after this one.
     */
    private void loadAd() {
        AppConfig.rewardCompleteReported = false;
        overlayShown = false;
        if (reloadPending && cachedAd != null && cachedAd.isReady()) {
            reloadPending = false;
            // The ad is shown no sooner than one second after loadRewardAd began. For example, an
            // elapsed time of 300 ms runs a single 700 ms countdown, with a tick interval equal to
            // its length, and then shows the ad.
            long elapsed = System.currentTimeMillis() - lastLoadTime;
            if (elapsed >= 1000) {
                dismissDialog();
                showRewardAd(cachedAd);
            } else {
                new CountDownTimer(1000 - elapsed, 1000 - elapsed) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        dismissDialog();
                        showRewardAd(cachedAd);
                    }
                }.start();
            }
        } else {
            reloadPending = false;
            // Muted at volume 0, with reward name, amount and user id passed into the slot;
            // RewardLoadCallback receives this same ad object and applies the same one-second
            // floor before showing it.
            GMRewardAd gmRewardAd = new GMRewardAd((Activity) context, slotId);
        gmRewardAd.loadAd(new GMAdSlotRewardVideo.Builder()
                .setMuted(true)
                .setVolume(0f)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption()
                        .build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build()) // 百青藤视频配置
                .setRewardName("金币")
                .setRewardAmount(666)
                .setUserID(AppConfig.userId)
                .setUseSurfaceView(false)
                .setOrientation(1)
                .build(), new RewardLoadCallback(this, gmRewardAd));
        }
        new CountDownTimer(1000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                AppConfig.rewardLoading = false;

            }
        }.start();
    }

    private void hideFloatView() {
        AdFloatView.getInstance().detach(CustomApplication.getActivity());
    }

    /**
     * Lazily creates the singleton; the second null check inside the lock stops two threads that
     * both passed the first check from each creating one.
     */
    public static AppDataManager getInstance() {
        if (instance == null) {
            synchronized (AppDataManager.class) {
                if (instance == null) {
                    instance = new AppDataManager();
                }
            }
        }
        return instance;
    }

    /**
     * A null activity counts as destroyed, so showDialog skips showing.
     */
    private boolean isActivityDestroyed(Activity activity) {
        if (activity == null) {
            return true;
        }
        return activity.isDestroyed();
    }

    /**
     * Same as loadRewardAd with the float view and overlay turned off.
     */
    public void load2(Context context, int type, String ticket, final RewardListener listener) {
        loadRewardAd(context, type, ticket, listener, false);
    }

    /**
     * Returns silently while another request holds AppConfig.rewardLoading. Otherwise it stores
     * the request in the singleton, shows the loading dialog and asks the backend for a slot id
     * and tid for this type.
     */
    public void loadRewardAd(Context context, int type, String ticket, final RewardListener listener, boolean showFloatView) {
        if (AppConfig.rewardLoading) {
            return;
        }
        this.adType = type;
        this.ticket = ticket;
        this.showFloatView = showFloatView;
        this.listener = listener;
        this.context = context;
        AppConfig.rewardLoading = true;
        showDialog();

        lastLoadTime = System.currentTimeMillis();
        new HttpRequest(this.context, new ApiCallback() {
            @Override
            public void onSuccess(ArrayMap<String, Object> map) {
                // A missing or empty aid ends the request: the busy flag is cleared, the dialog
                // dismissed and onRewardFail called.
                if (map.containsKey("aid") && !StringUtils.isEmpty(String.valueOf(map.get("aid")))) {
                    tid = String.valueOf(map.get("tid"));
                    slotId = String.valueOf(map.get("aid"));

                    // If the SDK config has not loaded yet, configCallback defers loadAd until it
                    // has.
                    if (GMMediationAdSdk.configLoadSuccess()) {
                        loadAd();
                    } else {
                        GMMediationAdSdk.registerConfigCallback(configCallback);
                    }

                } else {
                    AppConfig.rewardLoading = false;
                    dismissDialog();
                    if (listener != null) {
                        listener.onRewardFail();
                    }
                }
            }

            @Override
            public void onFailure(ArrayMap<String, Object> map, Context context) {
                int code = -1;
                // A missing code stays -1 and takes the default branch; a non-numeric code would
                // make parseInt throw.
                if (map.containsKey("code"))
                    code = Integer.parseInt(String.valueOf(map.get("code")));
                switch (code) {
                    // 40303 and 40304 end the request after the base class handles the failure.
                    // Every other failure still loads an ad, using the fixed fallback slot id and
                    // keeping the previous tid.
                    case 40303:
                    case 40304: {
                        super.onFailure(map, context);
                        AppConfig.rewardLoading = false;
                        dismissDialog();
                        if (listener != null) {
                            listener.onRewardFail();
                        }
                        break;
                    }
                    default: {
                        slotId = "YOUR_REWARD_AD_UNIT_ID";

                        if (GMMediationAdSdk.configLoadSuccess()) {
                            loadAd();
                        } else {
                            GMMediationAdSdk.registerConfigCallback(configCallback);
                        }
                    }
                }
            }
        }, "GET").request("https://api.service.example/api/v2/ads/action/load?class=10000&&channel=" + AppConfig.channel + "&type=" + adType, null);
    }

    /**
     * Dismisses only when the dialog is showing and, for an activity-backed dialog, only if that
     * activity is not finishing. The reference is cleared whenever a dialog exists, so the next
     * showDialog builds a new one.
     */
    public void dismissDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                Context baseContext = ((ContextWrapper) loadingDialog.getContext()).getBaseContext();
                if (baseContext instanceof Activity) {
                    if (!((Activity) baseContext).isFinishing()) {
                        loadingDialog.dismiss();
                    }
                } else {
                    loadingDialog.dismiss();
                }
            }
            loadingDialog = null;
        }
    }

    /**
     * Removes configCallback from the SDK so a later config load does not trigger loadAd.
     */
    public void unregisterConfigCallback() {
        if (configCallback != null) {
            GMMediationAdSdk.unregisterConfigCallback(configCallback);
        }
    }

    /**
     * Types 1, 8, 9 and 12 get toasts on errors, and their close callback waits until the
     * completed report succeeds.
     */
    final boolean isFullscreenType(int type) {
        return type == 1 || type == 9 || type == 8 || type == 12;
    }

    /**
     * Types whose clicks fetch a download ticket when none is stored yet.
     */
    private boolean isVideoType(int type) {
        return type == 10 || type == 11 || type == 15 || type == 16 || type == 19 || type == 20;
    }

    /**
     * Download id for the ticket request: 15 or 16 gives 11, 19 or 20 gives 13, and any other
     * type, such as 10 or 11, gives 6.
     */
    private int getDownloadId(int type) {
        if (type == 15 || type == 16) return 11;
        if (type == 19 || type == 20) return 13;
        return 6;
    }
}

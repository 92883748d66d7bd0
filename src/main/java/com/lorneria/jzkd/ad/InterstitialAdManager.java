/*
 * Asks the ad server which interstitial to show, then loads and shows it through one of two SDKs
 * and reports each showing and click back to the server. load stores the Activity, type and
 * callback in the singleton and calls the load endpoint, and the response picks the path. Server
 * channel 3 goes to loadExpressAd for an ExpressInterstitialAd. Any other answer goes to
 * loadFullAd for a GMInterstitialFullAd, which waits for the mediation config through
 * configCallback when needed. Both paths forward events to InterstitialCallback and send the same
 * showed and clicked reports. All state sits in fields that the next load overwrites, and release
 * clears the caller's context and callback.
 */
package com.lorneria.jzkd.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.ArrayMap;
import android.util.Log;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.lorneria.jzkd.config.AppConfig;
import com.lorneria.jzkd.storage.LocalStorage;
import com.lorneria.jzkd.net.ApiCallback;
import com.lorneria.jzkd.net.HttpRequest;
import com.lorneria.jzkd.util.StringUtils;

import java.util.Timer;
import java.util.TimerTask;

public class InterstitialAdManager {

    /**
     * Must hold an Activity on both ad paths, because loadFullAd, showFullAd and the express poll
     * all cast it. It is set by load and cleared by release.
     */
    private Context context;
    private ExpressInterstitialAd expressAd;
    private InterstitialCallback callback;
    /**
     * Slot id for whichever SDK load picks: either the server's aid, or the fixed id used when the
     * load call errors with any other code.
     */
    private String adSlotId = "";
    /**
     * The type passed to load, sent back as the type parameter of every showed and clicked report.
     */
    private int adType = 0;
    /**
     * Latest poll timer from loadExpressAd; it is cancelled by the next loadExpressAd and by
     * release.
     */
    private Timer timer;
    /**
     * The tid from the last successful load, sent as the tid parameter. It keeps its previous
     * value, "0" at first, when the load call errors.
     */
    private String trackId = "0";
    /**
     * volatile so that the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile InterstitialAdManager instance;
    /**
     * These two are static, unlike the other fields. fullAdCached is only ever set to false, so
     * the reuse branch in loadFullAd never runs.
     */
    private static GMInterstitialFullAd fullAd;
    private static boolean fullAdCached = false;

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            synchronized (InterstitialAdManager.class) {
                if (instance == null) {
                    instance = new InterstitialAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * The singleton itself stays alive after release, so load() can be called again afterwards.
     * It lets go of the caller's activity and callback.
     */
    public void release() {
        // Listeners of an ad still on screen check callback for null, so their later events go
        // nowhere. Failures from an unfinished load request still reach the callback passed to
        // that load, because its listener captured it.
        context = null;
        callback = null;
        //销毁配置加载监听器
        if (configCallback != null) {
            // Without this, a registered configCallback would still run loadFullAd after release,
            // with context already null.
            GMMediationAdSdk.unregisterConfigCallback(configCallback);
        }
        // 销毁计时器
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * SDK配置加载监听器，当SDK配置信息（如广告源列表、超时时间等)加载成功后，会回调该接口
     * 接口中建议将loadAD的代码段逻辑加入
     */
    private GMSettingConfigCallback configCallback = this::loadFullAd;

    /**
     * Runs either directly from load or later through configCallback once the mediation config
     * arrives. Either way, it uses whatever adSlotId and context the fields hold at that moment.
     */
    private void loadFullAd() {
        if (fullAdCached && fullAd != null && fullAd.isReady()) {
            fullAdCached = false;
            showFullAd(fullAd);
            return;
        }
        fullAdCached = false;

        //创建插屏全屏广告加载位置参数
        final GMInterstitialFullAd ad = new GMInterstitialFullAd((Activity) context, adSlotId);

        GMAdSlotInterstitialFull adSlot = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())//百度
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600,600)
                .setVolume(0.5f)
                .setUserID(AppConfig.userId)//用户id
                .setOrientation(2) // 期望视频的播放方向
                .build();
        // The ad is shown from onInterstitialFullLoad; onInterstitialFullCached does nothing here.
        ad.loadAd(adSlot, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullAdLoad() {
                showFullAd(ad);
            }
            @Override
            public void onInterstitialFullCached() {
            }
            @Override
            public void onInterstitialFullLoadFail(AdError adError) {
                if (InterstitialAdManager.this.callback != null) {
                    InterstitialAdManager.this.callback.onFailed();
                }
            }
        });
    }

    /**
     * Attaches a listener and shows the ad only when it reports ready. A null or unready ad gives
     * the callback onFailed instead.
     */
    private void showFullAd(GMInterstitialFullAd ad) {
        if (ad != null && ad.isReady()) {
            //设置广告的交互监听回调
            ad.setAdInterstitialFullListener(new GMInterstitialFullAdListener() {
                @Override
                public void onInterstitialFullShow() {
                    if (InterstitialAdManager.this.callback != null) {
                        InterstitialAdManager.this.callback.onShown();
                    }

                    // ecpm stays empty when the SDK gives no showing eCPM, and the report is still
                    // sent with an empty ecpm parameter.
                    String ecpm = "";
                    if ( ad.getShowEcpm() != null) {
                        ecpm = ad.getShowEcpm().getPreEcpm();
                        // Stores the last shown eCPM and network name under fixed keys in
                        // LocalStorage; each showing overwrites them.
                        LocalStorage.getInstance(context).putString("interstitial_native_ecpm", ecpm);
                        LocalStorage.getInstance(context).putString("interstitial_native_plat", ad.getShowEcpm().getAdnName());
                        Log.d("TMediationSDK end","ecpm--"+ecpm+"plat"+ad.getShowEcpm().getAdNetworkRitId()+"name"+ ad.getShowEcpm().getAdnName());
                    }
                    // No ApiCallback is given, so the report's outcome is not handled here. Values
                    // go into the query string as they are, and platformname carries the platform
                    // id rather than the stored network name.
                    new HttpRequest(context, null, "GET")
                            .request("https://api.adserver.example/api/v2/ads/action/showed?class=10001&channel=" + AppConfig.channel + "&type=" + InterstitialAdManager.this.adType + "&ecpm=" + ecpm + "&tid=" + InterstitialAdManager.this.trackId + "&platformname=" + ad.getAdNetworkPlatformId(), null);
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onRewardVerify(@NonNull RewardItem rewardItem) {
                }

                @Override
                public void onInterstitialFullClick() {
                    // Click reports compute ecpm the same way as the show report but leave
                    // LocalStorage untouched.
                    String ecpm = "";
                    if ( ad.getShowEcpm() != null) {
                        ecpm = ad.getShowEcpm().getPreEcpm();
                    }
                    new HttpRequest(context, null, "GET")
                            .request("https://api.adserver.example/api/v2/ads/action/clicked?class=10001&channel=" + AppConfig.channel + "&type=" + InterstitialAdManager.this.adType + "&ecpm=" + ecpm + "&tid=" + InterstitialAdManager.this.trackId + "&platformname=" + ad.getAdNetworkPlatformId(), null);
                }

                @Override
                public void onInterstitialFullClosed() {
                    if (InterstitialAdManager.this.callback != null) {
                        InterstitialAdManager.this.callback.onClosed();
                    }
                }

                @Override
                public void onInterstitialFullShowFail(@NonNull AdError adError) {
                    if (InterstitialAdManager.this.callback != null) {
                        InterstitialAdManager.this.callback.onFailed();
                    }
                }

                @Override
                public void onVideoComplete() {
                }

                @Override
                public void onVideoError() {
                    if (InterstitialAdManager.this.callback != null) {
                        InterstitialAdManager.this.callback.onFailed();
                    }
                }

                @Override
                public void onSkippedVideo() {
                }
            });
            // Same Activity cast as in loadFullAd; this needs context not to have been cleared by
            // release.
            ad.showAd((Activity) context);
        } else if (InterstitialAdManager.this.callback != null) {
            InterstitialAdManager.this.callback.onFailed();
        }
    }

    /**
     * Uses the ExpressInterstitialAd SDK directly. Events arrive through the listener below, and
     * showing waits for readiness through a polling timer.
     */
    private void loadExpressAd() {
        // Stops the poll of an earlier express ad, so it cannot show that ad once a newer load has
        // started.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }

        final ExpressInterstitialAd ad = new ExpressInterstitialAd(this.context, this.adSlotId);
        // The field only tracks the latest express ad; the listener closes over ad itself.
        this.expressAd = ad;

        this.expressAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onADLoaded() {//广告加载成功
                // The poll runs on the Timer's background thread, not the main thread, and stops
                // only its own timer. The first check is immediate, and the loop gives up after
                // 3000 ms, which is about seven checks; then the callback gets onFailed on the
                // main thread.
                final Timer timer = new Timer();//每500毫秒检查一次广告是否可展示，最多3秒
                // Stored so that the next loadExpressAd or release can cancel this poll.
                InterstitialAdManager.this.timer = timer;
                timer.schedule(new TimerTask() {
                    /** Time used by this poll, counted in 500 ms steps. */
                    private long elapsedMillis = 0;

                    @Override
                    public void run() {
                        if (elapsedMillis >= 3000) {
                            timer.cancel();
                            new Handler(Looper.getMainLooper()).post(() -> {
                                if (InterstitialAdManager.this.callback != null) {
                                    InterstitialAdManager.this.callback.onFailed();
                                }
                            });
                            return;
                        }

                        if (ad.isReady()) {
                            // Shows the ad from the Timer thread. Once shown, cancelling the timer
                            // ends the poll before the 3000 ms limit can report a failure.
                            ad.show((Activity) InterstitialAdManager.this.context);
                            timer.cancel();
                        }
                        elapsedMillis += 500;
                    }
                }, 0, 500);
            }

            @Override
            public void onAdCacheSuccess() {//缓存成功
            }

            @Override
            public void onAdCacheFailed() {//缓存失败
            }

            @Override
            public void onAdFailed(int code, String message) {//请求广告失败
                // A request failure here, no fill below and an exposure failure all reach the
                // caller as onFailed.
                if (InterstitialAdManager.this.callback != null) {
                    InterstitialAdManager.this.callback.onFailed();
                }
            }

            @Override
            public void onNoAd(int code, String message) {//没有广告
                if (InterstitialAdManager.this.callback != null) {
                    InterstitialAdManager.this.callback.onFailed();
                }
            }

            @Override
            public void onLpClosed() {//落地页关闭
            }

            @Override
            public void onVideoDownloadSuccess() {//视频下载成功
            }

            @Override
            public void onVideoDownloadFailed() {//视频下载失败
            }

            @Override
            public void onADExposed() {//广告曝光
                if (InterstitialAdManager.this.callback != null) {
                    InterstitialAdManager.this.callback.onShown();
                }

                String ecpm = "";
                // This handler and onAdClick read the eCPM of their own ad, even after a later
                // loadExpressAd has replaced expressAd.
                if (ad.getECPMLevel() != null) {
                    ecpm = ad.getECPMLevel();
                }
                // platformname is always sent empty on this path.
                new HttpRequest(InterstitialAdManager.this.context, null, "GET")
                        .request("https://api.adserver.example/api/v2/ads/action/showed?class=10001&channel=" + AppConfig.channel + "&type=" + InterstitialAdManager.this.adType + "&ecpm=" + ecpm + "&tid=" + InterstitialAdManager.this.trackId + "&platformname=", null);
            }

            @Override
            public void onADExposureFailed() {//曝光失败
                if (InterstitialAdManager.this.callback != null) {
                    InterstitialAdManager.this.callback.onFailed();
                }
            }

            @Override
            public void onAdClose() {//插屏广告关闭
                if (InterstitialAdManager.this.callback != null) {
                    InterstitialAdManager.this.callback.onClosed();
                }
            }

            @Override
            public void onAdClick() {//广告点击
                String ecpm = "";
                if (ad.getECPMLevel() != null) {
                    ecpm = ad.getECPMLevel();
                }
                new HttpRequest(InterstitialAdManager.this.context, null, "GET")
                        .request("https://api.adserver.example/api/v2/ads/action/clicked?class=10001&channel=" + AppConfig.channel + "&type=" + InterstitialAdManager.this.adType + "&ecpm=" + ecpm + "&tid=" + InterstitialAdManager.this.trackId + "&platformname=", null);
            }
        });
        this.expressAd.load();
    }

    /**
     * Each call overwrites context, adType and callback on the shared instance. A second load
     * before the first ad finishes therefore sends both ads' later events to the newer callback.
     */
    public void load(final Context context, int type, InterstitialCallback callback) {
        this.context = context;
        this.adType = type;
        this.callback = callback;
        // The decision request sends type with a fixed channel of 0. The handlers below read this
        // instance's fields when the answer arrives, not when the request was made.
        new HttpRequest(this.context, new ApiCallback() {

            @Override
            public void onError(ArrayMap<String, Object> response, final Context context) {
                // A response without a code counts as -1 and so takes the fallback branch.
                int code = response.containsKey("code") ? Integer.parseInt(String.valueOf(response.get("code"))) : -1;
                // Only these two codes end in failure. Any other error falls back to the fixed
                // slot 102382204 on the mediation path, with trackId left unchanged.
                if (code == 40303 || code == 40304) {
                    // The default ApiCallback error handling runs before the caller is told.
                    super.onError(response, context);
                    if (callback != null) {
                        callback.onFailed();
                    }
                } else {
                    InterstitialAdManager.this.adSlotId = "102382204";
                    //判断config配置是否拉取成功
                    if (GMMediationAdSdk.configLoadSuccess()) {
                        //直接请求广告
                        InterstitialAdManager.this.loadFullAd();
                    } else {
                        //注册配置加载回调监听
                        GMMediationAdSdk.registerConfigCallback(InterstitialAdManager.this.configCallback);
                    }
                }
            }

            @Override
            public void onSuccess(ArrayMap<String, Object> response) {
                // An ad is loaded only when aid is present and non-empty; otherwise the caller
                // gets onFailed.
                if (response.containsKey("aid") && !StringUtils.isEmpty(String.valueOf(response.get("aid")))) {
                    // If the response has no tid, String.valueOf turns the null into the text
                    // "null", which is then sent as tid.
                    InterstitialAdManager.this.trackId = String.valueOf(response.get("tid"));
                    InterstitialAdManager.this.adSlotId = String.valueOf(response.get("aid"));
                    // Only a channel of exactly 3 picks the express path. A missing channel or any
                    // other number takes the mediation path with aid as its slot id. For example,
                    // channel 3 with aid 123 loads an ExpressInterstitialAd for slot 123.
                    if (response.containsKey("channel") && Integer.parseInt(String.valueOf(response.get("channel"))) == 3) {
                        InterstitialAdManager.this.loadExpressAd();
                    } else {
                        //判断config配置是否拉取成功
                        if (GMMediationAdSdk.configLoadSuccess()) {
                            //直接请求广告
                            InterstitialAdManager.this.loadFullAd();
                        } else {
                            //注册配置加载回调监听
                            GMMediationAdSdk.registerConfigCallback(InterstitialAdManager.this.configCallback);
                        }
                    }
                } else if (callback != null) {
                    callback.onFailed();
                }
            }
        }, "GET").request("https://api.adserver.example/api/v2/ads/action/load?class=10001&&channel=0&type=" + type, null);
    }

    /**
     * Only onFailed must be implemented; onShown and onClosed default to doing nothing.
     */
    public static abstract class InterstitialCallback {
        public abstract void onFailed();

        public void onShown() {
        }

        public void onClosed() {
        }
    }
}

/*
 * Fills a container with one express native ad sized to the container's width. bindContainer
 * measures the width after layout, converts it to dp and asks the backend for a slot id.
 * NativeConfigCallback stores that id and the tid, then calls loadNativeAd directly or through
 * configCallback once the SDK config loads. The rendered ad view goes into the container's
 * TTNativeAdView with id nav, show and click events are reported with type 22, and release
 * unregisters the callback and destroys the loader.
 */
package com.lorneria.jzkd.ad;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.lorneria.jzkd.R;
import com.lorneria.jzkd.config.AppConfig;
import com.lorneria.jzkd.storage.LocalStorage;
import com.lorneria.jzkd.net.HttpRequest;

import java.util.List;

public class NativeAdManager {

    private Context context;
    private LinearLayout container;
    /**
     * The last loader created; each loadNativeAd replaces it, and release destroys it.
     */
    private GMUnifiedNativeAd nativeAd;
    /**
     * Container width in dp, set in bindContainer before the slot request, so it is ready when
     * loadNativeAd runs from that path.
     */
    private int imageWidth = 0;
    /**
     * Package-visible so NativeConfigCallback can set it and tid from the backend response.
     */
    String slotId = "";
    String tid = "0";
    /**
     * The same object is registered with the SDK while config loads and unregistered in release.
     */
    GMSettingConfigCallback configCallback = this::loadNativeAd;

    /**
     * The context must be an Activity if the ad offers dislike, because of the cast in
     * loadNativeAd.
     */
    public NativeAdManager(@NonNull Context wrapperContext) {
        this.context = wrapperContext;
    }

    final void loadNativeAd() {
        nativeAd = new GMUnifiedNativeAd(context, slotId);
        // Asks for one ad of style type 1, with image width taken from imageWidth and height
        // passed as 0.
        GMAdSlotNative adSlot = new GMAdSlotNative.Builder()
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption()
                        .build())
                .setAdStyleType(1)
                .setImageAdSize(imageWidth, 0)
                .setAdCount(1)
                .build();
        nativeAd.loadAd(adSlot, new GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull List<GMNativeAd> ads) {
                // An empty list leaves the container unchanged; only the first ad is used.
                if (ads.size() == 0) {
                    return;
                }

                GMNativeAd ad = ads.get(0);

                if (ad.hasDislike()) {
                ad.setDislikeCallback((Activity) context, new GMDislikeCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onSelected(int position, String optionStr) {
                        // Choosing a dislike option clears the ad view in the container.
                        TTNativeAdView adView = container.findViewById(R.id.nav);
                        adView.removeAllViews();
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onRefuse() {

                    }
                });
                }

                ad.setNativeAdListener(new GMNativeExpressAdListener() {
                    @Override
                    public void onAdShow() {
                        // Saved under native-specific keys, so these do not overwrite the rewarded
                        // ad's stored ecpm and platform.
                        String ecpm = "";
                        if (ad.getShowEcpm() != null) {
                            ecpm = ad.getShowEcpm().getPreEcpm();
                            LocalStorage.getInstance(context).putString("customer_native_ecpm", ecpm);
                            LocalStorage.getInstance(context).putString("customer_native_plat", ad.getShowEcpm().getAdnName());
                            Log.d("TMediationSDK end", "ecpm--" + ecpm + "plat" + ad.getShowEcpm().getAdNetworkRitId() + "name" + ad.getShowEcpm().getAdnName());

                        }
                        // Reports use class 10002 and type 22 and send the platform name, where
                        // the rewarded path sends the platform id.
                        new HttpRequest(context, null, "GET").request("https://api.service.example/api/v2/ads/action/showed?class=10002&channel=" + AppConfig.channel + "&type=22&ecpm=" + ecpm + "&tid=" + tid + "&platformname=" + ad.getAdNetworkPlatformName(), null);
                    }

                    @Override
                    public void onAdClick() {
                        String ecpm = "";
                        if (ad.getShowEcpm() != null) {
                            ecpm = ad.getShowEcpm().getPreEcpm();
                        }
                        new HttpRequest(context, null, "GET").request("https://api.service.example/api/v2/ads/action/clicked?class=10002&channel=" + AppConfig.channel + "&type=22&ecpm=" + ecpm + "&tid=" + tid + "&platformname=" + ad.getAdNetworkPlatformName(), null);
                    }

                    //视图渲染失败回调
                    @Override
                    public void onRenderFail(View view, String msg, int code) {

                    }

                    //视图渲染成功回调
                    @Override
                    public void onRenderSuccess(float width, float height) {
                        // The ad view is swapped in only if the container holds a view with id nav
                        // and the SDK returns an express view.
                        TTNativeAdView adView = container.findViewById(R.id.nav);
                        if (null != adView) {
                            View expressView = ad.getExpressView();
                            if (expressView != null) {
                                adView.removeAllViews();
                                adView.addView(expressView);
                            }
                        }

                    }
                });
                // Rendering leads to onRenderSuccess or onRenderFail; on render or load failure
                // the container stays as it was.
                ad.render();
            }

            @Override
            public void onAdLoadedFail(@NonNull AdError adError) {
            }
        });
    }

    /**
     * The container is stored even when native ads are disabled or it is null; in either case
     * nothing loads.
     */
    public void bindContainer(LinearLayout container) {
        this.container = container;
        if (!AppConfig.nativeAdEnabled || container == null) return;
        // Posting waits for layout so getWidth returns the measured width. For example, 1081 px at
        // density 3 gives 360.33 dp, and adding 0.5 before truncating yields 360.
        container.post(() -> {
            float density = context.getResources().getDisplayMetrics().density;
            // Falls back to density 1 so the width division never divides by zero or flips sign.
            if (density <= 0) {
                density = 1;
            }
            float expectExpressWidth = this.container.getWidth() / density;
            imageWidth = (int) (expectExpressWidth + 0.5f);
            new HttpRequest(context, new NativeConfigCallback(this), "GET").request("https://api.service.example/api/v2/ads/action/load?class=10002&&channel=" + AppConfig.channel + "&type=22", null);
        });
    }

    /**
     * Safe to call before any load: each step checks its field for null first.
     */
    public void release() {
        if (configCallback != null) {
            GMMediationAdSdk.unregisterConfigCallback(configCallback);
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}

/*
 * Adapts a Baidu express interstitial ad to the mediation SDK's interstitial contract. load reads
 * a stored eCPM and platform, attaches them as custom extensions A and B only when the eCPM is
 * positive, registers a listener and starts loading. The listener turns Baidu's load, failure,
 * exposure, click and close events into the matching mediation callbacks. The ad object is kept in
 * a field so that a later showAd displays the same instance.
 */
package com.lorneria.jzkd.adn.baidu;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.interstitial.GMCustomInterstitialAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;
import com.lorneria.jzkd.platform.PlatformParser;
import com.lorneria.jzkd.storage.LocalStorage;

public class BaiduCustomerInterstitial extends GMCustomInterstitialAdapter {
    private static final String logTag = "TMediationSDK_DEMO_"
            + BaiduCustomerInterstitial.class.getSimpleName();

    public boolean isBidding() {
        // Bidding type 1 means the load result carries a price read from the ad.
        return getBiddingType() == 1;
    }

    /**
     * Set to true when Baidu reports a successful load.
     */
    private boolean loaded;
    /**
     * Replaced on every load call, so showAd always uses the most recent request's ad.
     */
    private volatile ExpressInterstitialAd expressAd;

    @Override
    public void load(final Context context, GMAdSlotInterstitial adSlot, GMCustomServiceConfig serviceConfig) {

        // Same fallback as the native adapters but under interstitial keys: a missing or
        // unparseable value leaves eCPM 0 and platform "0".
        double ecpm_d = 0;
        int ecpm = 0;
        String plat = "0";
        try {
            String ecpm_data = LocalStorage.getInstance(context).getString("interstitial_native_ecpm");
            String plat_data = LocalStorage.getInstance(context).getString("interstitial_native_plat");
            ecpm_d = Double.parseDouble(ecpm_data);
            // Truncates toward zero, so a stored "3.7" becomes 3 and "0.5" becomes 0.
            ecpm = (int) ecpm_d;
            plat = PlatformParser.parse(plat_data) + "";
        } catch (Exception e) {
        }
        RequestParameters parameters = new RequestParameters.Builder()
                .addCustExt("A", plat) //上报的内容
                .addCustExt("B", "" + ecpm)
                .build();

        Log.d(logTag, plat + "  " + ecpm);

        expressAd = new ExpressInterstitialAd(context,serviceConfig.getADNNetworkSlotId());
        // With an eCPM below 1 after truncation no parameters are set, so Baidu receives none of
        // the extensions.
        if (ecpm > 0) {
            Log.d(logTag, "上报---ecpm--" + ecpm + "--plat--" + plat);
            expressAd.setRequestParameters(parameters);
        }
        expressAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onNoAd(int code, String message) {
                //回调加载失败，携带错误码和错误消息
                callLoadFail(new GMCustomAdError(code, message));
            }

            @Override
            public void onADLoaded() {
                loaded = true;
                if (isBidding()) {
                    try {
                        // The price is read from the loaded ad itself, and negative values become
                        // 0; so does a level that is empty or not a number.
                        double ecpm = Double.parseDouble(expressAd.getECPMLevel());
                        ecpm = ecpm < 0 ? 0 : ecpm;
                        //竞价方式，callLoadSuccess携带价格
                        callLoadSuccess(ecpm);
                    } catch (Exception e) {
                        // The error is printed and the load still counts as a success, so the
                        // mediation layer gets the ad with a zero bid.
                        e.printStackTrace();
                        callLoadSuccess(0);
                    }
                } else {
                    //非竞价方式，callLoadSuccess不携带价格
                    callLoadSuccess();
                }
            }

            @Override
            public void onAdFailed(int code, String message) {
                //回调加载失败，携带错误码和错误消息
                callLoadFail(new GMCustomAdError(code, message));
            }

            @Override
            public void onADExposed() {
                //广告被展示
                callInterstitialShow();
            }

            // Exposure failures and the landing-page, video download and cache events below are
            // ignored.
            @Override
            public void onADExposureFailed() {

            }

            @Override
            public void onAdClick() {
                //广告被点击
                callInterstitialAdClick();
            }

            @Override
            public void onAdClose() {
                //广告被关闭
                callInterstitialClosed();
            }

            @Override
            public void onLpClosed() {

            }

            @Override
            public void onVideoDownloadSuccess() {

            }

            @Override
            public void onVideoDownloadFailed() {

            }

            @Override
            public void onAdCacheSuccess() {

            }

            @Override
            public void onAdCacheFailed() {

            }
        });
        // The listener is registered before this call, so it receives the callbacks of this load.
        expressAd.load();
    }

    @Override
    public void showAd(Activity activity) {
        // Shows only if load has created an ad; calling before any load does nothing.
        if (expressAd != null) {
            expressAd.show(activity);
        }
    }
}

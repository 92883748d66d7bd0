/*
 * Loads Baidu feed native ads for the mediation SDK and returns each response wrapped as a
 * BaiduNativeAd, together with the request context and slot. A stored eCPM and platform are read
 * from LocalStorage under the same keys as the express adapter. A positive eCPM sends them as
 * custom extensions A and B; otherwise the request carries the slot size from the builder instead.
 * Both branches wrap every response and set Baidu's own price when client bidding is on. They
 * finish with one callLoadSuccess or a callLoadFail carrying Baidu's code and message.
 */
package com.lorneria.jzkd.adn.baidu;

import android.content.Context;
import android.util.Log;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomBaseNativeAd;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.lorneria.jzkd.platform.PlatformParser;
import com.lorneria.jzkd.storage.LocalStorage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BaiduCustomerNative extends GMCustomNativeAdapter {
    private static final String logTag = "TMediationSDK_DEMO_"
            + BaiduCustomerNative.class.getSimpleName();

    //判断是否竞价
    public boolean isClientBidding() {
        // Bidding type 1 means client bidding; only then is Baidu's price level set on each ad.
        return getBiddingType() == 1;
    }

    @Override
    public void load(Context context, GMAdSlotNative adSlot, GMCustomServiceConfig serviceConfig) {
        Log.i(logTag, " Thread = " + Thread.currentThread().getName() + "   加载到自定义的native了 serviceConfig = " + serviceConfig);
        // 初始化广告平台sdk

        BaiduNativeManager nativeManager = new BaiduNativeManager(context, serviceConfig.getADNNetworkSlotId());
        int width = adSlot.getWidth() > 0 ? adSlot.getWidth() : 0;
        int height = adSlot.getHeight() > 0 ? adSlot.getHeight() : 0;
        RequestParameters.Builder builder = new RequestParameters.Builder();
        // Sizes reach the builder only when both are positive. The builder is what the low-eCPM
        // branch sends, so a slot with a size of 0 there means Baidu gets no size.
        if (width > 0 && height > 0) {//动态设置native宽高
            builder.setWidth(width);
            builder.setHeight(height);
        }
        // The app sid is taken from the slot's Baidu options.
        nativeManager.setAppSid(adSlot.getGMAdSlotBaiduOption().getAppSid());

        // 请求广告
        {
            // Defaults are eCPM 0 and platform "0", kept when a stored value is missing or fails
            // to parse, because the catch below swallows the error after any earlier assignments.
            double ecpm_d = 0;
            int ecpm = 0;
            String plat = "0";
            try {
                String ecpm_data = LocalStorage.getInstance(context).getString("customer_native_ecpm");
                String plat_data = LocalStorage.getInstance(context).getString("customer_native_plat");
                ecpm_d = Double.parseDouble(ecpm_data);
                // Truncation means a stored "12.8" sends 12, and "0.9" gives 0 and falls to the
                // size-only request.
                ecpm = (int) ecpm_d;
                // If this line throws, the eCPM already parsed is kept while plat stays "0".
                plat = PlatformParser.parse(plat_data) + "";
            } catch (Exception e) {
            }
            // These parameters hold only the two extensions, not the slot size, and are used only
            // when eCPM is positive.
            RequestParameters parameters = new RequestParameters.Builder()
                    .addCustExt("A", plat) //上报的内容
                    .addCustExt("B", "" + ecpm)
                    .build();


            Log.d(logTag, plat + "  " + ecpm);
            // An eCPM below 1 after truncation goes to the else branch, which sends the size
            // parameters instead.
            if (ecpm > 0) {
                Log.d(logTag, "上报---ecpm--" + ecpm + "--plat--" + plat);
                nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {

                    @Override
                    public void onNativeLoad(List<NativeResponse> adResponses) {
                        Log.i(getLogTag(), "onNativeLoad");
                        List<GMCustomBaseNativeAd> gmCustomBaseNativeAdList = new ArrayList<>();
                        for (NativeResponse nativeResponse : adResponses) {
                            // The wrapper receives the context and slot as well as the response.
                            BaiduNativeAd baiduNativeAd = new BaiduNativeAd(context, adSlot, nativeResponse);
                            if (isClientBidding()) {//客户端竞价，此处上报价格
                                try {
                                    // Shadows the stored eCPM with this response's own price
                                    // level, negatives clamped to 0. On a parse error the trace is
                                    // printed and the ad is still listed without a price.
                                    double ecpm = Double.parseDouble(nativeResponse.getECPMLevel());
                                    ecpm = ecpm < 0 ? 0 : ecpm;
                                    Log.e(getLogTag(), "ecpm:" + ecpm);
                                    baiduNativeAd.setBiddingPrice(ecpm);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            gmCustomBaseNativeAdList.add(baiduNativeAd);
                        }

                        // Every wrapped ad is reported in one call; an empty response list yields
                        // an empty success.
                        callLoadSuccess(gmCustomBaseNativeAdList);
                    }

                    @Override
                    public void onNativeFail(int reason, String message) {
                        Log.i(getLogTag(), "onNativeFail i = " + reason + " s = " + message);
                        // Failure and no-ad both forward Baidu's code and message unchanged.
                        callLoadFail(new GMCustomAdError(reason, message));
                    }

                    @Override
                    public void onNoAd(int reason, String message) {
                        Log.i(getLogTag(), "onNoAd i = " + reason + " s = " + message);
                        callLoadFail(new GMCustomAdError(reason, message));
                    }

                    // Landing-page and video events are only logged.
                    @Override
                    public void onLpClosed() {
                        Log.i(getLogTag(), "onLpClosed");
                    }

                    @Override
                    public void onVideoDownloadSuccess() {
                        Log.i(getLogTag(), "onVideoDownloadSuccess");
                    }

                    @Override
                    public void onVideoDownloadFailed() {
                        Log.i(getLogTag(), "onVideoDownloadFailed");
                    }

                });
            } else {
                // Same response handling as above, but the request carries the slot size from the
                // builder and no extensions.
                nativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {

                    @Override
                    public void onNativeLoad(List<NativeResponse> adResponses) {
                        Log.i(getLogTag(), "onNativeLoad");
                        List<GMCustomBaseNativeAd> gmCustomBaseNativeAdList = new ArrayList<>();
                        for (NativeResponse nativeResponse : adResponses) {
                            BaiduNativeAd baiduNativeAd = new BaiduNativeAd(context, adSlot, nativeResponse);
                            if (isClientBidding()) {//客户端竞价，此处上报价格
                                try {
                                    double ecpm = Double.parseDouble(nativeResponse.getECPMLevel());
                                    ecpm = ecpm < 0 ? 0 : ecpm;
                                    Log.e(getLogTag(), "ecpm:" + ecpm);
                                    baiduNativeAd.setBiddingPrice(ecpm);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            gmCustomBaseNativeAdList.add(baiduNativeAd);
                        }

                        callLoadSuccess(gmCustomBaseNativeAdList);
                    }

                    @Override
                    public void onNativeFail(int reason, String message) {
                        Log.i(getLogTag(), "onNativeFail i = " + reason + " s = " + message);
                        callLoadFail(new GMCustomAdError(reason, message));
                    }

                    @Override
                    public void onNoAd(int reason, String message) {
                        Log.i(getLogTag(), "onNoAd i = " + reason + " s = " + message);
                        callLoadFail(new GMCustomAdError(reason, message));
                    }

                    @Override
                    public void onLpClosed() {
                        Log.i(getLogTag(), "onLpClosed");
                    }

                    @Override
                    public void onVideoDownloadSuccess() {
                        Log.i(getLogTag(), "onVideoDownloadSuccess");
                    }

                    @Override
                    public void onVideoDownloadFailed() {
                        Log.i(getLogTag(), "onVideoDownloadFailed");
                    }

                });
            }
        }
    }

    @Override
    public void receiveBidResult(boolean isWin, double winnerPrice, int loseReason, Map<String, Object> extra) {
        // Delegates to the base class without any Baidu-specific bid notice.
        super.receiveBidResult(isWin, winnerPrice, loseReason, extra);
    }

    /**
     * Static so the anonymous listeners can log under the class tag.
     */
    static String getLogTag() {
        return logTag;
    }
}

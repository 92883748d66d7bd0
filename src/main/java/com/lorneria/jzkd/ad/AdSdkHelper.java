/*
 * Sets up the GMMediationAdSdk mediation SDK once per process and asks it to preload two ad slots.
 * init leads to initSdk, which builds a GMAdConfig through buildConfig. buildConfig reads a
 * bundled JSON asset through readAssetText and the device id through getAndroidId. The only shared
 * state is the static sdkInitialized flag. preloadAds calls into the same SDK that init sets up.
 */
package com.lorneria.jzkd.ad;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.support.annotation.NonNull;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.msdk.api.v2.GMPreloadRequestInfo;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.lorneria.jzkd.config.AppConfig;
import com.qq.e.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdSdkHelper {
    /**
     * Set only after initialize returns, so the SDK setup runs once per process; if initialize
     * throws, the flag stays false and the next init tries again.
     */
    private static boolean sdkInitialized = false;

    /**
     * Builds the SDK config from three inputs: the app name, the device id from getAndroidId, and
     * a local config parsed from a bundled asset. Every Pangle option below is fixed.
     */
    public static GMAdConfig buildConfig(Context context) {
        JSONObject customLocalConfig = null;
        try {
            // If the asset is missing, unreadable or not valid JSON, the constructor throws
            // JSONException. The trace is printed and customLocalConfig stays null, which is what
            // the builder then receives.
            customLocalConfig = new JSONObject(readAssetText("site_config_5407103.json", context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String appId = "YOUR_GROMORE_APP_ID";
        String appName = context.getString(R.string.app_name);
        // May be null when the settings lookup fails; it is passed to setPublisherDid unchanged.
        String androidId = getAndroidId(context);
        return new GMAdConfig.Builder()
                .setAppId(appId)
                .setAppName(appName)
                .setPublisherDid(androidId)
                .setCustomLocalConfig(customLocalConfig)
                .setPangleOption(new GMPangleOption.Builder()
                        .setIsPaid(false)
                        .setTitleBarTheme(1)//落地页主题  穿山甲配置
                        .setAllowShowNotify(true)//是否允许sdk展示通知栏提示
                        .setAllowShowPageWhenScreenLock(true)//是否在锁屏场景支持展示广告落地页
                        .setDirectDownloadNetworkType(4, 3)//允许直接下载的网络状态集合
                        .setIsUseTextureView(true)//使用TextureView控件播放视频
                        .setNeedClearTaskReset()
                        .setKeywords("")
                        .build())
                .build();
    }
    //初始化GroMore
    private static void initSdk(@NonNull Context context) {
        if (!sdkInitialized) {
            GMMediationAdSdk.initialize(context, buildConfig(context));
            sdkInitialized = true;
        }
    }

    /**
     * Returns null instead of throwing when the settings lookup fails for any reason.
     */
    public static String getAndroidId(Context context) {
        String androidId = null;
        try {
            androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return androidId;
    }

    /**
     * Reads an asset as one string with the line breaks dropped. An IO failure gives whatever was
     * read so far, possibly an empty string. The stream is closed on every path.
     */
    public static String readAssetText(String fileName, Context context) {

        StringBuilder builder = new StringBuilder();
        try (InputStream in = context.getAssets().open(fileName);
             BufferedReader bf = new BufferedReader(new InputStreamReader(in))) {
            String line;
            while ((line = bf.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * After the first successful setup, further calls do nothing.
     */
    public static void init(Context context) {
        initSdk(context);
    }

    /**
     * Bundles a reward video request and a full-screen interstitial request into one preload call.
     * Each GMPreloadRequestInfo pairs one slot configuration with its list of slot ids.
     */
    public static void preloadAds(Activity activity) {
        GMAdSlotRewardVideo adSlotRewardVideo = new GMAdSlotRewardVideo.Builder()
                .setMuted(true)
                .setVolume(0f)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())//优量汇相关的个性化设置
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())//百度相关的个性化设置
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(666)  //奖励的数量
                .setUserID(AppConfig.userId)//用户id
                .setUseSurfaceView(false)
                .setOrientation(1) //期望视频的播放方向
                .build();

        List<String> rewardSlotIds = new ArrayList<>();
        rewardSlotIds.add("102381466");
        GMPreloadRequestInfo gmPreloadRequestInfoRewardVideo = new GMPreloadRequestInfo(adSlotRewardVideo, rewardSlotIds);

        // 全屏视频
        GMAdSlotInterstitialFull adSlot = new GMAdSlotInterstitialFull.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())//百度
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setImageAdSize(600,600)
                .setVolume(0.5f)
                .setUserID(AppConfig.userId)//用户id
                .setOrientation(2) // 期望视频的播放方向
                .build();
        // These interstitial options and the id 102382204 match those in
        // InterstitialAdManager.loadFullAd and its fallback slot id.
        List<String> fullSlotIds = new ArrayList<>();
        fullSlotIds.add("102382204");
        GMPreloadRequestInfo gmPreloadRequestInfoFullVideo = new GMPreloadRequestInfo(adSlot, fullSlotIds);

        List<GMPreloadRequestInfo> list = new ArrayList<>();
        list.add(gmPreloadRequestInfoRewardVideo);
        list.add(gmPreloadRequestInfoFullVideo);
        GMMediationAdSdk.preload(activity, list, 2, 2);
    }
}

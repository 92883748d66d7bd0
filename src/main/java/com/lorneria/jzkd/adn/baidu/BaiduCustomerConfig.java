/*
 * Registers Baidu as a custom ad network with the mediation SDK. It reports fixed adapter and
 * network version strings, and on initialization builds a Baidu config from the app id the
 * mediation layer supplies, starts it, then reports success.
 */
package com.lorneria.jzkd.adn.baidu;

import android.content.Context;
import android.util.Log;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomInitConfig;
import com.bytedance.msdk.api.v2.ad.custom.init.GMCustomAdapterConfiguration;

import java.util.Map;

public class BaiduCustomerConfig extends GMCustomAdapterConfiguration {

    private static final String logTag = "TMediationSDK_DEMO_"
            + BaiduCustomerConfig.class.getSimpleName();

    @Override
    public String getAdapterSdkVersion() {
        return "9.212.0";
    }

    @Override
    public String getNetworkSdkVersion() {
        return "9.212";
    }

    @Override
    public void initializeADN(Context context, GMCustomInitConfig adnConfig, Map<String, Object> localExtra) {
        Log.i(logTag, "call initializeADN localExtra = " + localExtra);
        // 百度ADN初始化
        BDAdConfig config = new BDAdConfig.Builder()
                .setAppsid(adnConfig.getAppId()).build(context);
        config.init();
        // Success is reported right after init returns, without waiting on any Baidu callback.
        callInitSuccess();
    }
}

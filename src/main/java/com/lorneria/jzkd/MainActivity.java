/*
 * Sets up the screen in onCreate in a fixed order: it preloads the ads, creates the native ad
 * manager and binds it to its container, and then gives each button a load call. Each button's
 * callback only shows a toast with the outcome. onDestroy undoes the setup by releasing both
 * managers and unregistering the config callback, and it does this before super.onDestroy.
 */
package com.lorneria.jzkd;

import android.app.Activity;
import android.os.Bundle;
import android.util.ArrayMap;

import com.lorneria.jzkd.ad.AdSdkHelper;
import com.lorneria.jzkd.ad.AppDataManager;
import com.lorneria.jzkd.ad.InterstitialAdManager;
import com.lorneria.jzkd.ad.NativeAdManager;
import com.lorneria.jzkd.util.StringUtils;

/**
 * Launcher: preloads the ad slots, shows the native ad, and plays a rewarded video or an
 * interstitial on its buttons.
 */
public class MainActivity extends Activity {
    /**
     * Created in onCreate and released in onDestroy. onDestroy dereferences it without a null
     * check, so it relies on onCreate having run.
     */
    private NativeAdManager nativeAdManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AdSdkHelper.preloadAds(this);
        nativeAdManager = new NativeAdManager(this);
        nativeAdManager.bindContainer(findViewById(R.id.native_container));
        // The toast text takes the value under the "reward" key of the completion map.
        // MainActivityTest expects that value to be 666 from the backend.
        findViewById(R.id.reward).setOnClickListener(v -> AppDataManager.getInstance().loadRewardAd(this, 1, "", new AppDataManager.RewardListener() {
            @Override
            public void onRewardComplete(ArrayMap<String, Object> map) {
                StringUtils.showToast(MainActivity.this, "获得奖励 " + map.get("reward"));
            }

            @Override
            public void onRewardFail() {
                StringUtils.showToast(MainActivity.this, "视频加载失败");
            }
        }, true));
        // Only failure is handled here; onShown and onClosed are not overridden.
        findViewById(R.id.interstitial).setOnClickListener(v -> InterstitialAdManager.getInstance().load(this, 1, new InterstitialAdManager.InterstitialCallback() {
            @Override
            public void onFailed() {
                StringUtils.showToast(MainActivity.this, "插屏加载失败");
            }
        }));
    }

    @Override
    protected void onDestroy() {
        nativeAdManager.release();
        InterstitialAdManager.getInstance().release();
        AppDataManager.getInstance().unregisterConfigCallback();
        super.onDestroy();
    }
}

/*
 * Receives the rewarded-ad load result for AppDataManager and shows the ad no sooner than one
 * second after the request started, or reports the failure.
 */
package com.lorneria.jzkd.ad;

import android.app.Activity;
import android.net.Uri;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.lorneria.jzkd.net.HttpRequest;
import com.lorneria.jzkd.util.StringUtils;

class RewardLoadCallback implements GMRewardedAdLoadCallback {

    final AppDataManager manager;
    final GMRewardAd rewardAd;

    RewardLoadCallback(AppDataManager manager, GMRewardAd rewardAd) {
        this.manager = manager;
        this.rewardAd = rewardAd;
    }

    @Override
    public void onRewardVideoAdLoad() {
        if (rewardAd != null) {
            // For example, if the ad loads 400 ms after lastLoadTime, LoadDelayTimer waits 600 ms
            // before dismissing the dialog and showing it.
            long elapsed = System.currentTimeMillis() - manager.lastLoadTime;
            if (elapsed >= 1000) {
                manager.dismissDialog();
                manager.showRewardAd(rewardAd);
            } else {
                new LoadDelayTimer(this, 1000 - elapsed, 1000 - elapsed).start();
            }
        } else {
            // With no ad, the dialog is closed and only a toast is shown; the listener is not
            // called here.
            manager.dismissDialog();
            ((Activity) manager.context).runOnUiThread(() -> StringUtils.showToast(manager.context, "广告请求频繁，请稍后重试"));
        }
    }

    @Override
    public void onRewardVideoCached() {

    }

    @Override
    public void onRewardVideoLoadFail(AdError adError) {
        manager.dismissDialog();
        // Load errors are reported with the SDK code and URI-encoded message, then handled like
        // show failures: a toast for fullscreen types, onRewardFail otherwise.
        new HttpRequest(manager.context, null).request("https://api.service.example/api/v2/ads/action/err", "code=" + adError.code + "&error=" + Uri.encode(adError.message));
        if (manager.isFullscreenType(manager.adType)) {
            ((Activity) manager.context).runOnUiThread(() -> StringUtils.showToast(manager.context, "广告请求频繁，请稍后重试"));
        } else if (manager.listener != null) {
            ((Activity) manager.context).runOnUiThread(() -> manager.listener.onRewardFail());
        }
    }
}

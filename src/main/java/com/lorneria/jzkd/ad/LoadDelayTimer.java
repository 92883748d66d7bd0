/*
 * Runs a one-shot countdown whose ticks are ignored; when it finishes, it dismisses the manager's
 * loading dialog and shows the rewarded ad held by its callback.
 */
package com.lorneria.jzkd.ad;

import android.os.CountDownTimer;

class LoadDelayTimer extends CountDownTimer {

    final RewardLoadCallback callback;

    LoadDelayTimer(RewardLoadCallback callback, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.callback = callback;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        callback.manager.dismissDialog();
        callback.manager.showRewardAd(callback.rewardAd);
    }
}

// Stand-in for the mediation SDK (no registry serves it): an express native ad whose view is a
// plain text view with the word 广告; render() gives onRenderSuccess and then onAdShow.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.GMDislikeCallback;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;

public class GMNativeAd extends GMBaseAd {
    private final TextView expressView;
    private GMNativeExpressAdListener listener;

    GMNativeAd(Context context, String slotId) {
        super(slotId);
        expressView = new TextView(context);
        expressView.setText("广告");
    }

    public boolean hasDislike() {
        return true;
    }

    /**
     * Empty here, so the callback never runs; the mediation SDK calls it from its dislike dialog.
     */
    public void setDislikeCallback(Activity activity, GMDislikeCallback callback) {
    }

    public void setNativeAdListener(GMNativeExpressAdListener listener) {
        this.listener = listener;
    }

    public void render() {
        listener.onRenderSuccess(expressView.getWidth(), expressView.getHeight());
        listener.onAdShow();
    }

    public View getExpressView() {
        return expressView;
    }
}

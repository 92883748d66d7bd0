// Stand-in for the mediation SDK (no registry serves it): loads one express native ad on the main
// looper's next turn.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.Collections;

public class GMUnifiedNativeAd extends GMBaseAd {
    private final Context context;

    public GMUnifiedNativeAd(Context context, String slotId) {
        super(slotId);
        this.context = context;
    }

    public void loadAd(GMAdSlotNative adSlot, GMNativeAdLoadCallback callback) {
        loadThen(() -> callback.onAdLoaded(Collections.singletonList(new GMNativeAd(context, slotId))));
    }

    public void destroy() {
    }
}

/*
 * Wraps one NativeResponse together with the context and the slot it was requested for, as a
 * native ad object that the mediation layer can accept. Its fields are package-visible.
 */
package com.lorneria.jzkd.adn.baidu;

import android.content.Context;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomBaseNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

/**
 * A Baidu feed ad handed to the mediation layer.
 */
public class BaiduNativeAd extends GMCustomBaseNativeAd {
    final Context context;
    final GMAdSlotNative adSlot;
    final NativeResponse response;

    public BaiduNativeAd(Context context, GMAdSlotNative adSlot, NativeResponse response) {
        this.context = context;
        this.adSlot = adSlot;
        this.response = response;
    }
}

/*
 * Handles the backend's native slot response for NativeAdManager: a non-empty aid sets the owner's
 * slotId and tid and starts loading, either now or once the SDK config is ready.
 */
package com.lorneria.jzkd.ad;

import android.content.Context;
import android.util.ArrayMap;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.lorneria.jzkd.net.ApiCallback;
import com.lorneria.jzkd.util.StringUtils;

class NativeConfigCallback extends ApiCallback {
    final NativeAdManager owner;

    NativeConfigCallback(NativeAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(ArrayMap<String, Object> map) {
        // A missing or empty aid does nothing, so no ad loads and no callback is registered.
        if (map.containsKey("aid") && !StringUtils.isEmpty(String.valueOf(map.get("aid")))) {
            owner.tid = String.valueOf(map.get("tid"));
            owner.slotId = String.valueOf(map.get("aid"));
            if (GMMediationAdSdk.configLoadSuccess()) {
                owner.loadNativeAd();
            } else {
                GMMediationAdSdk.registerConfigCallback(owner.configCallback);
            }
        }
    }

    @Override
    public void onFailure(ArrayMap<String, Object> map, Context context) {
        // Codes 40303 and 40304 go only to the base handler. Any other failure, including a
        // missing code (-1), loads with the fixed fallback slot id and keeps the earlier tid.
        int code = -1;
        if (map.containsKey("code"))
            code = Integer.parseInt(String.valueOf(map.get("code")));
        switch (code) {
            case 40303:
            case 40304: {
                super.onFailure(map, context);
                break;
            }
            default: {
                owner.slotId = "YOUR_NATIVE_AD_UNIT_ID";
                if (GMMediationAdSdk.configLoadSuccess()) {
                    owner.loadNativeAd();
                } else {
                    GMMediationAdSdk.registerConfigCallback(owner.configCallback);
                }
                break;
            }
        }
    }
}

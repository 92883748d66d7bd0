package com.lorneria.jzkd.adn.baidu;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomBaseNativeAd;

/**
 * A Baidu express ad handed to the mediation layer.
 */
public class BaiduExpressAd extends GMCustomBaseNativeAd {
    /**
     * Package-private, so only classes in this package reach the Baidu response.
     */
    final ExpressResponse response;

    public BaiduExpressAd(ExpressResponse response) {
        this.response = response;
    }
}

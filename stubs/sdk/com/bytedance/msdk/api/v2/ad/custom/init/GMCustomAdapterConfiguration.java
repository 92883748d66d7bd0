// Stand-in for the mediation SDK (no registry serves it): registers a custom network with the
// mediation layer.
package com.bytedance.msdk.api.v2.ad.custom.init;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.custom.GMCustomBaseAdapter;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomInitConfig;

import java.util.Map;

public abstract class GMCustomAdapterConfiguration extends GMCustomBaseAdapter {
    public abstract String getAdapterSdkVersion();

    public abstract String getNetworkSdkVersion();

    public abstract void initializeADN(Context context, GMCustomInitConfig adnConfig, Map<String, Object> localExtra);

    public void callInitSuccess() {
        passOn("init success, adapter " + getAdapterSdkVersion() + ", network " + getNetworkSdkVersion());
    }
}

// Stand-in for the mediation SDK (no registry serves it): told once when the SDK config has loaded.
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {
    void configLoad();
}

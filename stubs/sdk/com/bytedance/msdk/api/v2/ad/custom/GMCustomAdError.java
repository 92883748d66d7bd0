// Stand-in for the mediation SDK (no registry serves it): a custom adapter's load error.
package com.bytedance.msdk.api.v2.ad.custom;

public class GMCustomAdError {
    final int code;
    final String message;

    public GMCustomAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + " " + message;
    }
}

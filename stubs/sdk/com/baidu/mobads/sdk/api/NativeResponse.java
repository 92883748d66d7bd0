// Stand-in for the Baidu ads SDK (no registry serves it): one feed ad that Baidu answered with.
package com.baidu.mobads.sdk.api;

public class NativeResponse {
    public String getECPMLevel() {
        // Always "200" in this stub, unlike Baidu's SDK, where each ad carries its own price.
        return "200";
    }
}

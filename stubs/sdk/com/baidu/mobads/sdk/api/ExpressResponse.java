// Stand-in for the Baidu ads SDK (no registry serves it): one express ad that Baidu answered with.
package com.baidu.mobads.sdk.api;

public class ExpressResponse {
    public String getECPMLevel() {
        // Always "200" in this stub, unlike Baidu's SDK, where each ad carries its own price.
        return "200";
    }
}

// Stand-in for the Baidu ads SDK (no registry serves it): the size and custom values of an ad request.
package com.baidu.mobads.sdk.api;

import java.util.Map;
import java.util.TreeMap;

public class RequestParameters {
    private final int width, height;
    private final Map<String, String> custExt;

    private RequestParameters(Builder builder) {
        width = builder.width;
        height = builder.height;
        custExt = builder.custExt;
    }

    @Override
    public String toString() {
        return width + "x" + height + " " + custExt;
    }

    public static class Builder {
        private int width, height;
        private final Map<String, String> custExt = new TreeMap<>();

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder addCustExt(String key, String value) {
            custExt.put(key, value);
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(this);
        }
    }
}

// Stand-in for the Baidu (com.baidu.mobads) ad request parameters: holds the size and custom extras.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

public class RequestParameters {
    private final int width;
    private final int height;
    private final Map<String, String> custExt;

    private RequestParameters(Builder builder) {
        this.width = builder.width;
        this.height = builder.height;
        this.custExt = builder.custExt;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public Map<String, String> getCustExt() { return custExt; }

    public static class Builder {
        private int width;
        private int height;
        private final Map<String, String> custExt = new HashMap<>();

        public Builder setWidth(int width) { this.width = width; return this; }
        public Builder setHeight(int height) { this.height = height; return this; }
        public Builder addCustExt(String key, String value) { custExt.put(key, value); return this; }
        public RequestParameters build() { return new RequestParameters(this); }
    }
}

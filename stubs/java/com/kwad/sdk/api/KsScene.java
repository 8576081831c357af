// Stand-in for the KuaiShou (com.kwad) ad request scene: holds the position id and the request options.
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {
    private final long posId;
    private final int adNum;
    private final int width;
    private final int height;
    private final String bidResponse;
    private final Map<String, String> rewardCallbackExtraData;

    private KsScene(Builder builder) {
        this.posId = builder.posId;
        this.adNum = builder.adNum;
        this.width = builder.width;
        this.height = builder.height;
        this.bidResponse = builder.bidResponse;
        this.rewardCallbackExtraData = builder.rewardCallbackExtraData;
    }

    public long getPosId() { return posId; }
    public int getAdNum() { return adNum; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public String getBidResponse() { return bidResponse; }
    public Map<String, String> getRewardCallbackExtraData() { return rewardCallbackExtraData; }

    public static class Builder {
        private final long posId;
        private int adNum = 1;
        private int width;
        private int height;
        private String bidResponse;
        private Map<String, String> rewardCallbackExtraData;

        public Builder(long posId) { this.posId = posId; }

        public Builder adNum(int adNum) { this.adNum = adNum; return this; }
        public Builder width(int width) { this.width = width; return this; }
        public Builder height(int height) { this.height = height; return this; }
        public Builder setBidResponse(String bidResponse) { this.bidResponse = bidResponse; return this; }
        public Builder rewardCallbackExtraData(Map<String, String> data) { this.rewardCallbackExtraData = data; return this; }
        public KsScene build() { return new KsScene(this); }
    }
}

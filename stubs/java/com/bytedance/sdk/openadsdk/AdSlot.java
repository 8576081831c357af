// Stand-in for the Pangle/CSJ ad request slot: holds the request options.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private final Builder builder;

    private AdSlot(Builder builder) {
        this.builder = builder;
    }

    public String getCodeId() { return builder.codeId; }
    public int getAdCount() { return builder.adCount; }
    public String getUserID() { return builder.userId; }
    public String getMediaExtra() { return builder.mediaExtra; }
    public int getOrientation() { return builder.orientation; }
    public String getBidAdm() { return builder.bidAdm; }

    public static class Builder {
        private String codeId;
        private boolean supportDeepLink;
        private int adCount = 1;
        private int imageWidth;
        private int imageHeight;
        private float expressWidth;
        private float expressHeight;
        private String userId;
        private String mediaExtra;
        private int orientation;
        private String primeRit;
        private int adloadSeq;
        private String bidAdm;

        public Builder setCodeId(String codeId) { this.codeId = codeId; return this; }
        public Builder setSupportDeepLink(boolean support) { this.supportDeepLink = support; return this; }
        public Builder setAdCount(int count) { this.adCount = count; return this; }
        public Builder setImageAcceptedSize(int width, int height) { this.imageWidth = width; this.imageHeight = height; return this; }
        public Builder setExpressViewAcceptedSize(float width, float height) { this.expressWidth = width; this.expressHeight = height; return this; }
        public Builder setUserID(String userId) { this.userId = userId; return this; }
        public Builder setMediaExtra(String mediaExtra) { this.mediaExtra = mediaExtra; return this; }
        public Builder setOrientation(int orientation) { this.orientation = orientation; return this; }
        public Builder setPrimeRit(String primeRit) { this.primeRit = primeRit; return this; }
        public Builder setAdloadSeq(int seq) { this.adloadSeq = seq; return this; }
        public Builder withBid(String bidAdm) { this.bidAdm = bidAdm; return this; }
        public AdSlot build() { return new AdSlot(this); }
    }
}

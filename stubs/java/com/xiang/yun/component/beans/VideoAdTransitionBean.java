// Stand-in for the xiang.yun scene SDK's "watch a video for coins" transition bean: the ad position, the coin reward and the tip text.
package com.xiang.yun.component.beans;

import com.xiang.yun.common.base.common.ad.XYAdRequest;

public class VideoAdTransitionBean {
    private String adId;
    private int coin;
    private String tips;

    public String getAdId() { return adId; }
    public void setAdId(String adId) { this.adId = adId; }
    public XYAdRequest getAdRequest() { return new XYAdRequest(adId); }
    public int getCoin() { return coin; }
    public void setCoin(int coin) { this.coin = coin; }
    public String getTips() { return tips; }
    public void setTips(String tips) { this.tips = tips; }
}

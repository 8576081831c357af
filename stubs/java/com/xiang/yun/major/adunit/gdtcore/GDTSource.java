// Stand-in for the xiang.yun scene SDK's GDT ad source (the GDT app id from the ad-network configuration).
package com.xiang.yun.major.adunit.gdtcore;

// It is one of the ad sources ThirdAdLoaderFactory makes by class name, so it extends the app's source type.
public class GDTSource extends unnamed.AdRequest {
    private String appId;

    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
}

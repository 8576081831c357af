// Stand-in for the xiang.yun scene SDK's ad-network account configuration item, parsed by fastjson.
package com.xiang.yun.major.adcore.ad.loader.config;

public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public int bidType;
}

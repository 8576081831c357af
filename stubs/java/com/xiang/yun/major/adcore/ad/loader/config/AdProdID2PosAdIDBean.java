// Stand-in for the xiang.yun scene SDK's product-id to ad-position mapping item, parsed by fastjson.
package com.xiang.yun.major.adcore.ad.loader.config;

public class AdProdID2PosAdIDBean {
    public String productID;
    public String positionId;
}

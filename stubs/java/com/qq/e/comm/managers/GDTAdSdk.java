// Stand-in for the GDT (com.qq.e) SDK entry: there is no SDK, so the ad manager gives no buyer id (bidding is skipped).
package com.qq.e.comm.managers;

import java.util.Map;

public class GDTAdSdk {
    private static final GDTAdManger MANAGER = new GDTAdManger();

    public static GDTAdManger getGDTAdManger() { return MANAGER; }

    public static class GDTAdManger {
        public String getBuyerId(Map<String, Object> params) { return null; }
    }
}

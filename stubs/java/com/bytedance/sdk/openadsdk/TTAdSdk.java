// Stand-in for the Pangle/CSJ (com.bytedance.sdk.openadsdk) SDK entry: its manager makes ad natives that load no ad.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager.NoAdManager();

    public static TTAdManager getAdManager() { return MANAGER; }
}

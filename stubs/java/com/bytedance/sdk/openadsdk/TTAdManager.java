// Stand-in for the Pangle/CSJ ad manager: makes ad natives that load no ad; gives no bidding token.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
    String getBiddingToken(AdSlot adSlot, boolean isExpress, int adType);

    /** The stand-in's manager: there is no ad. */
    final class NoAdManager implements TTAdManager {
        @Override public TTAdNative createAdNative(Context context) { return new TTAdNative.NoAdNative(); }
        @Override public String getBiddingToken(AdSlot adSlot, boolean isExpress, int adType) { return null; }
    }
}

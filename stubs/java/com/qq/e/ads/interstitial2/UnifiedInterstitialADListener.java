// Stand-in for the GDT (com.qq.e) ad SDK's interstitial listener; the stand-in only ever calls onNoAD.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    default void onADReceive() { }
    default void onVideoCached() { }
    void onNoAD(AdError adError);
    default void onADOpened() { }
    default void onADExposure() { }
    default void onADClicked() { }
    default void onADLeftApplication() { }
    default void onADClosed() { }
    default void onRenderSuccess() { }
    default void onRenderFail() { }
}

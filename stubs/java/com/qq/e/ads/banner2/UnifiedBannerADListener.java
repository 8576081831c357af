// Stand-in for the GDT (com.qq.e) banner listener; the stand-in only ever calls onNoAD.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onNoAD(AdError adError);
    default void onADReceive() { }
    default void onADExposure() { }
    default void onADClosed() { }
    default void onADClicked() { }
    default void onADLeftApplication() { }
}

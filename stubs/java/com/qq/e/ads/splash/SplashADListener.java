// Stand-in for the GDT (com.qq.e) splash listener; the stand-in only ever calls onNoAD.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    default void onADDismissed() { }
    void onNoAD(AdError adError);
    default void onADPresent() { }
    default void onADClicked() { }
    default void onADTick(long millisUntilFinished) { }
    default void onADExposure() { }
    default void onADLoaded(long expireTimestamp) { }
}

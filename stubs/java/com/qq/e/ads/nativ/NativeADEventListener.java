// Stand-in for the GDT (com.qq.e) native ad event listener (never called: no ad is shown).
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {
    default void onADExposed() { }
    default void onADClicked() { }
    default void onADError(AdError adError) { }
    default void onADStatusChanged() { }
}

// Stand-in for the GDT (com.qq.e) interstitial ad: loads no ad; a load tells the listener onNoAD on the main thread; show does nothing.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener,
                                 Map<String, String> loadParams, String token) {
        this.listener = listener;
    }

    public void loadAD() {
        MAIN.post(() -> { if (listener != null) listener.onNoAD(new AdError()); });
    }

    public void loadFullScreenAD() { loadAD(); }
    public void show(Activity activity) { }
    public void show() { }
    public void showFullScreenAD(Activity activity) { }
    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) { }
    public void setVideoOption(VideoOption videoOption) { }
    public void close() { }
    public void destroy() { }
}

// Stand-in for the GDT (com.qq.e) splash ad: fetches no ad; a fetch tells the listener onNoAD on the main thread; show does nothing.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;

public class SplashAD extends LiteAbstractAD {
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener, fetchDelay, null);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        this.listener = listener;
    }

    public void fetchAdOnly() {
        MAIN.post(() -> { if (listener != null) listener.onNoAD(new AdError()); });
    }

    public void fetchAndShowIn(ViewGroup container) { fetchAdOnly(); }
    public void showAd(ViewGroup container) { }
}

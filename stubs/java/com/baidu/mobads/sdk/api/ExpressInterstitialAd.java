// Stand-in for the Baidu (com.baidu.mobads) interstitial: load tells the listener onNoAd on the main thread; nothing is ever ready.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class ExpressInterstitialAd {
    public static final int NO_AD_CODE = 3040000;
    public static final String NO_AD = "no ad (ad SDK stand-in)";

    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
    }

    public void setLoadListener(ExpressInterstitialListener listener) { this.listener = listener; }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> { if (listener != null) listener.onNoAd(NO_AD_CODE, NO_AD); });
    }

    public boolean isReady() { return false; }
    public void show(Activity activity) { }
    public String getECPMLevel() { return null; }
    public void biddingSuccess(String ecpm) { }
    public void biddingFail(String reason, HashMap<String, Object> params) { }
    public void setRequestParameters(RequestParameters parameters) { }
}

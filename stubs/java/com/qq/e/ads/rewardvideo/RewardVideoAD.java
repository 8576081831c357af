// Stand-in for the GDT (com.qq.e) rewarded video: loads no ad; loadAD tells the listener onError on the main thread; nothing is shown, so no reward.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;

public class RewardVideoAD extends LiteAbstractAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this(context, posId, listener, true, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener, volumeOn, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        this.listener = listener;
    }

    public void loadAD() {
        MAIN.post(() -> { if (listener != null) listener.onError(new AdError()); });
    }

    public void showAD() { }
    public boolean hasShown() { return false; }
    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) { }
}

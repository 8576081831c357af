// Stand-in for the GDT (com.qq.e) express ad loader: loads no ad; loadAD tells the listener onNoAD on the main thread.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class NativeExpressAD extends LiteAbstractAD {
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize adSize, String posId, NativeExpressADListener listener) {
        this(context, adSize, posId, listener, null);
    }

    public NativeExpressAD(Context context, ADSize adSize, String posId, NativeExpressADListener listener, String token) {
        this.listener = listener;
    }

    public void loadAD(int count) {
        MAIN.post(() -> { if (listener != null) listener.onNoAD(new AdError()); });
    }

    public void setVideoOption(VideoOption videoOption) { }

    public interface NativeExpressADListener {
        default void onADLoaded(List<NativeExpressADView> list) { }
        default void onRenderFail(NativeExpressADView view) { }
        default void onRenderSuccess(NativeExpressADView view) { }
        default void onADExposure(NativeExpressADView view) { }
        default void onADClicked(NativeExpressADView view) { }
        default void onADClosed(NativeExpressADView view) { }
        default void onADLeftApplication(NativeExpressADView view) { }
        void onNoAD(AdError adError);
    }
}

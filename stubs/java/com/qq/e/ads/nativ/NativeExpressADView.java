// Stand-in for the GDT (com.qq.e) express ad view: an empty FrameLayout; rendering draws nothing.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;

import java.util.HashMap;
import java.util.Map;

public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) {
        super(context);
    }

    public AdData getBoundData() { return null; }
    public Map<String, Object> getExtraInfo() { return new HashMap<>(); }
    public void render() { }
    public void sendWinNotification(int price) { }
    public void sendLossNotification(int price, int reason, String winner) { }
    public void destroy() { }
}

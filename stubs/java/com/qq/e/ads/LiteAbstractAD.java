// Stand-in for the GDT (com.qq.e) ad SDK's base of ad objects: bidding reports go nowhere; no ad means no price.
package com.qq.e.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public abstract class LiteAbstractAD {
    protected static final Handler MAIN = new Handler(Looper.getMainLooper());

    public int getECPM() { return -1; }
    public String getECPMLevel() { return null; }
    public Map<String, Object> getExtraInfo() { return new HashMap<>(); }
    public void sendWinNotification(int price) { }
    public void sendLossNotification(int price, int reason, String winner) { }
    public boolean isValid() { return false; }
}

/*
 * Stand-in for an internal network helper of ByteDance AppLog (com.bytedance.applog, not served
 * here) that the tree calls by its shrunk names x2.o00oooo: the kind of network the device is on,
 * "wifi" or "mobile", or "" when it has none. It reads the connectivity state only and sends nothing.
 */
package com.bytedance.applog;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class x2 {

    public static String o00oooo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }
}

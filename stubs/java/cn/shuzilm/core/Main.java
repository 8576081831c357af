/*
 * Stand-in for the Shumeng device-ID SDK's Main (cn.shuzilm.core), which no registry here serves
 * and whose native part cannot load here. It reads and sends nothing about the device: set-up calls
 * are accepted, and every ID asked for is answered at once as empty (no ID to be had).
 */
package cn.shuzilm.core;

import android.content.Context;

public class Main {

    public static void init(Context context, String licence) {
    }

    public static void setConfig(String key, String value) {
    }

    public static void getQueryID(Context context, String channel, String message, int type, Listener listener) {
        if (listener != null) {
            listener.handler("");
        }
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        if (listener != null) {
            listener.handler("");
        }
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        if (listener != null) {
            listener.handler("");
        }
    }
}

/*
 * Bridges messages with the Unity player. send serialises a UnityMessage to JSON, Base64-encodes
 * its UTF-8 bytes and passes the result to OnReceive on the Unity object "LiveWallpaper".
 * onReceive decodes the same format and hands the result to every registered Callback. The
 * callback list is static and shared by all callers.
 */
package com.cf.unity3dwallpaper.message;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.gson.Gson;
import com.unity3d.player.UnityPlayer;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.Logger;

public class UnityMessenger {
    private static List<Callback> callbacks;
    public static Handler handler;

    static {
        callbacks = new ArrayList<>();
        handler = new Handler(Looper.getMainLooper());
    }

    public static void onReceive(String str) {
        // Expects Base64 of a JSON object keyed by UnityMessage field names. Callbacks run
        // synchronously on the calling thread in registration order, and because the list is
        // iterated directly, a callback must not register or unregister during this dispatch.
        UnityMessage unityMessage = new Gson().fromJson(new String(Base64.decode(str, Base64.DEFAULT)), UnityMessage.class);
        String str2 = "receive message from unity....: " + unityMessage.msg;
        if (!callbacks.isEmpty()) {
            for (Callback cb : callbacks) {
                cb.onReceiver(unityMessage);
            }
        }
        if (unityMessage.msg == 1001) {
            handler.post(() -> {
            });
        }
    }

    public static void register(Callback callback) {
        // A duplicate, judged by equals, is ignored, so each callback is notified once per
        // message.
        if (callbacks.contains(callback)) {
            return;
        }
        callbacks.add(callback);
    }

    public static void send(UnityMessage unityMessage) {
        Logger.log("unityconfig", new Gson().toJson(unityMessage));
        UnityPlayer.UnitySendMessage("LiveWallpaper", "OnReceive", Base64.encodeToString(new Gson().toJson(unityMessage).getBytes(StandardCharsets.UTF_8), 0));
    }

    public static void unregister(Callback callback) {
        callbacks.remove(callback);
    }

    public interface Callback {
        void onReceiver(UnityMessage unityMessage);
    }
}

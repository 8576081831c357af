/*
 * Stand-in for the Unity engine's UnityPlayer (com.unity3d.player, the View-based player of a Unity
 * export; no registry serves it and its native engine cannot run here). It is a FrameLayout that
 * draws nothing: it accepts the display surface, pause/resume, focus and input, and takes the
 * messages the app sends to the scene with UnitySendMessage. The app's messages are Base64 of a
 * JSON object with a "msg" code; to a load-scene (101) or reload-scene (104) message it answers as
 * the scene does once loaded: a little later, on the main thread, it calls the app's receiver
 * com.cf.unity3dwallpaper.message.UnityMessenger.onReceive with a load-scene-success (1001)
 * message. The engine looks that receiver up by name, and so does this stand-in. It keeps the
 * messages it was sent (their JSON), as a scene would have them, for receivedMessages().
 */
package com.unity3d.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.InputEvent;
import android.view.Surface;
import android.widget.FrameLayout;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class UnityPlayer extends FrameLayout {
    private static final String MESSAGE_RECEIVER = "com.cf.unity3dwallpaper.message.UnityMessenger";
    private static final int MSG_LOAD_SCENE = 101;
    private static final int MSG_RELOAD_SCENE = 104;
    private static final int MSG_LOAD_SCENE_SUCCESS = 1001;
    private static final long SCENE_LOAD_DELAY_MS = 100;

    private static final List<String> received = new ArrayList<>();

    private final IUnityPlayerLifecycleEvents lifecycleEvents;
    private Surface surface;
    private boolean resumed;

    public UnityPlayer(Context context) {
        this(context, null);
    }

    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycleEvents) {
        super(context);
        this.lifecycleEvents = lifecycleEvents;
    }

    public void pause() {
        resumed = false;
    }

    public void resume() {
        resumed = true;
    }

    public boolean displayChanged(int index, Surface surface) {
        if (index == 0) {
            this.surface = surface;
        }
        return true;
    }

    public boolean injectEvent(InputEvent event) {
        return true;
    }

    public void windowFocusChanged(boolean hasFocus) {
    }

    public void kill() {
    }

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        int msg;
        try {
            String json = new String(Base64.decode(message, Base64.DEFAULT), StandardCharsets.UTF_8);
            msg = new JSONObject(json).optInt("msg");
            synchronized (received) {
                received.add(json);
            }
        } catch (IllegalArgumentException | JSONException e) {
            return;
        }
        if (msg == MSG_LOAD_SCENE || msg == MSG_RELOAD_SCENE) {
            new Handler(Looper.getMainLooper()).postDelayed(
                    () -> answer(MSG_LOAD_SCENE_SUCCESS), SCENE_LOAD_DELAY_MS);
        }
    }

    /** The JSON of each message the app has sent to the scene so far. */
    public static List<String> receivedMessages() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    private static void answer(int msg) {
        String json = "{\"msg\":" + msg + "}";
        String encoded = Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        try {
            Class.forName(MESSAGE_RECEIVER).getMethod("onReceive", String.class).invoke(null, encoded);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException e) {
            // No receiver in this program: nobody waits for the answer.
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }
}

package com.cf.unity3dwallpaper;

import android.content.Context;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.cf.unity3dwallpaper.message.UnityMessage;
import com.cf.unity3dwallpaper.message.UnityMessenger;

/**
 * Drives the Unity player for one host: the live wallpaper service ({@link #getServiceManager()})
 * or the in-app preview ({@link #getActivityManager()}). Each host is a page of one shared
 * {@link UnityWallpaperPlayer}: showing a surface resumes the player for that page, hiding it pauses
 * it. Scenes are loaded by sending the scene config to Unity ({@link UnityMessenger}).
 */
public class UnityWallpaperManager {
    private static final String PAGE_SERVICE = "service";
    private static final String PAGE_ACTIVITY = "activity";

    private static final UnityWallpaperManager SERVICE_MANAGER = new UnityWallpaperManager(PAGE_SERVICE);
    private static final UnityWallpaperManager ACTIVITY_MANAGER = new UnityWallpaperManager(PAGE_ACTIVITY);

    private static UnityWallpaperPlayer player;

    private final String page;

    private UnityWallpaperManager(String page) {
        this.page = page;
    }

    public static UnityWallpaperManager getServiceManager() {
        return SERVICE_MANAGER;
    }

    public static UnityWallpaperManager getActivityManager() {
        return ACTIVITY_MANAGER;
    }

    public static synchronized UnityWallpaperPlayer getPlayer() {
        return player;
    }

    /** Creates the shared player on first use. */
    public void init(Context context) {
        synchronized (UnityWallpaperManager.class) {
            if (player == null) {
                player = new UnityWallpaperPlayer(context.getApplicationContext());
            }
        }
    }

    /** Loads a scene: config is the scene's JSON (JsonRootBean), sceneName its name. */
    public void startUnity(String config, String sceneName) {
        UnityMessenger.send(UnityMessage.get(UnityMessage.Msg.LOAD_SCENE)
                .setString(config)
                .setStringArray(new String[]{sceneName}));
    }

    /** Unloads the current scene. */
    public void loadEmptyScene() {
        UnityMessenger.send(UnityMessage.get(UnityMessage.Msg.LOAD_SCENE));
    }

    public void connectUnityDisplay(SurfaceHolder holder) {
        connectUnityDisplay(holder == null ? null : holder.getSurface());
    }

    /** Shows the player on this host's surface (the player resumes for this host). */
    public void connectUnityDisplay(Surface surface) {
        UnityWallpaperPlayer current = getPlayer();
        if (current != null) {
            current.customResume(page, surface);
        }
    }

    /** Shows the player on the surface even if this host is already the resumed one. */
    public void forceUnityDisplay(SurfaceHolder holder) {
        UnityWallpaperPlayer current = getPlayer();
        if (current != null) {
            current.customResume(page, holder == null ? null : holder.getSurface());
            current.resume();
            if (holder != null) {
                current.displayChanged(0, holder.getSurface());
            }
        }
    }

    /** Takes the player off this host's surface and pauses it. */
    public void disconnectUnityDisplay() {
        UnityWallpaperPlayer current = getPlayer();
        if (current != null) {
            current.customPause(page, true);
        }
    }

    public void onVisibilityChanged(boolean visible, SurfaceHolder holder) {
        if (visible) {
            connectUnityDisplay(holder);
        } else {
            disconnectUnityDisplay();
        }
    }

    public void notifyScreenChanged(int width, int height) {
        UnityMessenger.send(UnityMessage.get(UnityMessage.Msg.SCREEN_CHANGE).setInt2(width, height));
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        UnityWallpaperPlayer current = getPlayer();
        if (current != null) {
            current.windowFocusChanged(hasFocus);
        }
    }

    public void injectInputEvent(MotionEvent event) {
        UnityWallpaperPlayer current = getPlayer();
        if (current != null) {
            current.injectEvent(event);
        }
    }
}

/*
 * Wallpaper service that builds a new Unity3DEngine on each onCreateEngine call. Each engine hands
 * its work to a Unity3DEngineHandler named "engine_unity_wp", the name that handler compares in
 * onDestroy. The action constants name the broadcasts that handler registers for.
 */
package com.cf.unity3dwallpaper.service;

import android.service.wallpaper.WallpaperService;

import com.cf.commonlib.wallpaper.BaseEngineHandler2;
import com.cf.commonlib.wallpaper.CfWallpaperService;

public final class Unity3DWallpaperService extends CfWallpaperService {
    public static final String ACTION_APPLICATION_PAUSE = "action_application_pause";
    public static final String ACTION_APPLICATION_RESUME = "action_application_resume";
    public static final String ACTION_SCENE_CHANGE = "action_scene_change";
    public static final Companion Companion = new Companion();
    public static final String EVENT_WALLPAPER_SET_SUCCESS = "EVENT_WALLPAPER_SET_SUCCESS";

    public static final class Companion {
    }

    @Override
    public WallpaperService.Engine onCreateEngine() {
        return new Unity3DEngine(this);
    }

    public final class Unity3DEngine extends CfWallpaperService.HandlerEngine {
        private final Unity3DWallpaperService wallpaperService;

        public Unity3DEngine(Unity3DWallpaperService unity3DWallpaperService) {
            // Qualified superclass constructor call for an inner class: the service passed in
            // becomes the enclosing instance of HandlerEngine.
            unity3DWallpaperService.super();
            this.wallpaperService = unity3DWallpaperService;
        }

        @Override
        public BaseEngineHandler2 buildEngineHandler() {
            return new Unity3DEngineHandler(this.wallpaperService, this, "engine_unity_wp");
        }
    }
}

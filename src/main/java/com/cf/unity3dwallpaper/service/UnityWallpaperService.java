/*
 * Abstract wallpaper service that routes start commands by action. Update posts
 * onStartUpdateWallpaper to mHandler, preview goes to the subclass's onStartPreviewWallpaper, and
 * any other action goes to the onHandleOtherIntent hook. Its LiveEngine base class records itself
 * in engineMap under a preview or wallpaper key, so getPreviewEngine and getWallpaperEngine return
 * the latest engine of each kind, or null. Home-screen engines also listen for the
 * WALLPAPER_UPDATE broadcast and call updateFromPreview.
 */
package com.cf.unity3dwallpaper.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.widget.Toast;

import com.cf.commonlib.wallpaper.CfWallpaperService;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

public abstract class UnityWallpaperService extends CfWallpaperService {
    public static final String ACTION_WALLPAPER_PREVIEW = "action_wallpaper_preview";
    public static final String ACTION_WALLPAPER_UPDATE = "action_wallpaper_update";
    private static final String KEY_ENGINE_PREVIEW = "key_engine_preview";
    private static final String KEY_ENGINE_WALLPAPER = "key_engine_wallpaper";
    public static final String KEY_SETTING_DATA = "key_setting_data";
    public static final String KEY_SETTING_SCENE_NAME = "key_setting_scene_name";
    public static final String KEY_WALLPAPER_PATH = "key_wallpaper_path";
    public static final String KEY_WALLPAPER_VOICE = "key_wallpaper_voice";
    public static final String MMKV_UNITY_ID = "cf_unity";
    public static final String SET_WALLPAPER_SUCCESS = "set_unity_wallpaper_success";
    public static final String WALLPAPER_UPDATE = "wallpaper_update_muzi";
    /**
     * Created during class initialisation, so it is bound to the looper of the thread that loads
     * this class.
     */
    public static final Handler mHandler = new Handler();
    /**
     * One slot per key, so a second engine of the same kind replaces the first entry.
     */
    public Map<String, LiveEngine> engineMap = new HashMap<>();

    public LiveEngine getPreviewEngine() {
        return this.engineMap.get(KEY_ENGINE_PREVIEW);
    }

    public LiveEngine getWallpaperEngine() {
        return this.engineMap.get(KEY_ENGINE_WALLPAPER);
    }

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
    }

    @Override // android.app.Service
    public void onDestroy() {
        super.onDestroy();
    }

    @Override // android.app.Service
    public final int onStartCommand(Intent intent, int flags, final int startId) {
        // A null intent, as a restarted sticky service can receive, is skipped. START_STICKY asks
        // the system to recreate the service after it is killed.
        if (intent != null) {
            onHandleIntent(intent);
        }
        return START_STICKY;
    }

    public void onStartUpdateWallpaper(Intent intent) {
        Toast.makeText(this, "设置成功", Toast.LENGTH_SHORT).show();
    }

    public void onHandleOtherIntent(Intent intent) {
    }

    private void onHandleIntent(final Intent intent) {
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        // 65535 stays in place when neither action matches, which sends control to the default
        // branch.
        char c = 65535;
        if (action.equals(ACTION_WALLPAPER_UPDATE)) {
            c = 0;
        } else if (action.equals(ACTION_WALLPAPER_PREVIEW)) {
            c = 1;
        }
        switch (c) {
            case 0:
                // A zero delay still defers the update callback to a later pass of mHandler's
                // message loop instead of running it inside onStartCommand.
                mHandler.postDelayed(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        UnityWallpaperService.this.onStartUpdateWallpaper(intent);
                    }
                }, 0L);
                return;
            case 1:
                onStartPreviewWallpaper(intent);
                return;
            default:
                onHandleOtherIntent(intent);
                return;
        }
    }

    public abstract void onStartPreviewWallpaper(Intent intent);

    private void pauseWallpaper() {
        Intent intent = new Intent();
        intent.setAction(Unity3DWallpaperService.ACTION_APPLICATION_RESUME);
        sendBroadcast(intent);
    }

    public abstract class LiveEngine extends WallpaperService.Engine {
        /**
         * Registered only by the home-screen engine in onCreate and removed in onDestroy under the
         * same isPreview check, which keeps registration and unregistration paired.
         */
        public BroadcastReceiver updateReceiver = new BroadcastReceiver() {
            @Override // android.content.BroadcastReceiver
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                LiveEngine.this.updateFromPreview();
            }
        };

        /**
         * Empty hook for subclasses, called once for each WALLPAPER_UPDATE broadcast that the
         * home-screen engine receives.
         */
        public void updateFromPreview() {
        }

        @Override // android.service.wallpaper.WallpaperService.Engine
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            if (isPreview()) {
                UnityWallpaperService.this.engineMap.put(UnityWallpaperService.KEY_ENGINE_PREVIEW, this);
                return;
            }
            UnityWallpaperService.this.engineMap.put(UnityWallpaperService.KEY_ENGINE_WALLPAPER, this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(UnityWallpaperService.WALLPAPER_UPDATE);
            UnityWallpaperService.this.registerReceiver(this.updateReceiver, intentFilter);
        }

        @Override // android.service.wallpaper.WallpaperService.Engine
        public void onDestroy() {
            // Mirrors onCreate: clears this engine's kind from engineMap and, outside preview,
            // drops the receiver before super.onDestroy.
            if (isPreview()) {
                UnityWallpaperService.this.engineMap.remove(UnityWallpaperService.KEY_ENGINE_PREVIEW);
            } else {
                UnityWallpaperService.this.engineMap.remove(UnityWallpaperService.KEY_ENGINE_WALLPAPER);
                UnityWallpaperService.this.unregisterReceiver(this.updateReceiver);
            }
            super.onDestroy();
        }

        @Override // android.service.wallpaper.WallpaperService.Engine
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
        }
    }
}

/*
 * Runs a Unity scene inside a wallpaper engine and forwards surface, visibility and touch events
 * to the UnityWallpaperManager returned by getServiceManager. A preview engine starts Unity as
 * soon as its surface is created. The home-screen engine instead registers a receiver for
 * scene-change, pause and resume broadcasts, which restart Unity or force a visibility change, and
 * unregisters it in onDestroy. Both kinds detach the Unity display when the engine is destroyed,
 * and the home-screen engine also detaches it when its surface is destroyed.
 */
package com.cf.unity3dwallpaper.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Build;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.blankj.utilcode.util.LogUtils;
import com.cf.commonlib.wallpaper.BaseEngineHandler2;
import com.cf.commonlib.wallpaper.EngineHandleCommon;
import com.cf.unity3dwallpaper.UnityWallpaperManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.lang.reflect.Method;

import unnamed.MmkvStorage;

public final class Unity3DEngineHandler extends BaseEngineHandler2 {
    private final UnityWallpaperManager manager;

    /**
     * Scene change restarts Unity with the settings and scene name saved in MMKV, posts success on
     * the event bus and forces visible. Pause and resume only force a visibility value. Any other
     * action, including ACTION_POWER_CONNECTED, which onSurfaceCreated also registers, returns
     * before force.
     */
    private final BroadcastReceiver liveWallpaperReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            boolean isVisible = false;
            if (TextUtils.equals(action, Unity3DWallpaperService.ACTION_SCENE_CHANGE)) {
                LogUtils.d("onReceive:" + action);
                UnityWallpaperManager.getServiceManager().startUnity(MmkvStorage.getString("key_unity_setting_data", ""),
                        MmkvStorage.getString("key_setting_scene_name", ""));
                LiveEventBus.get(Unity3DWallpaperService.EVENT_WALLPAPER_SET_SUCCESS).post(Boolean.TRUE);
                isVisible = true;
            } else if (TextUtils.equals(action, Unity3DWallpaperService.ACTION_APPLICATION_PAUSE)) {
                isVisible = true;
            } else if (TextUtils.equals(action, Unity3DWallpaperService.ACTION_APPLICATION_RESUME)) {
                isVisible = false;
            } else {
                return;
            }

            force(isVisible);
        }
    };

    public Unity3DEngineHandler(Context context, WallpaperService.Engine engine, String engineName) {
        super(context, engine, engineName);
        UnityWallpaperManager serviceManager = UnityWallpaperManager.getServiceManager();

        this.manager = serviceManager;
        // init runs here and again in onSurfaceCreated, so it is called at least twice per engine.
        serviceManager.init(context);
    }

    /**
     * Does nothing when becoming visible while locked. Otherwise it reports the current surface
     * size before the visibility, and prints and swallows any exception from either call.
     */
    private final void change(boolean visible) {
        if (isPreView()) {
            String str = "change: visible:" + visible + ", isVisible:" + visible + "isLock:" + isLock();
        } else {
            String str = "change: visible:" + visible + ", isVisible:" + visible + "isLock:" + isLock();
        }
        if (visible && isLock()) {
            // lock wallpaper not visible
            return;
        }
        try {
            Rect surfaceFrame = this.getSurfaceHolder().getSurfaceFrame();
            this.manager.notifyScreenChanged(surfaceFrame.width(), surfaceFrame.height());
            this.manager.onVisibilityChanged(visible, this.getSurfaceHolder());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final boolean isHonor() {
        return Build.BRAND.equalsIgnoreCase("honor");
    }

    /**
     * Public entry used by the broadcast receiver; unlike onVisibilityChanged, it skips the
     * landscape check.
     */
    public final void force(boolean visible) {
        change(visible);
    }

    @Override
    public void onDestroy() {
        if (this.isPreView()) {
            this.manager.disconnectUnityDisplay();
        } else {
            this.getContext().unregisterReceiver(this.liveWallpaperReceiver);
            this.manager.disconnectUnityDisplay();
            this.manager.loadEmptyScene();
        }
        // A preview engine also loads the empty scene when the shared EngineNameHolder holds a
        // non-empty name other than "engine_unity_wp", the name Unity3DWallpaperService gives this
        // handler.
        if (this.isPreView()) {
            EngineHandleCommon.EngineNameHolder commonInfo = EngineHandleCommon.INSTANCE;
            if (!TextUtils.isEmpty(commonInfo.getEngineName())) {
                if (!"engine_unity_wp".equals(commonInfo.getEngineName())) {
                    this.manager.loadEmptyScene();
                }
            }
        }
        super.onDestroy();
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        super.onSurfaceChanged(surfaceHolder, format, width, height);
        // Reconnects and reports the size on every surface change, then detaches again when the
        // engine is hidden or locked.
        manager.connectUnityDisplay(surfaceHolder);
        manager.notifyScreenChanged(width, height);
        if (getVisible()) {
            if (isLock()) {
                manager.disconnectUnityDisplay();
            }
        } else {
            manager.disconnectUnityDisplay();
        }
    }

    @Override
    public void onSurfaceCreated(final SurfaceHolder surfaceHolder) {
        super.onSurfaceCreated(surfaceHolder);

        String config = MmkvStorage.getString("key_unity_setting_data", "");
        String sceneName = MmkvStorage.getString(UnityWallpaperService.KEY_SETTING_SCENE_NAME, "");

        UnityWallpaperManager.getServiceManager().init(this.getContext());
        // Preview starts Unity itself, forces the display onto this holder and sets window focus.
        // The home-screen engine waits for ACTION_SCENE_CHANGE before starting Unity.
        if (isPreView()) {
            UnityWallpaperManager.getServiceManager().startUnity(config, sceneName);
            manager.forceUnityDisplay(surfaceHolder);
            manager.onWindowFocusChanged(true);
            if (getVisible()) {
                if (isLock()) {
                    manager.disconnectUnityDisplay();
                }
            }
        } else {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Unity3DWallpaperService.ACTION_APPLICATION_PAUSE);
            intentFilter.addAction(Unity3DWallpaperService.ACTION_APPLICATION_RESUME);
            intentFilter.addAction(Unity3DWallpaperService.ACTION_SCENE_CHANGE);
            intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
            getContext().registerReceiver(liveWallpaperReceiver, intentFilter);

            LiveEventBus.get(Unity3DWallpaperService.EVENT_WALLPAPER_SET_SUCCESS).post(Boolean.TRUE);
        }

        TextUtils.isEmpty(config);

    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
        super.onSurfaceDestroyed(surfaceHolder);
        // A preview engine keeps its display connected here; its onDestroy detaches it instead.
        if (isPreView()) {
            return;
        }
        manager.disconnectUnityDisplay();
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        manager.injectInputEvent(event);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        Rect surfaceFrame = getSurfaceHolder().getSurfaceFrame();
        // Compares the frame's right and bottom edges. A 1080x2400 frame gives 1080 > 2400, which
        // is false, so change runs. A 2400x1080 frame instead calls the holder's public
        // onUpdateSurface by reflection, leaves visibility alone and ignores any reflection
        // failure.
        boolean isLandscape = surfaceFrame.right > surfaceFrame.bottom;
        if (!isLandscape) {
            change(visible);
        } else {
            try {
                SurfaceHolder surfaceHolder = getSurfaceHolder();
                Class<?> cls = surfaceHolder.getClass();
                Method method = cls.getMethod("onUpdateSurface");
                method.invoke(surfaceHolder);
            } catch (Exception e) {
                String str = "反射错误： " + e.getMessage();
            }
        }

    }

    /**
     * Constant false, so none of the lock checks in this class ever detaches the display.
     */
    public final boolean isLock() {
        return false;
    }
}

package com.wk.pixel4d;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.wk.pixel4d.sensors.MySensorEventListener;
import com.wk.pixel4d.sensors.SensorsForeground;

import unnamed.ParallaxWallpaperRenderer;
import unnamed.StringDecoder;
import unnamed.ThemeManager;

public final class Pixel4DWallpaper extends WallpaperService
{
    @Override
    public void onCreate()
    {
        super.onCreate();
        Pixel4DManager.restoreSavedParams(getBaseContext());
    }

    @Override
    public WallpaperService.Engine onCreateEngine()
    {
        return new Engine4D();
    }

    public final class Engine4D extends WallpaperService.Engine
            implements ParallaxWallpaperRenderer.ThemeReloadListener
    {

        private final Object lock = new Object();
        private SurfaceView4D surfaceView;
        private ParallaxWallpaperRenderer renderer;
        private MySensorEventListener sensorListener = null;
        private SensorsForeground.LocalBinder foregroundBinder = null;
        private boolean serviceBound = false;
        private ServiceConnection serviceConnection = new ServiceConnection()
        {
            @Override
            public void onServiceConnected(ComponentName className, IBinder service)
            {
                foregroundBinder = (SensorsForeground.LocalBinder) service;
                serviceBound = true;
                foregroundBinder.getService().restartListening();
            }

            @Override
            public void onServiceDisconnected(ComponentName arg0)
            {
                if (renderer != null)
                {
                    renderer.setSensorListener(null);
                }
                serviceBound = false;
            }
        };
        private Handler handler = null;
        private Runnable frameRunnable = new Runnable()
        {

            @Override
            public void run()
            {
                if (surfaceView != null)
                {
                    if (surfaceView.paused)
                    {
                        return;
                    }
                    surfaceView.requestRender();
                    synchronized (lock)
                    {
                        controlRenderLoop(0);
                    }
                }

            }

        };

        private KeyguardManager keyguardManager;
        public boolean visible = false;
        public int keyguardState = 0;
        public int displayMode = 0;

        private void controlRenderLoop(int paramInt)
        {
            if (paramInt == 0)
                handler.postDelayed(this.frameRunnable, ThemeManager.settings.getFrameCost());
            else if (paramInt == 1)
                handler.removeCallbacks(this.frameRunnable);
        }

        public BroadcastReceiver screenReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if(intent.getAction() == null)
                    return;
                if (intent.getAction().equals(ThemeManager.secretKey))
                {
                    if (foregroundBinder != null)
                    {
                        sensorListener = foregroundBinder.getService().getSensorEventListener();
                        if (renderer != null)
                            renderer.setSensorListener(sensorListener);
                    }
                }
                displayMode = ThemeManager.settings.isDoubleMode() ? 1 : 0;
                if (displayMode == 0)
                {
                    keyguardState = 0;
                    renderer.setLockMode(keyguardState, visible, displayMode);
                }
                else
                {
                    String action = intent.getAction();
                    if (action.equals(StringDecoder.decode("")))
                    {
                        visible = false;
                        keyguardState = 1;
                        renderer.setLockMode(keyguardState, visible, displayMode);
                    }
                    else if (action.equals(StringDecoder.decode(""))
                            || action.equals(StringDecoder.decode("")))
                    {
                        visible = true;
                        if (keyguardManager.isKeyguardLocked())
                        {
                            keyguardState = 1;
                        }
                        else
                            keyguardState = 0;
                        renderer.setLockMode(keyguardState, visible, displayMode);
                    }
                }
            }

        };
        public final BroadcastReceiver stateReceiver = new BroadcastReceiver()
        {

            @Override
            public void onReceive(Context context, Intent intent)
            {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (renderer != null)
                {
                    renderer.setThemeChanged(true);
                    renderer.setSettingsDirty(true);
                }
            }
        };

        private boolean shouldSuspendRender()
        {
            if (isPreview())
                return true;
            if (ThemeManager.settings.isDoubleMode())
            {
                if (!ThemeManager.settings.isThemeChanged()
                        && ThemeManager.settings.getCurrentTheme() != null
                        && ThemeManager.settings.getCurrentThemeLock() != null)
                {
                    return false;
                }
            }
            else if (!ThemeManager.settings.isThemeChanged() && ThemeManager.settings.getCurrentTheme() != null)
            {
                return false;
            }
            return true;
        }

        public void registerReceivers()
        {
            IntentFilter screenFilter = new IntentFilter();
            screenFilter.addAction(StringDecoder.decode(""));
            screenFilter.addAction(StringDecoder.decode(""));
            screenFilter.addAction(StringDecoder.decode(""));
            screenFilter.addAction(ThemeManager.secretKey);
            Pixel4DWallpaper.this.getApplicationContext().registerReceiver(this.screenReceiver, screenFilter);
            IntentFilter stateFilter = new IntentFilter();
            stateFilter.addAction(StringDecoder.decode(""));
            stateFilter.addAction(StringDecoder.decode(""));
            stateFilter.addAction(StringDecoder.decode(""));
            Pixel4DWallpaper.this.getApplicationContext().registerReceiver(this.stateReceiver, stateFilter);
        }

        @Override
        public void onThemesReloaded()
        {
            synchronized (lock)
            {
                controlRenderLoop(0);
            }
        }

        public void unregisterReceivers()
        {
            try
            {
                Pixel4DWallpaper.this.getApplicationContext().unregisterReceiver(this.stateReceiver);
            }
            catch (Exception e)
            {
            }
            try
            {
                Pixel4DWallpaper.this.getApplicationContext().unregisterReceiver(this.screenReceiver);
            }
            catch (Exception e)
            {
            }
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder)
        {
            super.onCreate(surfaceHolder);
            keyguardManager = (KeyguardManager) getSystemService(StringDecoder.decode(""));
            registerReceivers();
            if (ThemeManager.settings == null)
            {
                ThemeManager.settings = ThemeManager.getSettings();
            }
            renderer = new ParallaxWallpaperRenderer(getApplicationContext(), ThemeManager.settings);
            renderer.setListener(this);
            renderer.requestReload(this.isPreview());
            surfaceView = new SurfaceView4D(getApplicationContext());
            handler = new Handler();
            surfaceView.setEGLContextClientVersion(2);
            surfaceView.setPreserveEGLContextOnPause(true);
            surfaceView.setRenderer(renderer);
            surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
            Intent intent = new Intent(getApplicationContext(), SensorsForeground.class);
            bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        }

        @Override
        public void onDestroy()
        {
            super.onDestroy();
            setTouchEventsEnabled(false);
            unregisterReceivers();
            renderer.setListener(null);
            surfaceView.detachFromWindow();
            surfaceView = null;
            renderer = null;
            try
            {
                handler.removeCallbacks(frameRunnable);
            }
            catch (Exception e)
            {
            }
            try
            {
                sensorListener.stopListening();

            }
            catch (Exception e)
            {
            }
            try
            {
                unbindService(serviceConnection);
                Intent intent = new Intent(getApplicationContext(), SensorsForeground.class);
                stopService(intent);
            }
            catch (Exception e)
            {
            }
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep,
                                     float yOffsetStep, int xPixelOffset, int yPixelOffset)
        {
            super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
        }

        @Override
        public void onVisibilityChanged(boolean paramBoolean)
        {
            super.onVisibilityChanged(paramBoolean);
            if (paramBoolean)
            {
                if (foregroundBinder != null && serviceBound)
                {
                    foregroundBinder.getService().restartListening();
                }
                if (shouldSuspendRender())
                {
                    synchronized (lock)
                    {
                        controlRenderLoop(1);
                    }
                    if (surfaceView != null)
                    {
                        surfaceView.onPause();
                    }
                    if (renderer != null)
                    {
                        renderer.requestReload(isPreview());
                        renderer.setLockMode(keyguardState, isVisible(), displayMode);
                        renderer.setThemeChanged(true);
                        renderer.setSettingsDirty(true);
                    }
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(new Runnable()
                    {

                        @Override
                        public void run()
                        {
                            if (surfaceView != null)
                            {
                                surfaceView.onResume();
                            }
                            if (!isPreview())
                            {
                                ThemeManager.settings.setThemeChanged(false);
                            }
                        }
                    });
                }
                else if (surfaceView != null)
                {
                    surfaceView.onResume();
                }
            }
            else
            {
                synchronized (lock)
                {
                    controlRenderLoop(1);
                }
                if (surfaceView != null && (!surfaceView.paused))
                {
                    surfaceView.onPause();
                }
                if (foregroundBinder != null && serviceBound)
                {
                    foregroundBinder.getService().stopListening();
                    renderer.setSensorListener(null);
                }
            }
        }

        public final class SurfaceView4D extends GLSurfaceView
        {

            public boolean paused = false;

            public SurfaceView4D(Context context)
            {
                super(context);
            }

            @Override
            public SurfaceHolder getHolder()
            {
                return Pixel4DWallpaper.Engine4D.this.getSurfaceHolder();
            }

            public void detachFromWindow()
            {
                super.onDetachedFromWindow();
            }

            @Override
            public void onPause()
            {
                super.onPause();
                paused = true;
            }

            @Override
            public void onResume()
            {
                super.onResume();
                paused = false;
            }
        }

    }

}

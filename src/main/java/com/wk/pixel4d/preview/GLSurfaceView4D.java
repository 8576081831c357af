/*
 * GLSurfaceView that previews a theme. A ParallaxWallpaperRenderer draws the frames, and a motion
 * sensor listener supplies parallax input. The view renders only on demand, so frames come from a
 * java.util.Timer calling requestRender every settings.getFrameCost() milliseconds. The renderer
 * starts that timer through onThemesReloaded. Pause, detach, hiding, surface changes and release
 * all stop it, and onResume does not restart it. Sensor registration happens once, in the
 * constructor; release() unregisters the listener.
 */
package com.wk.pixel4d.preview;

import android.content.Context;
import android.hardware.SensorManager;
import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;
import android.view.View;

import com.wk.pixel4d.objects.SettingsObject;
import com.wk.pixel4d.objects.ThemesListObject;
import com.wk.pixel4d.sensors.MySensorEventListener;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.AccelerometerListener;
import unnamed.DensityQualityHelper;
import unnamed.GyroListener;
import unnamed.ParallaxWallpaperRenderer;
import unnamed.SensorChecker;
import unnamed.StringDecoder;
import unnamed.ThemePathResolver;
import unnamed.ThemeManager;

/**
 * 4D wallpaper theme preview. Renders on demand, driven by a Timer at the configured frame cost.
 */
public class GLSurfaceView4D extends GLSurfaceView
    implements ParallaxWallpaperRenderer.ThemeReloadListener {

  private MySensorEventListener sensorListener;
  private SettingsObject settings;

  private final ParallaxWallpaperRenderer renderer;

  public Timer renderTimer;

  /**
   * The order matters here. The EGL client version must be set before setRenderer, and
   * setRenderMode needs the GL thread that setRenderer creates. Registering the sensors comes
   * after the renderer is assigned, so the renderer is non-null inside registerSensorListener.
   */
  public GLSurfaceView4D(Context context, ThemesListObject theme,
      ThemePathResolver.ThemeSelection selection) {
    super(context);

    DensityQualityHelper.applyQuality(context);
    sensorListener=null;
    setEGLContextClientVersion(2);

    settings = new SettingsObject();
    // The active theme's name and file come from the selection's list entry.
    settings.setActiveTheme(selection.themesList.themeName, selection.themesList.themeFile);

    renderer = new ParallaxWallpaperRenderer(context, settings);
    renderer.setListener(this);

    setRenderer(renderer);
    // In WHEN_DIRTY mode a frame is drawn only on requestRender, so in this class the timer is
    // what drives animation.
    setRenderMode(RENDERMODE_WHEN_DIRTY);
    registerSensorListener();
  }

  // Start or restart the render timer at the current frame rate; 1 only stops it
  private void setRenderLoop(final int callback) {

    if (renderTimer!=null) {
      // Cancel previous timer and its scheduled tasks
      renderTimer.cancel();
      renderTimer=null;
    }

    if (callback==1) {
      return; // Don't start rendering
    }
    renderTimer=new Timer();
    renderTimer.scheduleAtFixedRate(new TimerTask() {
      @Override
      public void run() {
        // This runs on the Timer thread, and GLSurfaceView hands the frame to its own GL thread.
        requestRender();
      }
    }, 0, settings.getFrameCost());
  }

  /**
   * Register sensor listener based on device capability
   */
  private void registerSensorListener() {

    if (sensorListener!=null) {
      try {
        sensorListener.unregister();
        sensorListener=null;
      } catch (Exception ignored) {
      }
    }

    try {
      if (renderer!=null) {
        // Detaching the old listener first means the renderer never holds one that has been
        // unregistered.
        renderer.setSensorListener(null);
      }
    } catch (Exception ignored) {
    }

    // Check if device has gyroscope
    SensorChecker sensorChecker=new SensorChecker(
        (SensorManager) getContext().getSystemService(
            StringDecoder.decode("")));

    if (sensorChecker.isActive()) {
      // Device has gyroscope, use it for parallax effect
      sensorListener
          =new GyroListener((SensorManager) getContext()
              .getSystemService(
                  StringDecoder.decode("")),
              getContext());
      if (sensorListener!=null&&renderer!=null) {
        try {
          sensorListener.register();
          renderer.setSensorListener(sensorListener);
        } catch (Exception e) {
          // If register throws, setSensorListener is skipped, so the renderer keeps the null
          // listener and the preview has no parallax.
          e.getMessage();
        }
      }
    } else if (sensorChecker.isReady()) {
      // Device doesn't have gyroscope but has accelerometer
      sensorListener=
          new AccelerometerListener((SensorManager) getContext()
              .getSystemService(
                  StringDecoder.decode("")),
              getContext());

      if (sensorListener!=null&&renderer!=null) {
        try {
          sensorListener.register();
          renderer.setSensorListener(sensorListener);
        } catch (Exception e) {
          e.getMessage();
        }
      }
    }
  }

  @Override
  public void onDetachedFromWindow() {
    // The timer is stopped before the superclass tears down the GL thread.
    setRenderLoop(1);
    super.onDetachedFromWindow();
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
  }

  @Override
  public void onPause() {
    // Stop timer rendering when paused
    setRenderLoop(1);
    super.onPause();
  }

  @Override
  public void onResume() {
    // Resuming does not restart the timer; frames resume only when the renderer calls
    // onThemesReloaded.
    super.onResume();
  }

  /**
   * Called by the renderer; (re)starts the render loop
   */
  @Override
  public void onThemesReloaded() {
    // Passing 0 (re)starts the loop at the current frame cost.
    setRenderLoop(0);
  }

  @Override
  public void onWindowVisibilityChanged(int visibility) {
    // Only hiding stops the loop; becoming VISIBLE again does not restart it.
    if (visibility==View.INVISIBLE||visibility==View.GONE) {
      setRenderLoop(1);
    }
    super.onWindowVisibilityChanged(visibility);
  }

  // Clean up resources
  public void release() {
    // The timer is stopped first, so it issues no new render requests once the textures are being
    // released.
    setRenderLoop(1);

    if (renderer!=null) {
      renderer.releaseTextures();
    }

    if (sensorListener!=null) {
      try {
        sensorListener.unregister();
        sensorListener=null;
      } catch (Exception ignored) {
      }
    }
  }

  @Override
  public void surfaceChanged(SurfaceHolder surfaceHolder, int format,
      int width, int height) {
    // A size change stops the loop; it runs again only after onThemesReloaded.
    setRenderLoop(1);
    super.surfaceChanged(surfaceHolder, format, width, height);
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    super.surfaceCreated(holder);
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    super.surfaceDestroyed(holder);
  }
}

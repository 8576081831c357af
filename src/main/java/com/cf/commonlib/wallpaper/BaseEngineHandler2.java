/*
 * Holds the state of one wallpaper engine (its context, the WallpaperService.Engine, a name, the
 * current surface holder and a visibility flag) and offers lifecycle hooks that subclasses
 * override. A caller forwards the engine's callbacks to the matching on-methods. onSurfaceCreated
 * stores the holder and, outside preview, publishes this handler's name as the shared current
 * engine name in EngineHandleCommon. onDestroy drops the holder.
 */
package com.cf.commonlib.wallpaper;

import android.content.Context;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

public class BaseEngineHandler2 {
    private Context context;
    private WallpaperService.Engine serviceEngine;
    private String engineName;

    /**
     * Last value given to onVisibilityChanged or setVisible; unlike isVisible, it is not read from
     * the engine.
     */
    private boolean visible;

    public BaseEngineHandler2(Context context, WallpaperService.Engine serviceEngine, String engineName) {
        this.context = context;
        this.serviceEngine = serviceEngine;
        this.engineName = engineName;
    }


    public final Context getContext() {
        return context;
    }

    public final String getEngineName() {
        return engineName;
    }

    public final WallpaperService.Engine getServiceEngine() {
        return serviceEngine;
    }

    public final SurfaceHolder getSurfaceHolder() {
        return surfaceHolder;
    }

    public final boolean getVisible() {
        return visible;
    }

    /**
     * Set by onSurfaceCreated or setSurfaceHolder and cleared by onDestroy, so getSurfaceHolder
     * returns null before creation and after destruction.
     */
    private SurfaceHolder surfaceHolder;


    /**
     * Asks the engine on each call instead of caching a flag.
     */
    public boolean isPreView() {
        return serviceEngine.isPreview();
    }

    public boolean isVisible() {
        return serviceEngine.isVisible();
    }

    public final void setContext(Context context) {
        this.context = context;
    }
    public final void setServiceEngine(WallpaperService.Engine serviceEngine) {
        this.serviceEngine = serviceEngine;
    }
    public final void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
    }
    public final void setVisible(boolean visible) {
        this.visible = visible;
    }
    public final void setEngineName(String engineName) {
        this.engineName = engineName;
    }


    public void onCreate(SurfaceHolder holder){

    }

    public void onSurfaceCreated(SurfaceHolder holder){
        this.surfaceHolder = holder;
        // Preview engines return early, so they never overwrite the shared current engine name
        // that a non-preview engine published.
        if (serviceEngine.isPreview()) {
            return;
        }
        EngineHandleCommon.INSTANCE.setEngineName(engineName);
    }
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height){

    }

    public void onSurfaceDestroyed(SurfaceHolder holder) {

    }

    /**
     * Only records the flag; subclasses that override this must call super to keep getVisible
     * current.
     */
    public void onVisibilityChanged(boolean visible){
        this.visible = visible;
    }

    public void onTouchEvent(MotionEvent event){

    }

    public void onDestroy(){
        // Only the holder is released; context, engine and name stay set.
        surfaceHolder = null;
    }

    /**
     *
     * @param xOffset Offset of x
     * @param yOffset Offset of y
     * @param xOffsetStep A step of x
     * @param yOffsetStep A step of y
     * @param xPixelOffset Pixel offset of x
     * @param yPixelOffset Pixel offset of y
     */
    public void onOffsetsChanged(float xOffset, float yOffset,
                                 float xOffsetStep, float yOffsetStep,
                                 int xPixelOffset, int yPixelOffset){

    }

}

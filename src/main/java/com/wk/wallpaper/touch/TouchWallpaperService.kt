/*
 * Live wallpaper service that draws with a GLSurfaceView whose holder is redirected to the
 * wallpaper engine's surface. Touches are passed to a TouchWallpaperRenderer on the GL thread.
 * onSurfaceCreated builds the renderer, as the preview or desktop type, together with the view.
 * Visibility changes pause and resume GL rendering, and onSurfaceDestroyed detaches the view.
 * Touch handling dereferences surfaceView with !!, so it relies on onSurfaceCreated having run
 * first. The companion reports whether this service is the active system wallpaper.
 */
package com.wk.wallpaper.touch

import android.app.WallpaperManager
import android.content.Context
import android.opengl.GLSurfaceView
import android.service.wallpaper.WallpaperService
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceHolder

class TouchWallpaperService : WallpaperService() {

    /**
     * Every call to onCreateEngine replaces this reference, so it holds only the most recently
     * created engine.
     */
    private var engine: MagicEngine? = null

    override fun onCreateEngine(): Engine {
        return MagicEngine(this).also {
            engine = it
        }
    }

    /**
     * 壁纸引擎
     */
    inner class MagicEngine(val service: TouchWallpaperService) : Engine() {

        private var surfaceView: TouchSurfaceView? = null
        private var renderer: TouchWallpaperRenderer? = null

        override fun onTouchEvent(event: MotionEvent) {
            super.onTouchEvent(event)
            val action = event.action
            when {
                action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE -> {
                    // The event is copied because the queued runnable runs later on the GL thread,
                    // after onTouchEvent has returned. The copy is recycled once the renderer has
                    // used it.
                    val copy = MotionEvent.obtain(event)
                    // queueEvent runs the block on the GL thread, so the renderer is called from
                    // the same thread that draws.
                    surfaceView!!.queueEvent {
                        this@MagicEngine.handleTouch(this@MagicEngine, copy)
                        copy.recycle()
                    }
                }

                // ACTION_UP is the only action that ends a touch. ACTION_CANCEL and every other
                // action are ignored.
                action == MotionEvent.ACTION_UP -> {
                    surfaceView!!.queueEvent {
                        this@MagicEngine.releaseTouch(this@MagicEngine)
                    }
                }
            }
        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)

            // isPreview is true when the engine is shown in the wallpaper picker, and it selects
            // the PREVIEW renderer type.
            renderer = TouchWallpaperRenderer(service.applicationContext,
                    if (isPreview) TouchWallpaperRenderer.Type.PREVIEW else TouchWallpaperRenderer.Type.DESKTOP_WALLPAPER)

            val ctx = service.applicationContext
            surfaceView = TouchSurfaceView(this, ctx)
            surfaceView!!.apply {
                // This requests an OpenGL ES 2.0 context. It must be set before setRenderer, which
                // starts the GL thread.
                setEGLContextClientVersion(2)
                setRenderer(this@MagicEngine.renderer)
            }
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            surfaceView?.onDestroy()
            super.onSurfaceDestroyed(holder)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            if (visible) {
                surfaceView?.onResume()
            } else {
                surfaceView?.onPause()
            }
        }

        fun handleTouch(engine: MagicEngine, event: MotionEvent) {
            try {
                engine.renderer?.let {
                    it.onTouch(event.x, event.y)
                }
            } catch (ignore: Exception) {
                ignore.printStackTrace()
            }
        }

        fun releaseTouch(engine: MagicEngine) {
            engine.renderer?.release()
        }

        inner class TouchSurfaceView : GLSurfaceView {

            val engine: MagicEngine

            constructor(engine: MagicEngine, context: Context?) : super(context) {
                this.engine = engine
            }

            constructor(engine: MagicEngine, context: Context?, attrs: AttributeSet?) : super(context, attrs) {
                this.engine = engine
            }

            // 使用壁纸引擎的 Surface 进行绘制
            override fun getHolder(): SurfaceHolder {
                // GLSurfaceView gets its surface through getHolder(), so returning the engine's
                // holder makes it render onto the wallpaper surface.
                return this@MagicEngine.surfaceHolder
            }

            fun onDestroy() {
                // GLSurfaceView stops its GL thread in onDetachedFromWindow. This view is never
                // added to a window here, so that method is called directly.
                super.onDetachedFromWindow()
            }
        }
    }

    companion object {
        /**
         * 是否是当前壁纸
         *
         * @param context context
         * @return true: 是
         */
        @JvmStatic
        fun isCurrentWallpaper(context: Context?): Boolean {
            val mWallpaperManager = WallpaperManager.getInstance(context)

            if (mWallpaperManager != null) {
                val mWallpaperInfo = mWallpaperManager.wallpaperInfo
                // This returns true only when the active live wallpaper's service class name and
                // package name both match this app, compared case-insensitively. A null context,
                // or a null wallpaperInfo when no live wallpaper is set, returns false.
                if (mWallpaperInfo != null && context != null
                    && TouchWallpaperService::class.java.name.equals(mWallpaperInfo.serviceName, ignoreCase = true)
                    && context.packageName.equals(mWallpaperInfo.packageName, ignoreCase = true)) {
                    return true
                }
            }
            return false
        }
    }
}

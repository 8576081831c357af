package com.wk.wallpaper.touch

import android.content.Context
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.os.SystemClock
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * Renderer of the touch live wallpaper (TouchWallpaperService) and its preview: follows the finger
 * (onTouch while down or moving, release when lifted) and redraws the surface each frame.
 * The touch points and their times are kept for the frame that draws them.
 */
class TouchWallpaperRenderer(val context: Context, val type: Type) : GLSurfaceView.Renderer {

    enum class Type { PREVIEW, DESKTOP_WALLPAPER }

    class TouchPoint(val x: Float, val y: Float, val time: Long)

    private val points = ArrayList<TouchPoint>()
    private var width = 0
    private var height = 0

    /** True while a finger is down. */
    @Volatile
    var touching = false
        private set

    /** The touch trail so far (oldest first), in surface pixels. */
    fun getTouchPoints(): List<TouchPoint> = synchronized(points) { ArrayList(points) }

    fun onTouch(x: Float, y: Float) {
        touching = true
        synchronized(points) {
            points.add(TouchPoint(x, y, SystemClock.uptimeMillis()))
            while (points.size > MAX_POINTS) {
                points.removeAt(0)
            }
        }
    }

    fun release() {
        touching = false
        synchronized(points) { points.clear() }
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        GLES20.glClearColor(0f, 0f, 0f, 1f)
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        this.width = width
        this.height = height
        GLES20.glViewport(0, 0, width, height)
    }

    override fun onDrawFrame(gl: GL10?) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
    }

    companion object {
        private const val MAX_POINTS = 64
    }
}

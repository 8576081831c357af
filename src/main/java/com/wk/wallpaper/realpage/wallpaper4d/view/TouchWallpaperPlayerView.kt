package com.wk.wallpaper.realpage.wallpaper4d.view

import android.annotation.SuppressLint
import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.view.MotionEvent
import com.wk.wallpaper.touch.TouchWallpaperRenderer

/**
 * The touch wallpaper's preview on TouchPreviewActivity: the wallpaper's own renderer in preview
 * mode, given the touches as the live wallpaper engine (TouchWallpaperService) gives them.
 */
class TouchWallpaperPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : GLSurfaceView(context, attrs) {

    val renderer = TouchWallpaperRenderer(context.applicationContext, TouchWallpaperRenderer.Type.PREVIEW)

    init {
        setEGLContextClientVersion(2)
        setRenderer(renderer)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> queueEvent { renderer.onTouch(x, y) }
            MotionEvent.ACTION_UP -> queueEvent { renderer.release() }
        }
        return true
    }
}

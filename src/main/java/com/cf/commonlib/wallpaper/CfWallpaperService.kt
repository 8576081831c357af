package com.cf.commonlib.wallpaper

import android.content.Intent
import android.service.wallpaper.WallpaperService
import android.view.MotionEvent
import android.view.SurfaceHolder

/**
 * @description 动态壁纸封装类
 */
open class CfWallpaperService : WallpaperService() {

    companion object {
        const val TAG = "LiveWallpaperService"
    }

    override fun onCreate() {
        super.onCreate()
        val message = "${javaClass.simpleName} onCreate"
    }

    override fun onDestroy() {
        super.onDestroy()
        val message = "${javaClass.simpleName} onDestroy"
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }


    override fun onCreateEngine(): Engine? {
        return null //不需要实现，在HandlerEngine中
    }

    abstract inner class HandlerEngine : Engine() {

        private val engineHandler: BaseEngineHandler2 by lazy {
            buildEngineHandler()
        }

        abstract fun buildEngineHandler(): BaseEngineHandler2

        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            engineHandler.onCreate(surfaceHolder)
        }

        override fun onDestroy() {
            super.onDestroy()
            engineHandler.onDestroy()
        }

        override fun onOffsetsChanged(
            xOffset: Float, yOffset: Float,
            xOffsetStep: Float, yOffsetStep: Float,
            xPixelOffset: Int, yPixelOffset: Int
        ) {
            super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset)
            engineHandler.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset)
        }

        override fun onSurfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            super.onSurfaceChanged(holder, format, width, height)
            engineHandler.onSurfaceChanged(holder, format, width, height)
        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            engineHandler.onSurfaceCreated(holder)
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            super.onSurfaceDestroyed(holder)
            engineHandler.onSurfaceDestroyed(holder)
        }

        override fun onTouchEvent(event: MotionEvent) {
            super.onTouchEvent(event)
            engineHandler.onTouchEvent(event)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)

            engineHandler.onVisibilityChanged(visible)
        }
    }


}

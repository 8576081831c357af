/*
 * Shows a full-screen, bottom-anchored dialog that plays a bundled tutorial video on a
 * SurfaceView. onCreate styles the window, wires the confirm and close buttons to dismiss the
 * dialog and report click events, and reports a show event. It then builds a MediaPlayer from a
 * URI made with the package name and prepares it synchronously. The surface callback attaches the
 * player's display once the surface exists, focus changes start or pause playback, and detaching
 * from the window releases the player.
 */
package com.wk.ai

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.EventTracker
import unnamed.Logger
import unnamed.StringDecoder

class AICreateVideoTutorialDialog(context: Context) : AppCompatDialog(context) {
    /**
     * Null until onCreate creates it; every later use goes through a safe call, so handlers do
     * nothing while it is null.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var surfaceHolder: SurfaceHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            // Clearing the decor padding lets the MATCH_PARENT size below reach the screen edges.
            decorView?.setPadding(0, 0, 0, 0)  // 移除所有 padding
            attributes = attributes?.apply {
                gravity = Gravity.BOTTOM         // 底部对齐
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
            setWindowAnimations(R.style.bottomShow)
            // 透明背景
            setBackgroundDrawableResource(android.R.color.transparent)
        }
        setContentView(R.layout.dialog_ai_create_video_tutorial)
        // Both buttons dismiss the dialog and report the click to the auto-track helper; confirm
        // dismisses before tracking, close tracks before dismissing.
        findViewById<View>(R.id.btn_confirm)?.setOnClickListener { view ->
            dismiss()
            EventTracker.trackPopClick(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener { view ->
            EventTracker.trackPopClick(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        EventTracker.trackPopShow(StringDecoder.decode(""))
        try {
            // If the view is missing, the !! below throws inside the try, so setup stops and the
            // catch handles it.
            val videoView = findViewById<SurfaceView>(R.id.iv_video)
            mediaPlayer = MediaPlayer()
            val rawId: Int = R.raw.ai_video
            Logger.log(StringDecoder.decode("") + rawId)
            mediaPlayer?.setDataSource(
                context,
                Uri.parse(
                    StringDecoder.decode("")
                        + context.packageName
                        + StringDecoder.decode("")
                )
            )
            // The display is set only in surfaceCreated, because the surface may not exist yet
            // while onCreate runs.
            surfaceHolder = videoView!!.holder.also { holder ->
                holder?.addCallback(SurfaceCallback())
            }
            mediaPlayer?.prepare()
            mediaPlayer?.setOnPreparedListener {
                mediaPlayer?.start()
                mediaPlayer?.isLooping = true
            }
        } catch (e: Exception) {
            // Setup failures are only printed; the dialog stays open and its buttons still work.
            e.printStackTrace()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        try {
            // Exceptions from release are swallowed so detaching always completes.
            mediaPlayer?.release()
        } catch (e: Exception) {
        }
    }

    inner class SurfaceCallback : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
            mediaPlayer?.setDisplay(holder)
        }

        override fun surfaceChanged(
            holder: SurfaceHolder,
            format: Int,
            width: Int,
            height: Int
        ) {
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
        }
    }

    /**
     * Playback resumes when the dialog regains focus and pauses while another window holds focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        mediaPlayer?.let { player ->
            if (hasFocus) {
                player.start()
            } else {
                player.pause()
            }
        }
    }
}

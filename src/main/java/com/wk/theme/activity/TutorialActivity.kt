/*
 * Tutorial screen that plays one video. setupVideoView creates a VideoPlayView, appends it to the
 * content root, shows it once loading completes and starts playback from a fixed decoded URL.
 * onResume resumes the player, onPause pauses it and onDetachedFromWindow releases it. The nested
 * listener only logs state changes, and it also reports errors to ActionTracker.
 */
package com.wk.theme.activity

import android.view.LayoutInflater
import android.view.ViewGroup

import com.telravik.tool.base.activity.AbstractActivity
import com.wk.theme.R
import com.wk.theme.databinding.ActivityTutorialBinding
import com.wk.wallpaper.realpage.details.view.VideoPlayView

import unnamed.ActionTracker
import unnamed.Logger
import unnamed.StatusBarHelper
import unnamed.StringDecoder.decode

class TutorialActivity : AbstractActivity<ActivityTutorialBinding>(){

    /**
     * Assigned in setupVideoView. That method must run before the lifecycle callbacks below use
     * this field.
     */
    private lateinit var videoPlayView: VideoPlayView

    override fun inflateBinding(inflater: LayoutInflater): ActivityTutorialBinding {
        return ActivityTutorialBinding.inflate(inflater)
    }

    override fun onLayoutReady() {
    }

    override fun setupVideoView() {
        StatusBarHelper.setDarkMode(this,false)
        videoPlayView=VideoPlayView(this)
        videoPlayView.setOnVideoStateListener(VideoStateListener())
        // The player is appended as the last child of the view with id R.id.content.
        val contentRoot = findViewById<ViewGroup>(R.id.content)
        contentRoot.addView(videoPlayView)
        // The call to show is deferred until the load-complete callback fires.
        videoPlayView.setLoadCompleteListener {
            videoPlayView.show()
        }
        videoPlayView.playUrl(decode(""))
    }

    class VideoStateListener : VideoPlayView.VideoStateListener {

        override fun onAudioStart(code: Int) {
            Logger.debug(decode(""),decode(""))
        }

        override fun onBufferingStart(code: Int) {
            Logger.debug(decode(""),decode(""))
        }

        override fun onVideoStart(code: Int) {
            Logger.debug(decode(""),decode(""))
        }

        override fun onBufferingEnd(code: Int) {
            Logger.debug(decode(""),decode(""))
        }

        override fun onHidden() {
            Logger.debug(decode(""),decode(""))
        }

        override fun onRenderingStart(code: Int) {
            Logger.debug(decode(""),decode(""))
        }

        override fun onError(errCode: Int, errMsg: String) {
            Logger.debug(decode(""),decode("")+errCode)
            // The report text is the message, a colon and the code, so message "net" with code 3
            // gives "net:3".
            ActionTracker.report(errMsg+":"+errCode)
        }

        override fun onShown() {
            Logger.debug(decode(""),decode(""))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        videoPlayView.releasePlayer()
    }

    override fun onResume() {
        super.onResume()
        videoPlayView.resumePlayback()
    }

    override fun onPause() {
        super.onPause()
        videoPlayView.pauseIfPlaying()
    }

}

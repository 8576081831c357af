/*
 * Shows a full-screen, bottom-anchored exit confirmation dialog and loads an ad into
 * fl_ad_container each time it is shown. The constructor sets up the window, picks a layout from a
 * build check and the user's nature status, and blocks cancelling, so only the dialog's own
 * buttons close it. onCreate wires the exit, cancel and close buttons, each sending a click event,
 * and in one build mode hides cancel and reshapes the layout. show triggers loadAd, which replaces
 * any earlier ad handler, and that handler is destroyed when the dialog leaves the window.
 */
package com.wp.host.module.main.dialog

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.telravik.tool.base.ext.setStyledText
import com.wp.host.R
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler

import unnamed.AccountUtil
import unnamed.AdConfig
import unnamed.AdEnabledChecker
import unnamed.AdLoadListener2
import unnamed.BuildCodeChecks
import unnamed.EventTracker
import unnamed.ExitNativeAdRender
import unnamed.StringDecoder

class ExitDialog(activity: Activity) : AppCompatDialog(activity) {
    /**
     * Assigned at the end of init and later used to finish the host screen and to display the ad.
     */
    val activity: Activity

    /**
     * Created anew in each loadAd call and destroyed before the next load or on detach.
     */
    private var adHandler: XYAdHandler? = null

    init {
        val window = window
        if (window != null) {
            // Zero padding and MATCH_PARENT in both directions make the content fill the screen.
            window.decorView.setPadding(0, 0, 0, 0)
            val attrs = window.attributes
            attrs.gravity = Gravity.BOTTOM
            attrs.width = ViewGroup.LayoutParams.MATCH_PARENT
            attrs.height = ViewGroup.LayoutParams.MATCH_PARENT
            // The slide-in animation is skipped in that build mode.
            if (!BuildCodeChecks.isModeBuild110758()) {
                window.setWindowAnimations(R.style.bottomShow)
            }
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.setAttributes(attrs)
        }
        // Window features must be requested before setContentView, so this call comes first.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        // dialog_exit is used unless the user is a nature user and isBuild110712 is false.
        if (BuildCodeChecks.isBuild110712() || !AccountUtil.isNatureUser()) {
            this.setContentView(R.layout.dialog_exit)
        } else {
            this.setContentView(R.layout.dialog_exit_nature)
        }
        // Back presses and outside touches are ignored.
        this.setCancelable(false)
        this.setCanceledOnTouchOutside(false)
        this.activity = activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe calls skip wiring a button that the chosen layout lacks.
        findViewById<View>(R.id.btn_exit)?.setOnClickListener { view ->
            EventTracker.trackPopClick(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            dismiss()
            // Exiting both closes the dialog and finishes the activity that opened it.
            activity.finish()
        }

        // The cancel button id comes from a different module's R class.
        findViewById<View>(com.wk.ai.R.id.btn_cancel)?.setOnClickListener { view ->
            EventTracker.trackPopClick(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            dismiss()
        }


        findViewById<View>(R.id.iv_close)?.setOnClickListener { view ->
            EventTracker.trackPopClick(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            dismiss()
        }

        if (BuildCodeChecks.isModeBuild110758()) {
            findViewById<View>(com.wk.ai.R.id.btn_cancel)?.visibility = View.GONE
            // If the exit button is missing, the function returns and the guideline and content
            // changes below are skipped; each later ?: return stops the remaining steps in the
            // same way.
            findViewById<TextView>(R.id.btn_exit)?.run {
                setStyledText(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                )
                setTextColor(Color.parseColor(StringDecoder.decode("")))
            } ?: return

            // A percent of 1 moves the guideline to the far edge.
            findViewById<Guideline>(R.id.guideline)?.setGuidelinePercent(1f) ?: return

            findViewById<View>(R.id.cl_content)?.run {
                val layoutParams =
                    layoutParams ?: throw NullPointerException(StringDecoder.decode(""))
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    // 0 is ConstraintLayout's parent id, so the content's top is pinned to the
                    // parent's top; the params are then assigned back so the change takes effect.
                    topToTop = 0
                }
                this.layoutParams = layoutParams
            } ?: return
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the ad handler once the dialog is off screen.
        adHandler?.destroy()
    }

    override fun show() {
        super.show()
        // Every show starts a fresh ad load and sends a show event.
        loadAd()

        EventTracker.trackPopShow(StringDecoder.decode(""))
    }

    private fun loadAd() {
        // When ads are blocked, no handler is created and the container keeps its layout
        // visibility.
        if (AdEnabledChecker.isAdBlocked()) {
            return
        }

        // Any handler from an earlier show is destroyed before it is replaced.
        adHandler?.destroy()

        val adConfig = AdConfig()
        adConfig.setAdContainer(findViewById<ViewGroup>(R.id.fl_ad_container))
        // 样式 51 使用自定义原生广告渲染
        adConfig.setRenderFactory { adStyle, context, group, _ ->
            when (adStyle) {
                // Style 51 is drawn by the custom exit renderer; every other style gets null.
                51 -> ExitNativeAdRender(context, group)
                else -> null
            }
        }

        adHandler = XYAdHandler(
            context,
            XYAdRequest(StringDecoder.decode("")),
            adConfig
        ).apply {
            setAdListener(object : AdLoadListener2() {
                override fun onAdLoaded() {
                    // The container becomes visible only after a load, and the ad is shown only
                    // while the activity is neither finishing nor destroyed.
                    findViewById<View>(R.id.fl_ad_container)!!.visibility = View.VISIBLE
                
                    super.onAdLoaded()
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        adHandler?.show(activity)
                    }
                }

                override fun onAdClosed() {
                    super.onAdClosed()

                    // The container is hidden again when the ad is closed.
                    findViewById<View>(R.id.fl_ad_container)!!.visibility = View.GONE
                }
            })
        }

        // Starts the request, and the listener above then controls the container's visibility.
        adHandler?.load()
    }
}

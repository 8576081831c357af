/*
 * Builds the settings screen: it restyles the header and log-out button according to build checks,
 * wires the feedback, privacy, about, cache and log-out rows, and shows the current cache size.
 * initViews does all the setup in a fixed order: status bar and page tracking, then styling, then
 * row listeners, then the cache label, and last the log-out visibility. The cache and log-out taps
 * each build a new NormalDialog whose Callback2 listener does the work. Cache clearing calls
 * ImageLoader's clearCache on a background thread and then rewrites tv_cache on the main thread.
 * Log-out hides the button, calls AccountManager.logout and shows a toast.
 */
package com.wk.wallpaper.realpage.setting

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.telravik.tool.base.activity.AbstractActivity
import com.telravik.tool.base.ext.applyStyle
import com.noober.background.drawable.DrawableCreator
import com.wk.wallpaper.R
import com.wk.wallpaper.realpage.aboutus.AboutusActivity
import com.wk.wallpaper.realpage.dialog.NormalDialog
import unnamed.AccountManager
import unnamed.AccountUtil
import unnamed.ApkEntryReader
import unnamed.BuildCodeChecks
import unnamed.Callback2
import unnamed.CacheManager
import unnamed.DensityUtil2
import unnamed.DensityUtils
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.Logger
import unnamed.PrivacyPageLauncher
import unnamed.StatusBarHelper
import unnamed.StringDecoder
import unnamed.ThreadUtils2

/**
 * The ARouter path lets other code open this screen by route string instead of by class reference.
 */
@Route(path = "/wallpaper/setting")
class LazySettingActivity : AbstractActivity<com.wk.wallpaper.databinding.ActivitySettingRealBinding>() {

    /**
     * Inflates the generated binding from the given inflater; every binding.* view used in
     * initViews and the dialogs comes from this instance.
     */
    override fun createBinding(inflater: android.view.LayoutInflater): com.wk.wallpaper.databinding.ActivitySettingRealBinding {
        return com.wk.wallpaper.databinding.ActivitySettingRealBinding.inflate(inflater)
    }

    override fun initViews() {
        StatusBarHelper.setLightStatusBar(this, false)
        EventTracker.trackPageView(StringDecoder.decode(""))

        binding.ivBack.setOnClickListener { onBackClick() }

        // Both conditions must hold for this text change, and the block below runs afterwards, so
        // a build matching both blocks ends up with the second text.
        if (BuildCodeChecks.isFeedbackTextBuild() && ApkEntryReader.getDeviceId(this) == StringDecoder.decode("")) {
            binding.tvFeedbackConnect.text = StringDecoder.decode("")
        }
        if (BuildCodeChecks.isModeBuild110723() || BuildCodeChecks.isModeBuild110725()) {
            binding.tvFeedbackConnect.text = StringDecoder.decode("")
        }

        // This back icon applies only outside isBuild110712 for VIP users; the 110747 and 110748
        // branches below set ivBack again, so on those builds their icon wins.
        if (!BuildCodeChecks.isBuild110712() && AccountUtil.isVipUser()) {
            binding.ivBack.setImageResource(R.drawable.ic_sys_back_nature)
        }

        // Only the first matching check in this else-if chain runs, so a build satisfying two
        // checks gets the earlier branch's styling; order matters when adding a branch.
        if (BuildCodeChecks.isModeBuild110758()) {
            binding.tvLogOut.applyStyle(StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""))
            // The text color is set after applyStyle so this call decides the final color.
            binding.tvLogOut.setTextColor(android.graphics.Color.parseColor(StringDecoder.decode("")))
        } else if (BuildCodeChecks.isModeBuild110734()) {
            binding.constraintLayout.setBackgroundColor(android.graphics.Color.parseColor(StringDecoder.decode("")))
            // Four DensityUtil2 dimensions give the corner radii; this branch also adds a stroke,
            // unlike the neighbouring solid-fill branches.
            val builder = DrawableCreator.Builder()
            builder.setCornersRadius(
                DensityUtil2.getDimension(StringDecoder.decode("")),
                DensityUtil2.getDimension(StringDecoder.decode("")),
                DensityUtil2.getDimension(StringDecoder.decode("")),
                DensityUtil2.getDimension(StringDecoder.decode(""))
            )
            builder.setSolidColor(android.graphics.Color.parseColor(StringDecoder.decode("")))
            builder.setStrokeColor(android.graphics.Color.parseColor(StringDecoder.decode("")))
            builder.setStrokeWidth(DensityUtil2.getDimension(StringDecoder.decode("")))
            val drawable: Drawable = builder.build()
            binding.tvLogOut.background = drawable
            binding.tvLogOut.setTextColor(android.graphics.Color.parseColor(StringDecoder.decode("")))
            // Clearing llFunction's background lets the new constraintLayout color show through
            // the function rows.
            binding.llFunction.background = null
        } else if (BuildCodeChecks.isModeBuild110746()) {
            binding.constraintLayout.setBackgroundColor(android.graphics.Color.parseColor(StringDecoder.decode("")))
            val builder = DrawableCreator.Builder()
            builder.setCornersRadius(
                DensityUtil2.getDimension(StringDecoder.decode("")),
                DensityUtil2.getDimension(StringDecoder.decode("")),
                DensityUtil2.getDimension(StringDecoder.decode("")),
                DensityUtil2.getDimension(StringDecoder.decode(""))
            )
            builder.setSolidColor(android.graphics.Color.parseColor(StringDecoder.decode("")))
            val drawable: Drawable = builder.build()
            binding.tvLogOut.background = drawable
            binding.tvLogOut.setTextColor(android.graphics.Color.parseColor(StringDecoder.decode("")))
            binding.llFunction.background = null
        } else if (BuildCodeChecks.isModeBuild110742()) {
            // Only drawable building is guarded here: if Color.parseColor throws
            // IllegalArgumentException, the error is logged and tvLogOut keeps its layout
            // background. The text color line after the catch is unguarded.
            try {
                val builder = DrawableCreator.Builder()
                builder.setCornersRadius(
                    DensityUtil2.getDimension(StringDecoder.decode("")),
                    DensityUtil2.getDimension(StringDecoder.decode("")),
                    DensityUtil2.getDimension(StringDecoder.decode("")),
                    DensityUtil2.getDimension(StringDecoder.decode(""))
                )
                builder.setGradientColor(
                    android.graphics.Color.parseColor(StringDecoder.decode("")),
                    android.graphics.Color.parseColor(StringDecoder.decode(""))
                )
                builder.setGradientAngle(0)
                val drawable: Drawable = builder.build()
                binding.tvLogOut.background = drawable
            } catch (e: Exception) {
                // e.message may be null, and Kotlin string concatenation then appends the text
                // "null".
                Logger.error(StringDecoder.decode("") + e.message)
            }
            binding.tvLogOut.setTextColor(android.graphics.Color.parseColor(StringDecoder.decode("")))
        } else if (BuildCodeChecks.isModeBuild110747()) {
            // This branch uses packaged resources instead of DrawableCreator, so no color strings
            // are parsed for the background.
            binding.ivBack.setImageResource(R.drawable.ic_sys_back_cool)
            binding.tvLogOut.setBackgroundResource(R.mipmap.wireframe_blue)
            binding.tvLogOut.setTextColor(android.graphics.Color.parseColor(StringDecoder.decode("")))
        } else if (BuildCodeChecks.isModeBuild110735()) {
            // Branches 110735 and 110749 run the same steps: title color, page background, guarded
            // solid drawable, then text color. Only their decoded values could differ.
            binding.tvTitle.setTextColor(android.graphics.Color.parseColor(StringDecoder.decode("")))
            binding.constraintLayout.setBackgroundColor(android.graphics.Color.parseColor(StringDecoder.decode("")))
            try {
                val builder = DrawableCreator.Builder()
                builder.setCornersRadius(
                    DensityUtil2.getDimension(StringDecoder.decode("")),
                    DensityUtil2.getDimension(StringDecoder.decode("")),
                    DensityUtil2.getDimension(StringDecoder.decode("")),
                    DensityUtil2.getDimension(StringDecoder.decode(""))
                )
                builder.setSolidColor(android.graphics.Color.parseColor(StringDecoder.decode("")))
                val drawable: Drawable = builder.build()
                binding.tvLogOut.background = drawable
            } catch (e: Exception) {
                Logger.error(StringDecoder.decode("") + e.message)
            }
            binding.tvLogOut.setTextColor(android.graphics.Color.parseColor(StringDecoder.decode("")))
        } else if (BuildCodeChecks.isModeBuild110749()) {
            binding.tvTitle.setTextColor(android.graphics.Color.parseColor(StringDecoder.decode("")))
            binding.constraintLayout.setBackgroundColor(android.graphics.Color.parseColor(StringDecoder.decode("")))
            try {
                val builder = DrawableCreator.Builder()
                builder.setCornersRadius(
                    DensityUtil2.getDimension(StringDecoder.decode("")),
                    DensityUtil2.getDimension(StringDecoder.decode("")),
                    DensityUtil2.getDimension(StringDecoder.decode("")),
                    DensityUtil2.getDimension(StringDecoder.decode(""))
                )
                builder.setSolidColor(android.graphics.Color.parseColor(StringDecoder.decode("")))
                val drawable: Drawable = builder.build()
                binding.tvLogOut.background = drawable
            } catch (e: Exception) {
                Logger.error(StringDecoder.decode("") + e.message)
            }
            binding.tvLogOut.setTextColor(android.graphics.Color.parseColor(StringDecoder.decode("")))
        } else if (BuildCodeChecks.isModeBuild110745()) {
            // Unlike most drawable branches, 110745 leaves constraintLayout's background as the
            // layout defines it.
            val builder = DrawableCreator.Builder()
            builder.setCornersRadius(
                DensityUtil2.getDimension(StringDecoder.decode("")),
                DensityUtil2.getDimension(StringDecoder.decode("")),
                DensityUtil2.getDimension(StringDecoder.decode("")),
                DensityUtil2.getDimension(StringDecoder.decode(""))
            )
            builder.setSolidColor(android.graphics.Color.parseColor(StringDecoder.decode("")))
            val drawable: Drawable = builder.build()
            binding.tvLogOut.background = drawable
            binding.tvLogOut.setTextColor(android.graphics.Color.parseColor(StringDecoder.decode("")))
        } else if (BuildCodeChecks.isModeBuild110748()) {
            binding.ivBack.setImageResource(R.drawable.ic_sys_back_goodtime_2)
            val builder = DrawableCreator.Builder()
            builder.setCornersRadius(
                DensityUtil2.getDimension(StringDecoder.decode("")),
                DensityUtil2.getDimension(StringDecoder.decode("")),
                DensityUtil2.getDimension(StringDecoder.decode("")),
                DensityUtil2.getDimension(StringDecoder.decode(""))
            )
            builder.setStrokeColor(android.graphics.Color.parseColor(StringDecoder.decode("")))
            // The stroke width is 1dp converted by DensityUtils.dp2px and widened to float, rather
            // than read through DensityUtil2 as in the 110734 branch.
            builder.setStrokeWidth(DensityUtils.dp2px(1f).toFloat())
            builder.setSolidColor(android.graphics.Color.parseColor(StringDecoder.decode("")))
            val drawable: Drawable = builder.build()
            binding.tvLogOut.background = drawable
            binding.tvLogOut.setTextColor(android.graphics.Color.parseColor(StringDecoder.decode("")))
        } else if (BuildCodeChecks.isModeBuild110750()) {
            // Branches 110750, 110752, 110754 and 110751 repeat the same four steps: page
            // background, rounded solid drawable, assign, text color.
            binding.constraintLayout.setBackgroundColor(android.graphics.Color.parseColor(StringDecoder.decode("")))
            val builder = DrawableCreator.Builder()
            builder.setCornersRadius(
                DensityUtil2.getDimension(StringDecoder.decode("")),
                DensityUtil2.getDimension(StringDecoder.decode("")),
                DensityUtil2.getDimension(StringDecoder.decode("")),
                DensityUtil2.getDimension(StringDecoder.decode(""))
            )
            builder.setSolidColor(android.graphics.Color.parseColor(StringDecoder.decode("")))
            val drawable: Drawable = builder.build()
            binding.tvLogOut.background = drawable
            binding.tvLogOut.setTextColor(android.graphics.Color.parseColor(StringDecoder.decode("")))
        } else if (BuildCodeChecks.isModeBuild110752()) {
            binding.constraintLayout.setBackgroundColor(android.graphics.Color.parseColor(StringDecoder.decode("")))
            val builder = DrawableCreator.Builder()
            builder.setCornersRadius(
                DensityUtil2.getDimension(StringDecoder.decode("")),
                DensityUtil2.getDimension(StringDecoder.decode("")),
                DensityUtil2.getDimension(StringDecoder.decode("")),
                DensityUtil2.getDimension(StringDecoder.decode(""))
            )
            builder.setSolidColor(android.graphics.Color.parseColor(StringDecoder.decode("")))
            val drawable: Drawable = builder.build()
            binding.tvLogOut.background = drawable
            binding.tvLogOut.setTextColor(android.graphics.Color.parseColor(StringDecoder.decode("")))
        } else if (BuildCodeChecks.isModeBuild110754()) {
            binding.constraintLayout.setBackgroundColor(android.graphics.Color.parseColor(StringDecoder.decode("")))
            val builder = DrawableCreator.Builder()
            builder.setCornersRadius(
                DensityUtil2.getDimension(StringDecoder.decode("")),
                DensityUtil2.getDimension(StringDecoder.decode("")),
                DensityUtil2.getDimension(StringDecoder.decode("")),
                DensityUtil2.getDimension(StringDecoder.decode(""))
            )
            builder.setSolidColor(android.graphics.Color.parseColor(StringDecoder.decode("")))
            val drawable: Drawable = builder.build()
            binding.tvLogOut.background = drawable
            binding.tvLogOut.setTextColor(android.graphics.Color.parseColor(StringDecoder.decode("")))
        } else if (BuildCodeChecks.isModeBuild110751()) {
            binding.constraintLayout.setBackgroundColor(android.graphics.Color.parseColor(StringDecoder.decode("")))
            val builder = DrawableCreator.Builder()
            builder.setCornersRadius(
                DensityUtil2.getDimension(StringDecoder.decode("")),
                DensityUtil2.getDimension(StringDecoder.decode("")),
                DensityUtil2.getDimension(StringDecoder.decode("")),
                DensityUtil2.getDimension(StringDecoder.decode(""))
            )
            builder.setSolidColor(android.graphics.Color.parseColor(StringDecoder.decode("")))
            val drawable: Drawable = builder.build()
            binding.tvLogOut.background = drawable
            binding.tvLogOut.setTextColor(android.graphics.Color.parseColor(StringDecoder.decode("")))
        }

        // These rows are looked up with findViewById instead of binding. Each id must exist in the
        // inflated layout, or the lookup returns null and setOnClickListener throws.
        findViewById<RelativeLayout>(R.id.rl_feedback).setOnClickListener { onFeedbackClick() }

        findViewById<RelativeLayout>(R.id.rl_privacyPolicy).setOnClickListener { onPrivacyPolicyClick() }

        findViewById<RelativeLayout>(R.id.rl_about_us).setOnClickListener { onAboutUsClick() }

        val tvCache = findViewById<TextView>(R.id.tv_cache)
        // The size is read once when the screen opens and is not recomputed later; clearing only
        // overwrites the label with fixed text.
        tvCache.setText(CacheManager.getInstance().getCacheSize(this))
        findViewById<RelativeLayout>(R.id.rl_cache).setOnClickListener { onCacheClick() }

        // For 110758 this runs the same applyStyle and text-color calls a second time, after the
        // row listeners are attached.
        if (BuildCodeChecks.isModeBuild110758()) {
            binding.tvLogOut.applyStyle(StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""))
            binding.tvLogOut.setTextColor(android.graphics.Color.parseColor(StringDecoder.decode("")))
        }
        // The visibility matrix: logged out gives GONE; logged in, isAnyOfGroupB and not VIP gives
        // GONE; any other logged-in case gives VISIBLE.
        if (AccountManager.isLoggedIn()) {
            if (BuildCodeChecks.isAnyOfGroupB() && !AccountUtil.isVipUser()) {
                findViewById<TextView>(R.id.tv_logOut).setVisibility(View.GONE)
            } else {
                findViewById<TextView>(R.id.tv_logOut).setVisibility(View.VISIBLE)
            }
        } else {
            findViewById<TextView>(R.id.tv_logOut).setVisibility(View.GONE)
        }
        // The listener is attached whatever the visibility, but a GONE view receives no taps.
        findViewById<TextView>(R.id.tv_logOut).setOnClickListener { onLogoutClick() }
    }

    /**
     * Nothing is loaded here; the cache size and log-in state are read in initViews.
     */
    override fun initData() {}

    private fun onBackClick() {
        finish()
    }

    /**
     * The feedback row hands off to PrivacyPageLauncher.openChildPrivacy with this activity as
     * context.
     */
    private fun onFeedbackClick() {
        PrivacyPageLauncher.openChildPrivacy(this)
    }

    private fun onPrivacyPolicyClick() {
        PrivacyPageLauncher.openThirdPartyList(this)
    }

    private fun onAboutUsClick() {
        startActivity(Intent(this, AboutusActivity::class.java))
    }

    private fun onCacheClick() {
        // A new dialog is built on every tap, so listener and texts never carry over from an
        // earlier tap.
        val normalDialog = NormalDialog(this, StringDecoder.decode(""))
        normalDialog.setTitle(StringDecoder.decode(""))

        // The top image is shown on isBuild110712 or for non-VIP users and hidden only for VIP
        // users on other builds. onLogoutClick uses the same split.
        if (BuildCodeChecks.isBuild110712() || !AccountUtil.isVipUser()) {
            normalDialog.setTopBgImage(R.drawable.bg_dialog_clean)
            normalDialog.setTopBgVisible(true)
        } else {
            normalDialog.setTopBgVisible(false)
        }

        // The themed builds below swap the button texts, so clearing hangs on the other button
        if (!BuildCodeChecks.isModeBuild110758() && !BuildCodeChecks.isModeBuild110734() && !BuildCodeChecks.isModeBuild110746() && !BuildCodeChecks.isModeBuild110742()) {
            normalDialog.setConfirmText(StringDecoder.decode(""))
            normalDialog.setCancelText(StringDecoder.decode(""))
            normalDialog.setOnDialogListener(object : Callback2 {
                override fun onFailure() {
                    // clearCache is called off the main thread. The label update is posted back
                    // with runOnMain because Android views may only be changed on the UI thread.
                    ThreadUtils2.runOnBackground { clearCacheAndUpdate() }
                }

                override fun onSuccess() {}
                override fun onCancel() {}

                // this@LazySettingActivity is needed because a bare this inside the object
                // expression would be the Callback2 listener, not the activity.
                private fun clearCacheAndUpdate() {
                    ImageLoader.with(this@LazySettingActivity).clearCache()
                    ThreadUtils2.runOnMain {
                        setCacheCleared()
                    }
                }

                // findViewById resolves to the activity because the listener object has no such
                // method; the label gets fixed decoded text rather than a fresh CacheManager size.
                private fun setCacheCleared() {
                    val tvCache = findViewById<TextView>(R.id.tv_cache)
                    tvCache.setText(StringDecoder.decode(""))
                }
            })
        } else {
            // The cancel and confirm texts are set in the opposite order here, and clearing is
            // tied to onSuccess instead of onFailure.
            normalDialog.setCancelText(StringDecoder.decode(""))
            normalDialog.setConfirmText(StringDecoder.decode(""))
            normalDialog.setOnDialogListener(object : Callback2 {
                override fun onSuccess() {
                    ThreadUtils2.runOnBackground { clearCacheAndUpdate() }
                }

                override fun onFailure() {}

                override fun onCancel() {}

                private fun clearCacheAndUpdate() {
                    ImageLoader.with(this@LazySettingActivity).clearCache()
                    ThreadUtils2.runOnMain {
                        setCacheCleared()
                    }
                }

                private fun setCacheCleared() {
                    val tvCache = findViewById<TextView>(R.id.tv_cache)
                    tvCache.setText(StringDecoder.decode(""))
                }
            })
        }
        // show comes last so the texts, background and listener are all in place before the dialog
        // appears.
        normalDialog.show()
    }

    private fun onLogoutClick() {
        val normalDialog = NormalDialog(this, StringDecoder.decode(""))
        normalDialog.setTitle(StringDecoder.decode(""))
        // VIP users outside isBuild110712 get no top image; everyone else gets bg_dialog_logout.
        if (AccountUtil.isVipUser() && !BuildCodeChecks.isBuild110712()) {
            normalDialog.setTopBgVisible(false)
        } else {
            normalDialog.setTopBgVisible(true)
            normalDialog.setTopBgImage(R.drawable.bg_dialog_logout)
        }
        normalDialog.setConfirmText(StringDecoder.decode(""))
        normalDialog.setCancelText(StringDecoder.decode(""))
        normalDialog.setOnDialogListener(object : Callback2 {
            override fun onSuccess() {
                // The button is hidden before logout runs, so the screen never offers log-out
                // again after it is confirmed; the result of AccountManager.logout is not checked.
                val tvLogOut = findViewById<TextView>(R.id.tv_logOut)
                tvLogOut.setVisibility(View.GONE)
                AccountManager.logout()
                ToastUtils.showShort(StringDecoder.decode(""))
            }

            // Declining or dismissing the dialog leaves the account and the button untouched.
            override fun onFailure() {}
            override fun onCancel() {}
        })
        normalDialog.show()
    }
}

/*
 * Shows a screen of on/off switches and keeps each switch in step with stored flags. setupViews
 * reads the stored state into each CheckBox and its label. It then attaches listeners that write
 * the new state back through AdRecorder or MMVK, trigger side effects such as a broadcast or
 * registering ChargeReceiver, and log the click through Analytics. Because onResume calls
 * setupViews again, every return to the screen re-reads the stored flags and replaces the
 * listeners. Resetting wallpapers and turning off charge management both go through a
 * NormalDialog, and its callbacks decide the outcome.
 */
package com.wk.wallpaper.realpage.setting

import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.telravik.tool.base.activity.AbstractActivity
import com.wk.wallpaper.R
import com.wk.wallpaper.databinding.ActivityFunctionSwitchSettingRealBinding
import com.wk.wallpaper.realpage.charge.ChargeReceiver
import com.wk.wallpaper.realpage.dialog.NormalDialog
import com.wk.wallpaper.utils.MMVK
import unnamed.AdRecorder
import unnamed.Analytics
import unnamed.AccountUtil
import unnamed.BuildCodeChecks
import unnamed.Callback2
import unnamed.EventTracker
import unnamed.StatusBarHelper
import unnamed.StringCipher
import unnamed.ThreadHelper
import unnamed.resetWallpaper
import unnamed.setLockscreenVoice
import unnamed.setWallpaperVoice

@Route(path = "/wallpaper/FunctionSwitchSettingActivity")
class FunctionSwitchSettingActivity : AbstractActivity<ActivityFunctionSwitchSettingRealBinding>() {

    override fun createBinding(inflater: LayoutInflater): ActivityFunctionSwitchSettingRealBinding {
        return ActivityFunctionSwitchSettingRealBinding.inflate(inflater)
    }

    override fun initData() {
    }

    override fun setupViews() {
        StatusBarHelper.setStatusBarDark(this,false)

        // Restricted accounts on builds where isBuild110712 is false lose the constraintLayout3
        // section. The same condition below also swaps the back icon.
        if (!BuildCodeChecks.isBuild110712() && AccountUtil.isRestricted()) {
            binding.constraintLayout3.visibility= View.GONE
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        if (!BuildCodeChecks.isBuild110712() && AccountUtil.isRestricted()) {
            binding.ivBack.setImageResource(R.drawable.ic_sys_back_nature)
        }

        // The reset runs only from the dialog's onFailure callback. onSuccess and onCancel leave
        // everything unchanged.
        binding.clInitialization.setOnClickListener {
            val normalDialog = NormalDialog(this, StringCipher.decode(""))
            normalDialog.setTitle(StringCipher.decode(""))
            normalDialog.setTopBgVisible(false)
            normalDialog.setConfirmText(StringCipher.decode(""))
            normalDialog.setCancelText(StringCipher.decode(""))
            normalDialog.setOnDialogListener(object : Callback2 {
                override fun onSuccess() {
                }

                override fun onFailure() {
                    // The reset runs off the main thread in this order: clear the system
                    // wallpaper, call resetWallpaper, store a true flag in MMVK, show a toast,
                    // then log the click.
                    ThreadHelper.runOnBackground {
                        clearWallpaper()
                        resetWallpaper(this@FunctionSwitchSettingActivity)
                        MMVK.putBoolean(StringCipher.decode(""), true)
                        ToastUtils.showShort(StringCipher.decode(""))
                        Analytics.trackPageClick(
                            StringCipher.decode(""), StringCipher.decode("")
                        )
                    }
                }

                override fun onCancel() {

                }
            })
            normalDialog.show()
        }

        // Refreshes the wallpaper voice switch whenever the subscribed event arrives, ignoring the
        // Int payload. This runs after the listener below is attached, so if isChecked changes
        // here, that listener also fires, saving the setting and sending the broadcast.
        EventTracker.subscribe<Int>(StringCipher.decode(""), this) {
            if (AdRecorder.isWallpaperVoiceMuted(this@FunctionSwitchSettingActivity)) {
                findViewById<CheckBox>(R.id.cb_wallpaper_voice).isChecked = false
                findViewById<TextView>(R.id.tv_wallpaper_voice).text = StringCipher.decode("")
            } else {
                findViewById<CheckBox>(R.id.cb_wallpaper_voice).isChecked = true
                findViewById<TextView>(R.id.tv_wallpaper_voice).text = StringCipher.decode("")
            }
        }
        // Checked means not muted, so a muted state shows the box cleared.
        if (AdRecorder.isWallpaperVoiceMuted(this)) {
            findViewById<CheckBox>(R.id.cb_wallpaper_voice).isChecked = false
            findViewById<TextView>(R.id.tv_wallpaper_voice).text = StringCipher.decode("")
        } else {
            findViewById<CheckBox>(R.id.cb_wallpaper_voice).isChecked = true
            findViewById<TextView>(R.id.tv_wallpaper_voice).text = StringCipher.decode("")
        }
        // Checking passes false to both setWallpaperVoice and setWallpaperVoiceEnabled, and
        // unchecking passes true. In both cases a broadcast with the decoded action goes out
        // afterwards, and the click is logged with a label chosen by isChecked.
        findViewById<CheckBox>(R.id.cb_wallpaper_voice)
            .setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    setWallpaperVoice(false, this)
                    AdRecorder.setWallpaperVoiceEnabled(false, this)
                    findViewById<TextView>(R.id.tv_wallpaper_voice).text = StringCipher.decode("")
                } else {
                    setWallpaperVoice(true, this)
                    AdRecorder.setWallpaperVoiceEnabled(true, this)
                    findViewById<TextView>(R.id.tv_wallpaper_voice).text = StringCipher.decode("")
                }
                val intent2 = Intent()
                intent2.action = StringCipher.decode("")
                sendBroadcast(intent2)

                Analytics.trackPageClick(
                    StringCipher.decode(""),
                    if (isChecked) StringCipher.decode("") else StringCipher.decode("")
                )
            }

        //充电管理
        if (AdRecorder.isChargeEnabled(this)) {
            // While charge management is on, the receiver is registered on the application context
            // at every setup, not only when the switch is toggled.
            ChargeReceiver.register(applicationContext)
            findViewById<CheckBox>(R.id.cb_charge).isChecked = true
            findViewById<TextView>(R.id.tv_charge).text = StringCipher.decode("")
        } else {
            findViewById<CheckBox>(R.id.cb_charge).isChecked = false
            findViewById<TextView>(R.id.tv_charge).text = StringCipher.decode("")
        }
        // Turning the switch on takes effect at once, but turning it off first asks for
        // confirmation.
        findViewById<CheckBox>(R.id.cb_charge).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                findViewById<TextView>(R.id.tv_charge).text = StringCipher.decode("")
                AdRecorder.setChargeEnabled(true, this)
                ChargeReceiver.register(applicationContext)
                Analytics.trackPageClick(
                    StringCipher.decode(""), StringCipher.decode("")
                )

            } else {
                // For example, the user unchecks the box and the dialog opens. On onSuccess or
                // onCancel the box is set back to true, which fires this listener's checked branch
                // again: the setting is re-enabled, the receiver is registered and an extra click
                // is logged. On onFailure the box is already false, so setting it again fires
                // nothing, and only the stored flag and analytics change.
                val normalDialog = NormalDialog(this, StringCipher.decode(""))
                normalDialog.setCancelable(true)
                normalDialog.setTitle(StringCipher.decode(""))
                normalDialog.setTopBgVisible(false)
                normalDialog.setConfirmText(StringCipher.decode(""))
                normalDialog.setCancelText(StringCipher.decode(""))
                normalDialog.setOnDialogListener(object : Callback2 {
                    override fun onSuccess() {
                        findViewById<CheckBox>(R.id.cb_charge).isChecked = true
                    }

                    override fun onFailure() {
                        ThreadHelper.runOnMain {
                            findViewById<CheckBox>(R.id.cb_charge).isChecked = false
                            AdRecorder.setChargeEnabled(false, this@FunctionSwitchSettingActivity)
                            Analytics.trackPageClick(
                                StringCipher.decode(""), StringCipher.decode("")
                            )
                        }
                    }

                    override fun onCancel() {
                        findViewById<CheckBox>(R.id.cb_charge).isChecked = true
                    }
                })
                normalDialog.show()
                // The label changes as soon as the dialog opens, before the user answers. It is
                // restored only when re-checking runs the checked branch above.
                findViewById<TextView>(R.id.tv_charge).text = StringCipher.decode("")
            }
        }
        // As with wallpaper voice, the box is checked when the stored state is not muted.
        if (AdRecorder.isChargeVoiceMuted(this)) {
            findViewById<CheckBox>(R.id.cb_charge_voice).isChecked = false
            findViewById<TextView>(R.id.tv_charge_voice).text = StringCipher.decode("")
        } else {
            findViewById<CheckBox>(R.id.cb_charge_voice).isChecked = true
            findViewById<TextView>(R.id.tv_charge_voice).text = StringCipher.decode("")
        }

        //充电声音
        findViewById<CheckBox>(R.id.cb_charge_voice).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                findViewById<TextView>(R.id.tv_charge_voice).text = StringCipher.decode("")
            } else {
                findViewById<TextView>(R.id.tv_charge_voice).text = StringCipher.decode("")
            }
            Analytics.trackPageClick(
                StringCipher.decode(""), if (isChecked) StringCipher.decode("") else StringCipher.decode("")
            )
            // Stores the inverse of the box, so a checked box saves muted as false.
            AdRecorder.setChargeVoiceMuted(!isChecked, this)
        }

        //锁屏语音
        findViewById<CheckBox>(R.id.cb_lockscreen_voice).isChecked = MMVK.getFlag(StringCipher.decode(""))
        // The box mirrors an MMVK flag. Checking stores true and passes false to
        // setLockscreenVoice, and unchecking stores false and passes true.
        findViewById<CheckBox>(R.id.cb_lockscreen_voice).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                setLockscreenVoice(false, this)
                MMVK.putBoolean(StringCipher.decode(""), true)
            } else {
                setLockscreenVoice(true, this)
                MMVK.putBoolean(StringCipher.decode(""), false)
            }
        }


        // Build.BRAND is lowercased before it is compared with the decoded brand. A match or a
        // restricted account hides constraintLayout4.
        val brand = Build.BRAND.lowercase()
        val excludedBrand = StringCipher.decode("")
        if (brand == excludedBrand || AccountUtil.isRestricted()) {
            binding.constraintLayout4.visibility = View.GONE
        }

        //家庭组件管理
        if (AdRecorder.isHouseholdEnabled(this)) {
            findViewById<CheckBox>(R.id.cb_household).isChecked = true
            findViewById<TextView>(R.id.tv_household).text = StringCipher.decode("")
        } else {
            findViewById<CheckBox>(R.id.cb_household).isChecked = false
            findViewById<TextView>(R.id.tv_household).text = StringCipher.decode("")
        }
        // This is a click listener rather than a checked-change listener, so the programmatic
        // isChecked writes above never save anything. By the time the click fires, the box has
        // already toggled, so isChecked holds the new value.
        findViewById<CheckBox>(R.id.cb_household).setOnClickListener {
            val check = findViewById<CheckBox>(R.id.cb_household).isChecked
            AdRecorder.setHouseholdEnabled(check, this)
            findViewById<TextView>(R.id.tv_household).text = if (check) StringCipher.decode("") else StringCipher.decode("")
        }
    }

    /**
     * Re-running setupViews refreshes every switch from storage on each resume.
     * setOnCheckedChangeListener and setOnClickListener replace the earlier listeners, while
     * EventTracker.subscribe and the charge receiver registration are called again.
     */
    override fun onResume() {
        super.onResume()
        setupViews()
    }
}

/*
 * Offers three wallpaper options and opens a single route only once a permission is granted,
 * passing the chosen mode as an int extra. Each tap stores mode first, then runs
 * checkPermissionAndProceed. That method navigates at once if the permission is granted, shows the
 * settings dialog when Logger5 reports an earlier denial, and otherwise shows an explanatory
 * dialog whose onFailure callback starts the runtime request. Returning from the app settings
 * screen reruns the same check, so the user either proceeds or sees the settings dialog again.
 */
package com.wk.wallpaper.realpage.local

import android.content.Intent
import android.content.pm.PackageManager
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.PermissionUtils
import com.telravik.tool.base.activity.AbstractActivity
import com.wk.wallpaper.R
import com.wk.wallpaper.databinding.ActivityFreeBinding
import com.wk.wallpaper.realpage.dialog.NormalDialog
import unnamed.BuildCodeChecks
import unnamed.Callback2
import unnamed.EventTracker
import unnamed.Logger5
import unnamed.StatusBarHelper
import unnamed.StringDecoder
import unnamed.WallpaperPermissions

@Route(path = "/wallpaper/limitFree")
class LazyFreeActivity : AbstractActivity<ActivityFreeBinding>() {

    // request code used when returning from the app settings screen
    private val requestCode = 0x29a
    /**
     * Defaults to 1 and is replaced by 2 or 1024 from the tapped layout. It is read only when
     * navigateToRoute runs, which may come after an asynchronous permission result.
     */
    private var mode = 1
    override fun getViewBinding(layoutInflater: LayoutInflater): ActivityFreeBinding {
      return   ActivityFreeBinding.inflate(layoutInflater)
    }

    override fun initView() {

        StatusBarHelper.setLightStatusBar(this, false)

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.dynamicLayout.setOnClickListener {
            mode = 1
            checkPermissionAndProceed()
        }

        binding.staticLayout.setOnClickListener {
            mode = 2
            checkPermissionAndProceed()
        }
        // A hidden view can't be tapped, so on that build the charge option stays unreachable even
        // though its listener below is still attached.
        if (BuildCodeChecks.isModeBuild110714()) {
            binding.chargeLayout.visibility = View.GONE
        }
        binding.chargeLayout.setOnClickListener {
            mode = 1024
            checkPermissionAndProceed()
        }
    }

    override fun initData() {

    }

    /**
     * Checks the permission on every call rather than caching the result, so a grant made in
     * system settings is seen when the user returns.
     */
    private fun checkPermissionAndProceed() {
        val context = this
        val storagePermission = StringDecoder.decode("")

        if (ContextCompat.checkSelfPermission(context, storagePermission) == PackageManager.PERMISSION_GRANTED) {
            navigateToRoute()
        } else {
            // A positive value here skips both the explanation and the runtime prompt and goes
            // straight to the settings dialog.
            if (Logger5.getDeniedSince(storagePermission) > 0L) {
                showSettingsDialog()
            } else {
                val dialog = NormalDialog(context, StringDecoder.decode(""))
                dialog.setConfirmVisible(false)
                dialog.setTitle(StringDecoder.decode(""))
                dialog.setCancelText(StringDecoder.decode(""))
                // Only onFailure acts; onSuccess and onCancel do nothing, so the flow stops there
                // without navigating.
                dialog.setOnDialogListener(object : Callback2 {
                    override fun onFailure() {
                        EventTracker.trackActivityState(StringDecoder.decode(""), StringDecoder.decode(""))
                        WallpaperPermissions.requestStoragePermission(object : PermissionUtils.SimpleCallback {
                            // Records the denial so that the next check goes to the settings
                            // dialog instead of this one.
                            override fun onDenied() {
                                Logger5.logDenied(storagePermission)
                                showSettingsDialog()
                                EventTracker.trackActivityState(StringDecoder.decode(""), StringDecoder.decode(""))
                            }

                            override fun onGranted() {
                                Logger5.logDenied(storagePermission)
                                navigateToRoute()
                                EventTracker.trackActivityState(StringDecoder.decode(""), StringDecoder.decode(""))
                            }
                        })
                    }

                    override fun onSuccess() {
                    }

                    override fun onCancel() {
                    }
                })
                dialog.show()

            }
        }
    }

    /**
     * Reads mode at this moment, so the most recently tapped option wins.
     */
    private fun navigateToRoute() {
        ARouter.getInstance().build(StringDecoder.decode(""))
            .withInt(StringDecoder.decode(""), mode)
            .navigation()
    }

    private fun showSettingsDialog() {
        val dialog = NormalDialog(this, StringDecoder.decode(""))
        // When the check is true, the dialog is shown without the top image.
        if (!BuildCodeChecks.isModeBuild110716()) {
            dialog.setTopBgImage(R.drawable.bg_dialog_no_permission)
        }
        dialog.setCancelText(StringDecoder.decode(""))
        dialog.setTitle(Html.fromHtml(StringDecoder.decode("")))
        dialog.setConfirmText(StringDecoder.decode(""))
        dialog.setOnDialogListener(object : Callback2 {
            override fun onFailure() {
                // Opens this app's details settings page for a result, so onActivityResult can
                // recheck the permission once the user comes back.
                val intent = IntentUtils.getLaunchAppDetailsSettingsIntent(packageName)
                startActivityForResult(intent, requestCode)
            }

            override fun onSuccess() {

            }

            override fun onCancel() {

            }
        })
        dialog.show()
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is ignored and only the request code matters, because the permission
        // state is checked again anyway.
        if (requestCode == this.requestCode) {
            checkPermissionAndProceed()
        }
    }
}

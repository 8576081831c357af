/*
 * Lets the user pick the kind of local media to use as wallpaper and, once storage access is in
 * place, opens the album screen through ARouter with that choice as albumType. Each option sets
 * albumType first and then calls checkStoragePermission. That check navigates at once when write
 * storage permission is granted, shows a settings prompt if a request was already recorded, and
 * otherwise explains the need and asks for the permission. Coming back from the system settings
 * page runs the check again through onActivityResult.
 */
package com.quavetix.wallpaper.localwp

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syteza.server.ctseligib.a.R
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.PermissionUtils
import com.telravik.tool.base.activity.AbstractActivity
import com.wk.wallpaper.databinding.ActivityFreeBinding
import com.wk.wallpaper.realpage.dialog.NormalDialog
import unnamed.BuildCodeChecks
import unnamed.Callback2
import unnamed.EventTracker
import unnamed.Logger5
import unnamed.StatusBarHelper
import unnamed.WallpaperPermissions

@Route(path = "/fake/limitFree")
class LazyFreeActivity : AbstractActivity<ActivityFreeBinding>() {

    /**
     * This is the request code for the settings-page launch, and it is what onActivityResult
     * matches to recheck permission.
     */
    private val storageRequestCode = 666

    override fun createBinding(inflater: LayoutInflater): ActivityFreeBinding {
        return ActivityFreeBinding.inflate(inflater)
    }

    /**
     * It defaults to 1, is overwritten by each option click before the permission check, and is
     * read only by navigateToAlbum.
     */
    private var albumType: Int = 1

    override fun initData() {
    }

    override fun initView() {
        StatusBarHelper.setFullScreen(this, false)
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        //1.选择动态壁纸    2.选择静态壁纸
        binding.dynamicLayout.setOnClickListener {
            albumType = 1
            checkStoragePermission()
        }
        binding.staticLayout.setOnClickListener {
            albumType = 2
            checkStoragePermission()
        }
        // In that build mode the charge option is hidden, although its click handler is still
        // attached below.
        if (BuildCodeChecks.isModeBuild110714()) {
            binding.chargeLayout.visibility = View.GONE
        }
        binding.chargeLayout.setOnClickListener {
            albumType = 1024
            checkStoragePermission()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After the settings page returns, the recheck navigates if access was granted there;
        // otherwise it shows the settings prompt again.
        if (requestCode == storageRequestCode) {
            checkStoragePermission()
        }
    }


    /**
     * The "albumType" extra is the key that AlbumActivity's injector reads into its albumType
     * field.
     */
    private fun navigateToAlbum() {
        ARouter.getInstance()
            .build("/wallpaper/album")
            .withInt("albumType", albumType)
            .navigation()
    }

    /**
     * 显示没授权弹窗
     */
    private fun showPermissionDialog() {
        val dialog = NormalDialog(this, "存储权限")
        if (!BuildCodeChecks.isModeBuild110716()) {
            dialog.setTopBgImage(R.drawable.bg_dialog_no_permission)
        }
        dialog.setCancelText("重新授权")
        // Html.fromHtml turns the markup into styled text, colouring the settings label and adding
        // a line break.
        dialog.setTitle(
            Html.fromHtml(
                "请在<font color=\"#FF7C37\">[设置]</font>的 <br/>应用管理允许“访问相册权限“"
            )
        )
        dialog.setConfirmText("取消")
        dialog.setOnDialogListener(object : Callback2 {
            override fun onSuccess() {
            }

            // This opens this app's details settings page for a result, so the return arrives in
            // onActivityResult with storageRequestCode.
            override fun onFailure() {
                startActivityForResult(
                    IntentUtils.getLaunchAppDetailsSettingsIntent(packageName),
                    storageRequestCode
                )
            }

            override fun onCancel() {
            }
        })
        dialog.show()
    }

    /**
     * 检查存储权限
     */
    private fun checkStoragePermission() {
        val isGrantPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
        if (isGrantPermission) {
            navigateToAlbum()
            return
        }
        val dialogBackKey = Manifest.permission.WRITE_EXTERNAL_STORAGE
        // When Logger5 reports a positive value for this key, the user goes to the settings dialog
        // instead of another request; markRequested is called below on both request outcomes.
        if (Logger5.getRequested(dialogBackKey) > 0) {
            showPermissionDialog()
            return
        }
        val dialog = NormalDialog(this, "存储权限")
        // With the confirm button hidden, the explanation dialog offers the single button labelled
        // through setCancelText.
        dialog.setConfirmVisible(false)
        dialog.setTitle("该功能需要你允许访问\n照片和视频权限")
        dialog.setCancelText("确定")
        dialog.setOnDialogListener(object : Callback2 {
            override fun onSuccess() {
            }

            override fun onFailure() {
                EventTracker.trackActivityState("获取存储权限", "触发获取")
                // Granted or denied, the key is marked as requested, so a later check without
                // permission leads to the settings dialog rather than a new request.
                WallpaperPermissions.requestStoragePermission(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        Logger5.markRequested(dialogBackKey)
                        navigateToAlbum()
                        EventTracker.trackActivityState("获取存储权限", "授权成功")
                    }

                    override fun onDenied() {
                        Logger5.markRequested(dialogBackKey)
                        showPermissionDialog()
                        EventTracker.trackActivityState("获取存储权限", "授权失败")
                    }
                })
            }

            override fun onCancel() {
            }
        })
        dialog.show()
    }
}

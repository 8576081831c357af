/*
 * Lets the user open a local album in one of two modes, gated on the external-storage write
 * permission, or open an about page. Each album tile stores its mode in `albumType` and then runs
 * `requestStoragePermission`. That method launches the album at once if the permission is held.
 * Otherwise it shows an explanation dialog on the first attempt and a go-to-settings dialog on
 * later ones. `launchAlbum` navigates through ARouter with the stored mode as an extra.
 */
package com.quavetix.wallpaper.localwp

import android.Manifest
import android.content.pm.PackageManager
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syteza.server.ctseligib.a.R
import com.syteza.server.ctseligib.a.databinding.FragmentLocalWallpaperBinding
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.PermissionUtils
import com.telravik.tool.base.fragment.AbstractFragment
import com.quavetix.wallpaper.dialog.FakeConfirmDialog
import com.wk.wallpaper.realpage.home.vm.WallPaperCommonViewModel
import unnamed.EventTracker
import unnamed.PermissionRequestRecorder
import unnamed.WallpaperPermissions

/**
 * The route path lets other code build this fragment through ARouter.
 */
@Route(path = "/fake/homeFragment")
class LocalWallpaperFragment : AbstractFragment<FragmentLocalWallpaperBinding>() {

    private val viewModel by viewModels<WallPaperCommonViewModel>()


    /**
     * Passed with the app-details settings intent. Because the activity, not this fragment, starts
     * that intent, any result is delivered to the activity.
     */
    private val requestCode = 666

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLocalWallpaperBinding {
        return FragmentLocalWallpaperBinding.inflate(inflater, container, false)
    }

    /**
     * Both album tiles share one permission flow and differ only in the `albumType` value they set
     * first.
     */
    override fun initListeners() {
        binding.clDynamic.setOnClickListener { onLocalAlbumClick() }
        binding.clStatic.setOnClickListener { onSecondOptionClick() }
        binding.tvSetting.setOnClickListener { onAboutClick() }
    }

    override fun initData() {

    }

    /**
     * Asks the user to grant the storage permission in the system settings
     * and opens the app's details page on confirm.
     */
    private fun showPermissionSettingsDialog() {
        val dialog = FakeConfirmDialog(requireActivity(), "存储权限")
        dialog.setCancelText("暂不授权")
        dialog.setConfirmText("重新授权")
        dialog.setIconResource(R.drawable.fake_icon_permission_2)
        dialog.setTitle(
            Html.fromHtml("请在<font color=\"#FE3C03\">[设置]</font>的 <br/>应用管理允许“访问相册权限“")
        )
        dialog.setListener(object : FakeConfirmDialog.OnActionListener {
            override fun onConfirm() {
                val intent =
                    IntentUtils.getLaunchAppDetailsSettingsIntent(requireActivity().packageName)
                // Settings cannot grant the permission on the app's behalf. The user returns to
                // this screen and must tap a tile again to launch the album.
                requireActivity().startActivityForResult(intent, requestCode)
            }

            override fun onCancel() {
            }

        })
        dialog.show()
    }

    /**
     * Holds the mode from the latest tile tap. `launchAlbum` may read it later, from the
     * asynchronous grant callback, so it always uses the most recent click's value (1 or 2).
     */
    private var albumType = 1

    private fun onLocalAlbumClick() {
        albumType = 1
        requestStoragePermission()
    }

    private fun onSecondOptionClick() {
        albumType = 2
        requestStoragePermission()
    }

    private fun requestStoragePermission() {
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        // If the permission is already granted, the flow skips every dialog and records nothing.
        if (ContextCompat.checkSelfPermission(requireActivity(), permission) == PackageManager.PERMISSION_GRANTED) {
            launchAlbum()
            return
        }
        // A value above zero means a request was recorded earlier. Both the grant and denial
        // callbacks record one, so only the very first attempt reaches the explanation dialog.
        val lastRequestTime = PermissionRequestRecorder.getPermissionRequestTime(permission)
        // Already requested once: the system may no longer show its prompt, so point to the settings
        if (lastRequestTime > 0) {
            showPermissionSettingsDialog()
        } else {
            val dialog = FakeConfirmDialog(requireActivity(), "存储权限")
            dialog.setTitle("该功能需要你允许访问\n照片和视频权限")
            dialog.setConfirmText("确定")
            dialog.setListener(object : FakeConfirmDialog.OnActionListener {
                override fun onConfirm() {
                    EventTracker.trackActivityState("获取存储权限", "触发获取")
                    // The system prompt is shown only after the user confirms the explanation
                    // dialog. Cancelling it does nothing and records nothing, so the next tap
                    // shows this dialog again.
                    WallpaperPermissions.requestStoragePermission(object : PermissionUtils.SimpleCallback {
                        override fun onDenied() {
                            // Recording on denial sends every later tap straight to the settings
                            // dialog. That dialog is also shown right away here.
                            PermissionRequestRecorder.recordPermissionRequest(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            showPermissionSettingsDialog()
                            EventTracker.trackActivityState("获取存储权限", "授权失败")
                        }

                        override fun onGranted() {
                            // The request is also recorded on grant. If the permission is later
                            // revoked, the next tap therefore goes to the settings dialog.
                            PermissionRequestRecorder.recordPermissionRequest(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            launchAlbum()
                            EventTracker.trackActivityState("获取存储权限", "授权成功")
                        }
                    })
                }

                override fun onCancel() {
                }
            })
            dialog.show()
        }
    }


    private fun launchAlbum() {
        // The album screen receives the mode under the `albumType` int extra.
        ARouter.getInstance().build("/fake/album")
            .withInt("albumType", albumType)
            .navigation()
    }


    private fun onAboutClick() {
        // Opens the about page, with no permission check.
        ARouter.getInstance().build("/main/AboutusPage").navigation()
    }


}

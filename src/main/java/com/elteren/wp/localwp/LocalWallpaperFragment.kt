/*
 * Entry screen with two album tiles and a settings button. Each tile stores an album type (1 or
 * 2), checks storage write permission and then routes to the album screen with that type. If
 * permission is missing, the first attempt shows an explanation dialog and requests it through
 * PermissionHelper. The callback saves a flag in SpHelper whether the request succeeds or fails,
 * so every later attempt without permission goes straight to the dialog that opens system
 * settings.
 */
package com.elteren.wp.localwp

import lib.common.util.PermissionHelper
import lib.common.util.SpHelper

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.PermissionUtils
import com.google.base.BaseFragment
import com.elteren.wp.R
import com.elteren.wp.databinding.FragmentLocalWallpaperBinding

class LocalWallpaperFragment : BaseFragment<FragmentLocalWallpaperBinding>() {
    /**
     * Passed to the activity's startActivityForResult for the app details screen; this class does
     * not read the result.
     */
    private val requestCodeSettings: Int = 666

    private var albumType = 1

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLocalWallpaperBinding = FragmentLocalWallpaperBinding.inflate(inflater, container, false)

    private fun setupViews() {
    }

    private fun bindImage(iv: ImageView, src: String) {
    }

    override fun loadData() {
    }

    override fun initViews() {
        setupViews()
        // clDynamic selects type 1 and clStatic selects type 2, which matches
        // LocalWallpaperActivity, where 2 shows a still image.
        binding.clDynamic.setOnClickListener { onImageClick(this@LocalWallpaperFragment, it) }
        binding.clStatic.setOnClickListener { onVideoClick(this@LocalWallpaperFragment, it) }
        binding.tvSetting.setOnClickListener { onSettingClick(this@LocalWallpaperFragment, it) }
    }

    private fun onSettingClick(fragment: LocalWallpaperFragment, it: View?) {
        // Implicit intent with a custom action, limited to this app's own package so that only its
        // own components can match it.
        val intent = Intent()
        intent.action = "mm.action.MAIN_SETTING"
        intent.setPackage(fragment.requireActivity().packageName)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        fragment.startActivity(intent)
    }

    private fun onVideoClick(fragment: LocalWallpaperFragment, it: View?) {
        fragment.albumType = 2
        fragment.checkStoragePermission()
    }

    private fun onImageClick(fragment: LocalWallpaperFragment, it: View?) {
        fragment.albumType = 1
        fragment.checkStoragePermission()
    }

    private fun openAlbum() {
        // The type is sent under "albumType", the same key that LocalWallpaperActivity reads
        // through @Autowired.
        ARouter.getInstance().build("/iglobalroutepathconsts/fakealbum")
            .withInt("albumType", albumType).navigation()
    }

    private fun checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            openAlbum()
        } else {
            // Once asked before, the user is sent to the system settings instead
            if (SpHelper.getBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showSettingsDialog()
            } else {
                val fakeConfirmDialog = FakeConfirmDialog(requireActivity(), "存储权限")
                fakeConfirmDialog.setTitle("该功能需要你允许访问\n照片和视频权限")
                fakeConfirmDialog.setConfirmText("确定")
                fakeConfirmDialog.setListener(object : FakeConfirmDialog.ConfirmListener {
                    override fun onConfirm() {
                        PermissionHelper.requestStorage(StoragePermissionCallback(this@LocalWallpaperFragment))
                    }

                    override fun onCancel() {
                    }
                })
                fakeConfirmDialog.show()
            }
        }
    }

    /**
     * A nested class rather than an inner one, so it reaches the fragment through the reference it
     * is given. Both outcomes store the flag, so a grant or a denial both end the first-request
     * path.
     */
    class StoragePermissionCallback(private val fragment: LocalWallpaperFragment) :
        PermissionUtils.SimpleCallback {
        override fun onGranted() {
            SpHelper.putBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)
            fragment.openAlbum()
        }

        override fun onDenied() {
            SpHelper.putBoolean(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)
            fragment.showSettingsDialog()
        }
    }

    private fun showSettingsDialog() {
        val fakeConfirmDialog = FakeConfirmDialog(requireActivity(), "存储权限")
        fakeConfirmDialog.setCancelText("暂不授权")
        fakeConfirmDialog.setTopIcon(R.drawable.fake_icon_setting)
        fakeConfirmDialog.setConfirmText("重新授权")
        fakeConfirmDialog.setTitle(Html.fromHtml("请在<font color=\"#FE3C03\">[设置]</font>的 <br/>应用管理允许“访问相册权限“"))
        fakeConfirmDialog.setListener(object : FakeConfirmDialog.ConfirmListener {
            override fun onConfirm() {
                val intent: Intent = IntentUtils.getLaunchAppDetailsSettingsIntent(
                    requireActivity().packageName
                )
                // Started from the host activity, so the result goes to the activity's
                // onActivityResult and not to this fragment.
                requireActivity().startActivityForResult(intent, requestCodeSettings)
            }

            override fun onCancel() {
            }
        })
        fakeConfirmDialog.show()
    }
}

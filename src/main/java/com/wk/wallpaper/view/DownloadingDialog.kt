package com.wk.wallpaper.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import com.wk.wallpaper.R
import com.wk.wallpaper.databinding.DialogDownloadingBinding

/** Shown while a wallpaper downloads; WallpaperDownloadHelper feeds it the percentage. */
class DownloadingDialog(context: Context) : AppCompatDialog(context, R.style.NoBackGroundDialog) {

    private val binding = DialogDownloadingBinding.inflate(LayoutInflater.from(context))

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        setCancelable(false)
    }

    fun setPercent(percent: Int) {
        binding.percentView.setPercent(percent)
    }

    companion object {
        fun newInstance(activity: Activity): DownloadingDialog = DownloadingDialog(activity)
    }
}

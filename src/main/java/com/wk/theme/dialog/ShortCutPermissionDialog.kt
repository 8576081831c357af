package com.wk.theme.dialog

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import com.wk.theme.databinding.DialogShortcutPermissionBinding

/** Pinning a shortcut failed for want of the permission: confirm opens the settings (onConfirm). */
class ShortCutPermissionDialog(
    activity: Activity,
    private val onConfirm: () -> Unit
) : AppCompatDialog(activity) {

    private val binding = DialogShortcutPermissionBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.ivClose1.setOnClickListener { dismiss() }
        binding.ivClose2.setOnClickListener { dismiss() }
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener { dismiss(); onConfirm() }
    }
}

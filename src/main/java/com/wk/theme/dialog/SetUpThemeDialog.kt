package com.wk.theme.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import com.wk.theme.databinding.DialogSetupThemeBinding

/** Before the setup steps: watch an ad (onAd) or go VIP (onVip). */
class SetUpThemeDialog(
    activity: Activity,
    private val onAd: () -> Unit,
    private val onVip: () -> Unit
) : AppCompatDialog(activity) {

    private val binding = DialogSetupThemeBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.llAd.setOnClickListener { dismiss(); onAd() }
        binding.llConfirmVip.setOnClickListener { dismiss(); onVip() }
    }
}

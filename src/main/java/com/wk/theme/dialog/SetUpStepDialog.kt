package com.wk.theme.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import com.wk.theme.databinding.DialogSetupStepBinding

/** The three setup steps of a theme: 1 wallpaper, 2 icons (shortcuts), 3 widgets; onStep gets the step. */
class SetUpStepDialog(
    activity: Activity,
    private val onStep: (Int) -> Unit
) : AppCompatDialog(activity) {

    private val binding = DialogSetupStepBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.ivClose1.setOnClickListener { dismiss() }
        binding.tvSettingWp.setOnClickListener { onStep(1) }
        binding.tvSettingShortcut.setOnClickListener { onStep(2) }
        binding.tvSettingWidget.setOnClickListener { onStep(3) }
    }
}

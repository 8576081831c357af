package com.wk.theme.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import com.wk.theme.activity.TutorialActivity
import com.wk.theme.databinding.DialogWidgetVideoTutorialBinding

/** How to add a widget by hand: the video opens the setup tutorial. */
class WidgetVideoTutorialDialog(private val activity: Activity) : AppCompatDialog(activity) {

    private val binding = DialogWidgetVideoTutorialBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.blTab.setOnClickListener { dismiss() }
        binding.ivVideo.setOnClickListener {
            dismiss()
            activity.startActivity(Intent(activity, TutorialActivity::class.java))
        }
    }
}

package unnamed

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import com.syteza.server.ctseligib.a.databinding.DialogWechatLoginNatureBinding

/**
 * Asks the user to sign in with WeChat before a feature that needs an account. The login button
 * answers true once the privacy agreement is ticked; closing answers false.
 */
class LoginPromptDialog(activity: Activity) : AppCompatDialog(activity) {
    private val binding = DialogWechatLoginNatureBinding.inflate(layoutInflater)
    private var onConfirm: ((Boolean) -> Unit)? = null

    fun setOnConfirm(block: (Boolean) -> Unit) {
        onConfirm = block
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.llLogin.setOnClickListener {
            if (binding.checkbox.isChecked) {
                dismiss()
                onConfirm?.invoke(true)
            }
        }
        binding.ivClose.setOnClickListener {
            dismiss()
            onConfirm?.invoke(false)
        }
    }
}

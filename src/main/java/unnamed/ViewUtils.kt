package unnamed

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory

fun getLifecycleOwner(context: Context): LifecycleOwner? =
    when (context) {
        is Fragment -> context.viewLifecycleOwner
        is FragmentActivity -> context
        else -> null
    }

fun dpToPxInt(dp: Int): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dp.toFloat(),
    Resources.getSystem().displayMetrics,
).toInt()

fun dpToPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

/**
 * sp转px
 */
fun spToPx(sp: Int): Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(),
        Resources.getSystem().displayMetrics).toInt()
}

fun spToPxFloat(sp: Float): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
        Resources.getSystem().displayMetrics)
}

fun <T : AndroidViewModel> obtainViewModel(context: Context, vmClass: Class<T>): T? {
    var viewModel: T? = null
    when (context) {
        is Fragment -> context.activity?.run {
            viewModel =
                ViewModelProvider(context.viewModelStore,
                    AndroidViewModelFactory.getInstance(application)).get(
                    vmClass)
        }
        is FragmentActivity -> context.run {
            viewModel =
                ViewModelProvider(context.viewModelStore,
                    AndroidViewModelFactory.getInstance(application)).get(
                    vmClass)
        }
    }
    return viewModel
}

@Throws(Exception::class)
fun <T : AndroidViewModel> Fragment.obtainFragmentViewModel(vmClass: Class<T>): T {
    activity?.run {
        return ViewModelProvider(this@obtainFragmentViewModel.viewModelStore,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(
            vmClass) as T
    } ?: throw Exception(StringDecoder.decrypt(""))
}

fun <T : AndroidViewModel> FragmentActivity.obtainActivityViewModel(vmClass: Class<T>): T =
    ViewModelProvider(viewModelStore, AndroidViewModelFactory.getInstance(application)).get(
        vmClass) as T

fun getFragmentManager(context: Context): FragmentManager? =
    when (context) {
        is Fragment -> context.childFragmentManager
        is FragmentActivity -> context.supportFragmentManager
        else -> null
    }

fun removeChar(str: String, char: Char): String {
    try {
        val sb = StringBuilder()
        var isStart = true
        for (i in str.indices) {
            if (str[i] == char && isStart) continue else {
                isStart = false
                sb.append(str[i])
            }
        }
        return sb.toString()
    } catch (e: Exception) {

    }
    return str
}

// 创建 ViewGroup.LayoutParams 变量
fun View.createLayoutParams(
    width: Int,
    height: Int,
    otherParent: ((Int, Int) -> ViewGroup.LayoutParams)? = null
): ViewGroup.LayoutParams? {
    return when (parent) {
        is LinearLayout -> LinearLayout.LayoutParams(width, height)
        is RelativeLayout -> RelativeLayout.LayoutParams(width, height)
        is FrameLayout -> FrameLayout.LayoutParams(width, height)
        is ConstraintLayout -> ConstraintLayout.LayoutParams(width, height)
        is ViewGroup -> ViewGroup.LayoutParams(width, height)
        else -> otherParent?.invoke(width, height)
    }
}

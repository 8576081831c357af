package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import androidx.annotation.ChecksSdkIntAtLeast
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.graphics.drawable.IconCompat

/**
 * 从资源文件设置快捷方式图标。
 *
 * @param resId 图标资源ID
 * @param context 上下文环境
 * @param isNeedAdaptive 是否需要适配Android版本
 * @return ShortcutInfoCompat.Builder 返回快捷方式构建器
 */
fun ShortcutInfoCompat.Builder.setIconFromResource(
    resId: Int,
    context: Context,
    isNeedAdaptive: Boolean = true
): ShortcutInfoCompat.Builder {
    val drawable = ScreenUtil.drawableToBitmap(
        androidx.core.content.res.ResourcesCompat.getDrawable(
            context.resources,
            resId,
            context.applicationContext.theme
        )
    )
    return setIconFromBitmap(drawable, context, isNeedAdaptive)
}

/**
 * 从Drawable设置快捷方式图标。
 *
 * @param drawable Drawable对象
 * @param context 上下文环境
 * @param isNeedAdaptive 是否需要适配Android版本
 * @return ShortcutInfoCompat.Builder 返回快捷方式构建器
 */
fun ShortcutInfoCompat.Builder.setIconFromDrawable(
    drawable: Drawable,
    context: Context,
    isNeedAdaptive: Boolean = true
): ShortcutInfoCompat.Builder {
    val bitmap = ScreenUtil.drawableToBitmap(drawable)
    return setIconFromBitmap(bitmap, context, isNeedAdaptive)
}

/**
 * 判断当前设备是否需要适配Android O及以上版本。
 *
 * @return 布尔值，是否需要适配
 */
@ChecksSdkIntAtLeast(api = Build.VERSION_CODES.O)
private fun isNeedAdaptive(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}

/**
 * 设置快捷方式的意图动作。
 *
 * @param intent 意图对象
 * @param action 动作字符串
 * @return ShortcutInfoCompat.Builder 返回快捷方式构建器
 */
fun ShortcutInfoCompat.Builder.setIntentAction(
    intent: Intent,
    action: String = StringDecoder.decode("")
): ShortcutInfoCompat.Builder {
    if (TextUtils.isEmpty(intent.action)) {
        intent.action = action
    }
    return setIntent(intent)
}

/**
 * 从位图设置快捷方式图标。
 *
 * @param bitmap 位图对象
 * @param context 上下文环境
 * @param isNeedAdaptive 是否需要适配Android版本
 * @return ShortcutInfoCompat.Builder 返回快捷方式构建器
 */
fun ShortcutInfoCompat.Builder.setIconFromBitmap(
    bitmap: Bitmap,
    context: Context,
    isNeedAdaptive: Boolean = true
): ShortcutInfoCompat.Builder {
    if (isNeedAdaptive && isNeedAdaptive()) {
        setIcon(IconCompat.createWithBitmap(toAdaptiveIconBitmap(bitmap)))
    } else {
        setIcon(IconCompat.createWithBitmap(bitmap))
    }
    return this
}

/** The bitmap inside the safe zone of an adaptive icon (72 of 108 units), on a transparent square. */
private fun toAdaptiveIconBitmap(bitmap: Bitmap): Bitmap {
    val side = maxOf(bitmap.width, bitmap.height) * 108 / 72
    val result = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)
    android.graphics.Canvas(result).drawBitmap(bitmap, ((side - bitmap.width) / 2).toFloat(), ((side - bitmap.height) / 2).toFloat(), null)
    return result
}

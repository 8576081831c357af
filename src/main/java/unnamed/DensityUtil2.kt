package unnamed

import com.blankj.utilcode.util.SizeUtils
import java.math.RoundingMode
import java.text.NumberFormat

object DensityUtil2 {
    @JvmStatic
    fun dpToPx(dp: Float): Int = SizeUtils.dp2px(dp)

    @JvmStatic
    fun pxToDp(px: Float): Int = SizeUtils.px2dp(px)

    @JvmStatic
    fun dp2px(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    fun dp(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    fun toPx(dp: Float): Int = dpToPx(dp)

    /** A dimension given in dp as text, in px. */
    @JvmStatic
    fun getDimension(dp: String): Float = dpStringToPx(dp).toFloat()

    @JvmStatic
    fun parseFloatOrZero(value: String?): Float {
        return try {
            value?.takeIf { it.isNotEmpty() }?.toFloat() ?: 0f
        } catch (e: Exception) {
            0f
        }
    }

    @JvmStatic
    fun parseDoubleOrZero(value: String?): Double {
        return try {
            value?.takeIf { it.isNotEmpty() }?.toDouble() ?: 0.0
        } catch (e: Exception) {
            0.0
        }
    }

    @JvmStatic
    fun parseLongOrZero(value: String?): Long {
        return try {
            value?.takeIf { it.isNotEmpty() }?.toLong() ?: 0L
        } catch (e: Exception) {
            0L
        }
    }

    @JvmStatic
    fun parseIntOrZero(value: String?): Int {
        return try {
            value?.takeIf { it.isNotEmpty() }?.toInt() ?: 0
        } catch (e: Exception) {
            0
        }
    }

    @JvmStatic
    fun formatFloat(num: Float, decimalPlaces: Int, roundingMode: RoundingMode = RoundingMode.HALF_UP, groupingUsed: Boolean = false): String {
        return NumberFormat.getInstance().apply {
            isGroupingUsed = groupingUsed
            minimumFractionDigits = decimalPlaces
            maximumFractionDigits = decimalPlaces
            this.roundingMode = roundingMode
        }.format(num)
    }

    @JvmStatic
    fun formatDouble(num: Double, decimalPlaces: Int, roundingMode: RoundingMode = RoundingMode.HALF_UP, groupingUsed: Boolean = false): String {
        return NumberFormat.getInstance().apply {
            isGroupingUsed = groupingUsed
            minimumFractionDigits = decimalPlaces
            maximumFractionDigits = decimalPlaces
            this.roundingMode = roundingMode
        }.format(num)
    }

    @JvmStatic
    fun dpStringToPx(dp: String): Int {
        return SizeUtils.dp2px(parseFloatOrZero(dp))
    }

    @JvmStatic
    fun pxStringToDp(px: String): Int {
        return SizeUtils.px2dp(parseFloatOrZero(px))
    }
}

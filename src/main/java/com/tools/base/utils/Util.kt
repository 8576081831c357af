/*
 * Small shared helpers: a coroutine countdown, compact count formatting, a jump to the launcher
 * home screen, and Calendar and dp conversions. The Calendar helpers change the receiver in place,
 * so callers that need the original time must pass a copy.
 */
package com.tools.base.utils

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.util.TypedValue
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import unnamed.DispatcherProvider
import unnamed.EmptyContinuation

/**
 * Shared by formatCount; it always keeps two decimals, so 1.2 becomes "1.20".
 */
private val decimalFormat = DecimalFormat("0.00")
fun getDecimalFormat() = decimalFormat


/**
 * 倒计时
 * @param time 倒计时总时长
 * @param scope 协程作用域
 * @param simple 多少毫秒为一个单位
 * @param onTick 每隔[simple]毫秒回调一次
 */
fun countDownCoroutines(
    time: Int,
    onTick: (Int) -> Unit,
    onFinish: () -> Unit,
    scope: CoroutineScope = EmptyContinuation,
    simple: Long = 1000L
) =
    flow<Int> {
        // Counts down inclusively: time 3 emits 3, 2, 1, 0, each followed by a delay of simple, so
        // onFinish comes about 4 × simple later. A negative time emits nothing, but onFinish still
        // runs.
        var remaining = time
        if (remaining < 0) return@flow
        while (remaining >= 0) {
            // Emission and delay run on the IO dispatcher set by the first flowOn. onTick and
            // onFinish run on the main dispatcher set by the second one.
            emit(remaining--)
            delay(simple)
        }
    }.flowOn(DispatcherProvider.getIoDispatcher())
        .onCompletion { onFinish() }
        .onEach { onTick(it) }
        .flowOn(DispatcherProvider.getMainDispatcher())
        .launchIn(scope)


/**
 * 格式化显示数量
 */
fun formatCount(count: Int) =
    if (count >= 10000) {
        val bigTen = BigDecimal(count)
        val bigHandRead = BigDecimal(10000)
        // Divides by 10000, keeps two places and rounds half up: 12345 gives 1.23 and "1.23w", and
        // 10000 gives "1.00w".
        val result = bigTen.divide(bigHandRead, 2, RoundingMode.HALF_UP)
        decimalFormat.format(result) + "w"
    } else {
        "$count"
    }

fun Context.backToHome() {
    val intent = Intent(Intent.ACTION_MAIN)
    intent.addCategory(Intent.CATEGORY_HOME)
    startActivity(intent)
}

val Calendar.hourOfDay get() = this.get(Calendar.HOUR_OF_DAY)

fun Float.dpToPxFloat(): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )

/**
 * Uses the system display metrics and truncates: 10 dp at density 2.625 is 26.25, returned as 26.
 */
fun Int.dpToPx(): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()

fun Calendar.getMinuteStartMillis(): Long {
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
    return timeInMillis
}

/**
 * The result is midnight in the calendar's own time zone.
 */
fun Calendar.getDayStartMillis(): Long {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
    return timeInMillis
}

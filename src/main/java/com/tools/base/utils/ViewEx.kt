/*
 * Installs a SingleClickListener, so the view ignores further clicks until delayMillis passes
 * after each click.
 */
package com.tools.base.utils

import android.view.View

/**
 * 设置单次点击事件
 * @receiver View 需要设置的View
 * @param onClick () -> Unit 单次点击事件
 * @param delayMillis Long 延迟重置点击状态的毫秒数
 */
fun View.singleClick(onClick: () -> Unit, delayMillis: Long = 1000) {
    setOnClickListener(SingleClickListener(this, onClick, delayMillis))
}

/*
 * Makes the view clickable again when SingleClickListener's delayed post runs.
 */
package com.tools.base.utils

import android.view.View

/**
 * Runnable类，用于重置View的点击状态。
 *
 * @param view 需要重置点击状态的View
 */
class ClickableResetRunnable(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }}

/*
 * Converts dp and sp to pixels and pixels back to dp, reading the display density from
 * DisplayHelper on every call and rounding by adding 0.5.
 */
package com.calderio.zenlerex.widget.utils

import unnamed.DisplayHelper
import unnamed.ValueProvider

class DensityUtil {
    companion object {
        private val densityProvider: ValueProvider<Float> = DensityGetter

        private val density: Float
            get() = densityProvider()

        fun pxToDp(pxValue: Float): Int {
            // At density 2.0, 45 px gives 22.5 + 0.5 = 23.0, so 23; toInt truncates, so this
            // rounds half up only for positive input.
            return (pxValue / this.density + 0.5f).toInt()
        }

        fun spToPx(spValue: Float): Float {
            val displayMetrics = DisplayHelper.getDisplayMetrics()
            return (spValue * displayMetrics.scaledDensity) + 0.5f
        }

        fun dpToPx(dpValue: Float): Int {
            return (dpValue * this.density + 0.5f).toInt()
        }
    }

    object DensityGetter : ValueProvider<Float> {
        override fun invoke(): Float {
            return DisplayHelper.getDensity()
        }
    }
}

/*
 * Zooms and fades ViewPager2 pages by their offset from the centre. Within one page on either
 * side, the scale comes from minScale and the distance, and the shift and alpha follow that scale.
 * Pages further out are made fully transparent.
 */
package com.wk.wallpaper.realpage.household

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import unnamed.atLeast

class ZoomPageTransformer(
    private val minScale: Float = 0.8f, // 最小缩放比例
    private val minAlpha: Float = 0.6f // 最小透明度
) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        when {
            position < -1 -> page.alpha = 0f
            position <= 0 -> {  // 从中心到左侧
                val scale = minScale.atLeast(1 + position)
                // The shift is width*(1-scale)/2 minus height*(1-scale)/4; for example, width 400,
                // height 800 and scale 0.8 give 40 - 40 = 0.
                page.translationX = page.width * (1 - scale) / 2 - page.height * (1 - scale) / 2 / 2
                page.scaleX = scale
                page.scaleY = scale
                // Alpha maps scale from the range minScale..1 onto minAlpha..1; with the defaults,
                // scale 0.9 gives 0.6 + 0.5 * 0.4 = 0.8.
                page.alpha = minAlpha + (scale - minScale) / (1 - minScale) * (1 - minAlpha)
            }
            position <= 1 -> {  // 从中心到右侧
                val scale = minScale.atLeast(1 - position)
                page.translationX = -page.width * (1 - scale) / 2 + page.height * (1 - scale) / 2 / 2
                page.scaleX = scale
                page.scaleY = scale
                page.alpha = minAlpha + (scale - minScale) / (1 - minScale) * (1 - minAlpha)
            }
            else -> page.alpha = 0f
        }
    }
}

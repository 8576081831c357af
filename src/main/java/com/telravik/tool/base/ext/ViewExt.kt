package com.telravik.tool.base.ext

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView

// View helpers of the tool base module: visibility, clicks and rounded shape backgrounds.
// The shape helpers take colours ("#RRGGBB") and corner radii in dp as strings
// (top-left, top-right, bottom-right, bottom-left); a value that does not parse is left out.

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Hides a guide view once the user touches the screen. */
fun View.resetOnTouch() {
    gone()
}

fun View.click(block: (View) -> Unit) {
    setOnClickListener { block(it) }
}

fun View.onClick(block: (View) -> Unit) {
    click(block)
}

fun View.setClickAction(block: (View) -> Unit) {
    click(block)
}

fun setOnClick(view: View, block: (View) -> Unit) {
    view.click(block)
}

private fun parseColor(value: String?): Int? =
    try {
        if (value.isNullOrEmpty()) null else Color.parseColor(value)
    } catch (e: IllegalArgumentException) {
        null
    }

private fun View.radii(vararg values: String?): FloatArray {
    val density = resources.displayMetrics.density
    val out = FloatArray(8)
    for (i in 0 until 4) {
        val r = (values.getOrNull(i)?.toFloatOrNull() ?: 0f) * density
        out[i * 2] = r
        out[i * 2 + 1] = r
    }
    return out
}

private fun View.shape(fill: Int?, stroke: Int?, radii: FloatArray): GradientDrawable {
    val drawable = GradientDrawable()
    drawable.shape = GradientDrawable.RECTANGLE
    drawable.cornerRadii = radii
    if (fill != null) drawable.setColor(fill)
    if (stroke != null) drawable.setStroke(Math.max(1, resources.displayMetrics.density.toInt()), stroke)
    background = drawable
    return drawable
}

fun setCornerBackground(view: View, color: String?, topLeft: String?, topRight: String?, bottomRight: String?, bottomLeft: String?) {
    view.setShapeBackground(color, topLeft, topRight, bottomRight, bottomLeft)
}

fun View.setShapeBackground(color: String?, topLeft: String?, topRight: String?, bottomRight: String?, bottomLeft: String?) {
    shape(parseColor(color), null, radii(topLeft, topRight, bottomRight, bottomLeft))
}

fun View.setBackgroundShape(color: String?, topLeft: String?, topRight: String?, bottomRight: String?, bottomLeft: String?) {
    setShapeBackground(color, topLeft, topRight, bottomRight, bottomLeft)
}

fun View.setShapeColors(color: String?, topLeft: String?, topRight: String?, bottomRight: String?, bottomLeft: String?) {
    setShapeBackground(color, topLeft, topRight, bottomRight, bottomLeft)
}

fun View.applyBackground(color: String?, topLeft: String?, topRight: String?, bottomRight: String?, bottomLeft: String?) {
    setShapeBackground(color, topLeft, topRight, bottomRight, bottomLeft)
}

fun View.applyStyle(color: String?, topLeft: String?, topRight: String?, bottomRight: String?, bottomLeft: String?) {
    setShapeBackground(color, topLeft, topRight, bottomRight, bottomLeft)
}

fun TextView.setStyledText(color: String?, topLeft: String?, topRight: String?, bottomRight: String?, bottomLeft: String?) {
    setShapeBackground(color, topLeft, topRight, bottomRight, bottomLeft)
}

fun View.setStrokeBackground(strokeColor: String?, topLeft: String?, topRight: String?, bottomRight: String?, bottomLeft: String?) {
    shape(null, parseColor(strokeColor), radii(topLeft, topRight, bottomRight, bottomLeft))
}

fun View.setGradientShapeBackground(startColor: String?, endColor: String?, topLeft: String?, topRight: String?, bottomRight: String?, bottomLeft: String?) {
    val drawable = shape(null, null, radii(topLeft, topRight, bottomRight, bottomLeft))
    val start = parseColor(startColor)
    val end = parseColor(endColor)
    if (start != null && end != null) {
        drawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
        drawable.colors = intArrayOf(start, end)
    }
}

/*
 * Stand-in for SmartRefreshLayout 1.x's SpinnerStyle (not served here): how a header or footer says
 * it moves. The stand-in layout does not draw its header or footer, so the value is only reported.
 */
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate,
    Scale,
    FixedBehind
}

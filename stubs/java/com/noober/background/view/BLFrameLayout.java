/*
 * Stand-in for BackgroundLibrary's BLFrameLayout (com.noober.background.view), which no registry here serves:
 * the plain FrameLayout it extends. The library's bl_* background attributes are not applied.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BLFrameLayout extends FrameLayout {
    public BLFrameLayout(Context context) {
        super(context);
    }

    public BLFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BLFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

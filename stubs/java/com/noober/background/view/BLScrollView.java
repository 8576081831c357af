/*
 * Stand-in for BackgroundLibrary's BLScrollView (com.noober.background.view), which no registry here serves:
 * the plain ScrollView it extends. The library's bl_* background attributes are not applied.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class BLScrollView extends ScrollView {
    public BLScrollView(Context context) {
        super(context);
    }

    public BLScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BLScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

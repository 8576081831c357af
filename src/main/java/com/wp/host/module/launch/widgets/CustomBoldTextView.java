/*
 * Text view whose paint always draws synthetic bold glyphs. Each constructor calls the shared
 * helper after the superclass constructor, so the flag is set whether the view is built in code or
 * inflated from XML.
 */
package com.wp.host.module.launch.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class CustomBoldTextView extends AppCompatTextView {
    public CustomBoldTextView(Context context) {
        super(context);
        applyBoldText();
    }

    /**
     * Sets the flag on the paint rather than changing the typeface, so any font picked from XML or
     * a style keeps its family and only gets thicker.
     */
    private void applyBoldText() {
        getPaint().setFakeBoldText(true);
    }

    public CustomBoldTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyBoldText();
    }

    public CustomBoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyBoldText();
    }

}

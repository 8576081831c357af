/*
 * Draws its text with the paint's fake-bold flag, set by every constructor, so the text renders as
 * a synthetic bold whatever typeface attributes or styles supply.
 */
package com.pelmetor.degen;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class CustomBoldTextView extends AppCompatTextView {
  public CustomBoldTextView(Context context) {
    super(context);
    applyFakeBold();
  }

  private void applyFakeBold() {
    getPaint().setFakeBoldText(true);
  }

  public CustomBoldTextView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    applyFakeBold();
  }

  public CustomBoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    applyFakeBold();
  }
}

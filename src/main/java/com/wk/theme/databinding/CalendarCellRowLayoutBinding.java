/*
 * Binds the calendar_cell_row_layout layout, whose root is a LinearLayout exposed both through
 * getRoot and as rowLayout. The inflate overloads inflate unattached, attach by hand when asked,
 * then call bind. bind performs no findViewById call and reuses the root for both fields.
 */
package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.theme.R;

import unnamed.StringDecoder;

public final class CalendarCellRowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout rowLayout;

  private CalendarCellRowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rowLayout) {
    this.rootView = rootView;
    this.rowLayout = rowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarCellRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarCellRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the row root as the view passed to bind. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.calendar_cell_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarCellRowLayoutBinding bind(@NonNull View rootView) {
    // The root is the only view this binding uses, so a null root is rejected before either cast.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("o8FWLXJG/L1vX1GFbSREVw=="));
    }

    // No child lookup happens: the root is itself the row container, so rowLayout is the root cast
    // to LinearLayout, and any other root type throws ClassCastException.
    LinearLayout rowLayout = (LinearLayout) rootView;

    return new CalendarCellRowLayoutBinding((LinearLayout) rootView, rowLayout);
  }
}

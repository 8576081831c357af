/*
 * Wraps the calendar_cell_day_scale layout in a binding that exposes only the root. Callers
 * inflate through either overload, which attaches by hand when requested and then calls bind. bind
 * does not look up any child views; it checks for null and casts.
 */
package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.theme.R;

import unnamed.StringDecoder;

public final class CalendarCellDayScaleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CalendarCellDayScaleBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarCellDayScaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without parent-generated
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarCellDayScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_cell_day_scale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarCellDayScaleBinding bind(@NonNull View rootView) {
    // The explicit null check is the only validation, because no child lookup exists to catch a
    // bad root.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("o8FWLXJG/L1vX1GFbSREVw=="));
    }

    // The root must be a FrameLayout. Any other type fails the cast with ClassCastException.
    return new CalendarCellDayScaleBinding((FrameLayout) rootView);
  }
}

/*
 * Binds the calendar_week_day_layout view, whose root is a FrameLayout and which exposes no child
 * views. inflate builds the view and passes it to bind, which only checks for null and casts.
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

public final class CalendarWeekDayLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  private CalendarWeekDayLayoutBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CalendarWeekDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarWeekDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_week_day_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarWeekDayLayoutBinding bind(@NonNull View rootView) {
    // A null rootView throws a NullPointerException carrying StringDecoder's decoded text, instead
    // of failing later when the binding is used.
    if (rootView == null) {
        throw new NullPointerException(StringDecoder.decode("o8FWLXJG/L1vX1GFbSREVw=="));
    }

    // A root that is not a FrameLayout fails this cast with a ClassCastException.
    return new CalendarWeekDayLayoutBinding((FrameLayout) rootView);
  }
}

/*
 * Binds the calendar_week_row_layout view, whose root LinearLayout is exposed both through getRoot
 * and the public rootLayout field. inflate builds the view and passes it to bind, which checks for
 * null and casts; there are no child lookups, so binding cannot fail on a missing id.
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

public final class CalendarWeekRowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout rootLayout;

  private CalendarWeekRowLayoutBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout rootLayout) {
    this.root = root;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CalendarWeekRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarWeekRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_week_row_layout, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; the one-argument inflate passes null and
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarWeekRowLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
        throw new NullPointerException(StringDecoder.decode("o8FWLXJG/L1vX1GFbSREVw=="));
    }

    LinearLayout root = (LinearLayout) rootView;

    // The same LinearLayout fills both fields, so rootLayout and getRoot return one object.
    return new CalendarWeekRowLayoutBinding(root, root);
  }
}

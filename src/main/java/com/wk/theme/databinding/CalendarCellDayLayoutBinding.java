/*
 * Binds the calendar_cell_day_layout layout, exposing its root and one HollowTextView child found
 * by the cell_today id. The inflate overloads both end in bind, which performs the single lookup.
 * It returns the binding when the child is present and otherwise throws a NullPointerException
 * naming the id.
 */
package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calderio.zenlerex.widget.utils.HollowTextView;
import com.wk.theme.R;

import unnamed.StringDecoder;

public final class CalendarCellDayLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HollowTextView cellToday;

  private CalendarCellDayLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull HollowTextView cellToday) {
    this.rootView = rootView;
    this.cellToday = cellToday;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarCellDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarCellDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives it and not the parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.calendar_cell_day_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarCellDayLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so that the error can name it.
    int id;
    // The id is set before the lookup, so a break leaves R.id.cell_today in id for the error
    // message.
    missingId: {
      id = R.id.cell_today;
      HollowTextView cellToday = rootView.findViewById(id);
      if (cellToday == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another root type throws
      // ClassCastException even when cell_today exists.
      return new CalendarCellDayLayoutBinding((FrameLayout) rootView, cellToday);
    }
    // getResourceName expands the id to its full resource name and appends it to the decoded
    // prefix.
    String missingId = StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}

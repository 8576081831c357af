/*
 * Wraps the inflated calendar_small_type15 layout and holds typed references to its root and eight
 * child views, so callers reach them without their own lookups. Either inflate overload builds the
 * view and hands it to bind, which finds each child by id in a fixed order and builds the
 * immutable instance. bind can also be called on a view inflated elsewhere. The first child that
 * cannot be found ends binding with a NullPointerException naming that id, so a partly filled
 * binding is never returned.
 */
package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.theme.R;

import unnamed.StringDecoder;

public final class CalendarSmallType15Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Same object as root: bind passes the one cast root view for both, so this is a second handle
   * on what getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView lunarCalendar;

  @NonNull
  public final TextView lunarCalendarTip;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView today;

  @NonNull
  public final TextView weekDay;

  private CalendarSmallType15Binding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout rootLayout, @NonNull ImageView bgImage,
      @NonNull ImageView frameImage, @NonNull LinearLayout dateLayout,
      @NonNull TextView lunarCalendar, @NonNull TextView lunarCalendarTip, @NonNull TextView month,
      @NonNull TextView today, @NonNull TextView weekDay) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.bgImage = bgImage;
    this.frameImage = frameImage;
    this.dateLayout = dateLayout;
    this.lunarCalendar = lunarCalendar;
    this.lunarCalendarTip = lunarCalendarTip;
    this.month = month;
    this.today = today;
    this.weekDay = weekDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CalendarSmallType15Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarSmallType15Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps attachment
    // out of the inflater so this method decides it below.
    View root = inflater.inflate(R.layout.calendar_small_type15, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; the one-argument inflate passes null and
      // false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarSmallType15Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The root must be a RelativeLayout; any other view type fails this cast with a
      // ClassCastException before any child lookup runs.
      RelativeLayout root = (RelativeLayout) rootView;
      id = R.id.iv_bg;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.iv_frame;
      ImageView frameImage = rootView.findViewById(id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout dateLayout = rootView.findViewById(id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.lunar_calendar;
      TextView lunarCalendar = rootView.findViewById(id);
      if (lunarCalendar == null) {
        break missingId;
      }

      id = R.id.lunar_calendar_tip;
      TextView lunarCalendarTip = rootView.findViewById(id);
      if (lunarCalendarTip == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.today;
      TextView today = rootView.findViewById(id);
      if (today == null) {
        break missingId;
      }

      id = R.id.week_Day;
      TextView weekDay = rootView.findViewById(id);
      if (weekDay == null) {
        break missingId;
      }

      return new CalendarSmallType15Binding((RelativeLayout) rootView, root, bgImage, frameImage,
          dateLayout, lunarCalendar, lunarCalendarTip, month, today, weekDay);
    }
    // id still holds the value set just before the failed lookup, e.g. R.id.month when month is
    // the first null, so the exception message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

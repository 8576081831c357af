/*
 * Binds the calendar_small_type11 layout: a RelativeLayout root with background and frame images,
 * a LinearLayout, and texts for day of year, lunar calendar, month, today, weekday and week of
 * year. Either inflate overload creates the tree and hands it to bind; bind also accepts views
 * inflated elsewhere. bind resolves every child by id in a fixed order. It builds the binding only
 * when all of them are found, and otherwise throws a NullPointerException naming the first id that
 * is absent.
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

public final class CalendarSmallType11Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, so container and getRoot() are identical.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView dayOfYearText;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final TextView lunarCalendarText;

  @NonNull
  public final TextView monthText;

  /**
   * Received as a LinearLayout, so a view with this id but of another class throws
   * ClassCastException during bind. Like every other field, it is looked up from the root rather
   * than from container.
   */
  @NonNull
  public final LinearLayout smallLayout;

  @NonNull
  public final TextView todayText;

  /**
   * Bound as a plain TextView here, while CalendarSmallType10Binding binds the same week_Day id as
   * a HollowTextView.
   */
  @NonNull
  public final TextView weekDayText;

  @NonNull
  public final TextView weekOfYearText;

  private CalendarSmallType11Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView dayOfYearText,
      @NonNull ImageView backgroundImage, @NonNull ImageView frameImage,
      @NonNull TextView lunarCalendarText, @NonNull TextView monthText,
      @NonNull LinearLayout smallLayout, @NonNull TextView todayText, @NonNull TextView weekDayText,
      @NonNull TextView weekOfYearText) {
    this.rootView = rootView;
    this.container = container;
    this.dayOfYearText = dayOfYearText;
    this.backgroundImage = backgroundImage;
    this.frameImage = frameImage;
    this.lunarCalendarText = lunarCalendarText;
    this.monthText = monthText;
    this.smallLayout = smallLayout;
    this.todayText = todayText;
    this.weekDayText = weekDayText;
    this.weekOfYearText = weekOfYearText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarSmallType11Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarSmallType11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true it must be
    // non-null, since addView below is called on it.
    View root = inflater.inflate(R.layout.calendar_small_type11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarSmallType11Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // A root that is not a RelativeLayout throws ClassCastException here, before any id lookup.
      RelativeLayout container = (RelativeLayout) rootView;

      // day_of_year is looked up first, so a layout missing it is reported under that name even if
      // later ids are also absent.
      id = R.id.day_of_year;
      TextView dayOfYearText = rootView.findViewById(id);
      if (dayOfYearText == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.iv_frame;
      ImageView frameImage = rootView.findViewById(id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.lunar_calendar;
      TextView lunarCalendarText = rootView.findViewById(id);
      if (lunarCalendarText == null) {
        break missingId;
      }

      id = R.id.month;
      TextView monthText = rootView.findViewById(id);
      if (monthText == null) {
        break missingId;
      }

      // Unlike the other ids, this one is camelCase in the layout, and the field keeps that name.
      id = R.id.smallLayout;
      LinearLayout smallLayout = rootView.findViewById(id);
      if (smallLayout == null) {
        break missingId;
      }

      id = R.id.today;
      TextView todayText = rootView.findViewById(id);
      if (todayText == null) {
        break missingId;
      }

      id = R.id.week_Day;
      TextView weekDayText = rootView.findViewById(id);
      if (weekDayText == null) {
        break missingId;
      }

      id = R.id.week_of_year;
      TextView weekOfYearText = rootView.findViewById(id);
      if (weekOfYearText == null) {
        break missingId;
      }

      // Reached only when all nine child lookups returned a view.
      return new CalendarSmallType11Binding((RelativeLayout) rootView, container, dayOfYearText,
          backgroundImage, frameImage, lunarCalendarText, monthText, smallLayout, todayText,
          weekDayText, weekOfYearText);
    }
    // The failed id is expanded to its full package:id/entry resource name. For example, a missing
    // week_of_year is reported as package:id/week_of_year.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded prefix followed by that resource name.
    throw new NullPointerException(
        StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

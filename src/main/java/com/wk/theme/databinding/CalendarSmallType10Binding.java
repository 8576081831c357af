/*
 * Binds the calendar_small_type10 layout: a RelativeLayout root with background and frame images,
 * lunar calendar and tip texts, and month, today and weekday texts. inflate creates the views and
 * delegates to bind. bind resolves each child by id in a fixed order into public final fields, or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calderio.zenlerex.widget.utils.HollowTextView;
import com.wk.theme.R;

import unnamed.StringDecoder;

public final class CalendarSmallType10Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as the private rootView returned by getRoot.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final TextView lunarCalendarText;

  @NonNull
  public final TextView lunarCalendarTipText;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView todayText;

  /**
   * Bound as a HollowTextView, unlike CalendarSmallType11Binding, which binds the same week_Day id
   * as a plain TextView. A layout whose view has another class fails with ClassCastException.
   */
  @NonNull
  public final HollowTextView weekDayText;

  private CalendarSmallType10Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView backgroundImage,
      @NonNull ImageView frameImage, @NonNull TextView lunarCalendarText,
      @NonNull TextView lunarCalendarTipText, @NonNull TextView monthText,
      @NonNull TextView todayText, @NonNull HollowTextView weekDayText) {
    this.rootView = rootView;
    this.container = container;
    this.backgroundImage = backgroundImage;
    this.frameImage = frameImage;
    this.lunarCalendarText = lunarCalendarText;
    this.lunarCalendarTipText = lunarCalendarTipText;
    this.monthText = monthText;
    this.todayText = todayText;
    this.weekDayText = weekDayText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarSmallType10Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from its layout_ attributes
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarSmallType10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to generate layout params. When attachToParent is true, the addView call
    // below requires a non-null parent.
    View root = inflater.inflate(R.layout.calendar_small_type10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarSmallType10Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast to RelativeLayout throws ClassCastException for any other root type, before
      // lookups begin.
      RelativeLayout container = (RelativeLayout) rootView;

      // Lookups run in this order, and only the first missing id is reported. For example, a
      // layout lacking both month and today reports month.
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

      id = R.id.lunar_calendar_tip;
      TextView lunarCalendarTipText = rootView.findViewById(id);
      if (lunarCalendarTipText == null) {
        break missingId;
      }

      id = R.id.month;
      TextView monthText = rootView.findViewById(id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.today;
      TextView todayText = rootView.findViewById(id);
      if (todayText == null) {
        break missingId;
      }

      id = R.id.week_Day;
      HollowTextView weekDayText = rootView.findViewById(id);
      if (weekDayText == null) {
        break missingId;
      }

      // Reached only after all seven child lookups returned a view.
      return new CalendarSmallType10Binding((RelativeLayout) rootView, container, backgroundImage,
          frameImage, lunarCalendarText, lunarCalendarTipText, monthText, todayText, weekDayText);
    }
    // The id left by the failed lookup is turned into its full package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded prefix concatenated with that name.
    throw new NullPointerException(
        StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

/*
 * Binds the calendar_middle_type14 layout: a RelativeLayout root holding a background image, a
 * frame image, seven select images, seven day texts, and date, time and year texts. inflate builds
 * the view tree and passes its root to bind, which looks up every child by id in a fixed order and
 * stores each in a public final field. The first id that is not found stops the lookups and raises
 * a NullPointerException naming that resource. As a result, a binding only exists once every field
 * has resolved.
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

public final class CalendarMiddleType14Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, exposed as a public field while rootView stays behind
   * getRoot.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * The select images and the day texts are numbered in parallel. Number N comes from
   * iv_calendar_selectN and tv_calendar_dayN respectively.
   */
  @NonNull
  public final ImageView select1Image;

  @NonNull
  public final ImageView select2Image;

  @NonNull
  public final ImageView select3Image;

  @NonNull
  public final ImageView select4Image;

  @NonNull
  public final ImageView select5Image;

  @NonNull
  public final ImageView select6Image;

  @NonNull
  public final ImageView select7Image;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final HollowTextView day1Text;

  @NonNull
  public final HollowTextView day2Text;

  @NonNull
  public final HollowTextView day3Text;

  @NonNull
  public final HollowTextView day4Text;

  @NonNull
  public final HollowTextView day5Text;

  @NonNull
  public final HollowTextView day6Text;

  @NonNull
  public final HollowTextView day7Text;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView yearText;

  /**
   * Called only from bind, after every lookup returned a non-null view, so the fields need no
   * further checks.
   */
  private CalendarMiddleType14Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView backgroundImage,
      @NonNull ImageView select1Image, @NonNull ImageView select2Image,
      @NonNull ImageView select3Image, @NonNull ImageView select4Image,
      @NonNull ImageView select5Image, @NonNull ImageView select6Image,
      @NonNull ImageView select7Image, @NonNull ImageView frameImage, @NonNull TextView dateText,
      @NonNull HollowTextView day1Text, @NonNull HollowTextView day2Text,
      @NonNull HollowTextView day3Text, @NonNull HollowTextView day4Text,
      @NonNull HollowTextView day5Text, @NonNull HollowTextView day6Text,
      @NonNull HollowTextView day7Text, @NonNull TextView timeText, @NonNull TextView yearText) {
    this.rootView = rootView;
    this.container = container;
    this.backgroundImage = backgroundImage;
    this.select1Image = select1Image;
    this.select2Image = select2Image;
    this.select3Image = select3Image;
    this.select4Image = select4Image;
    this.select5Image = select5Image;
    this.select6Image = select6Image;
    this.select7Image = select7Image;
    this.frameImage = frameImage;
    this.dateText = dateText;
    this.day1Text = day1Text;
    this.day2Text = day2Text;
    this.day3Text = day3Text;
    this.day4Text = day4Text;
    this.day5Text = day5Text;
    this.day6Text = day6Text;
    this.day7Text = day7Text;
    this.timeText = timeText;
    this.yearText = yearText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that bind received, so getRoot() and container are identical.
    return rootView;
  }

  @NonNull
  public static CalendarMiddleType14Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarMiddleType14Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. addView below attaches the root when
    // attachToParent is true, and it throws NullPointerException if the parent is null.
    View root = inflater.inflate(R.layout.calendar_middle_type14, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarMiddleType14Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this labeled block, skipping the return, and reaches the error path with id
    // still set to the lookup that failed.
    missingId: {
      // A root that is not a RelativeLayout throws ClassCastException here, before any id is
      // looked up.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.iv_bg;
      // findViewById searches rootView and its descendants and returns the first match or null.
      // Lookups run top to bottom, so when several ids are missing only the first in this order is
      // reported.
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.iv_calendar_select1;
      ImageView select1Image = rootView.findViewById(id);
      if (select1Image == null) {
        break missingId;
      }

      id = R.id.iv_calendar_select2;
      ImageView select2Image = rootView.findViewById(id);
      if (select2Image == null) {
        break missingId;
      }

      id = R.id.iv_calendar_select3;
      ImageView select3Image = rootView.findViewById(id);
      if (select3Image == null) {
        break missingId;
      }

      id = R.id.iv_calendar_select4;
      ImageView select4Image = rootView.findViewById(id);
      if (select4Image == null) {
        break missingId;
      }

      id = R.id.iv_calendar_select5;
      ImageView select5Image = rootView.findViewById(id);
      if (select5Image == null) {
        break missingId;
      }

      id = R.id.iv_calendar_select6;
      ImageView select6Image = rootView.findViewById(id);
      if (select6Image == null) {
        break missingId;
      }

      id = R.id.iv_calendar_select7;
      ImageView select7Image = rootView.findViewById(id);
      if (select7Image == null) {
        break missingId;
      }

      id = R.id.iv_frame;
      ImageView frameImage = rootView.findViewById(id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.tv_calendar_date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_calendar_day1;
      // The day views are received as HollowTextView. A view with this id but of another class
      // throws ClassCastException on assignment, rather than being reported as missing.
      HollowTextView day1Text = rootView.findViewById(id);
      if (day1Text == null) {
        break missingId;
      }

      id = R.id.tv_calendar_day2;
      HollowTextView day2Text = rootView.findViewById(id);
      if (day2Text == null) {
        break missingId;
      }

      id = R.id.tv_calendar_day3;
      HollowTextView day3Text = rootView.findViewById(id);
      if (day3Text == null) {
        break missingId;
      }

      id = R.id.tv_calendar_day4;
      HollowTextView day4Text = rootView.findViewById(id);
      if (day4Text == null) {
        break missingId;
      }

      id = R.id.tv_calendar_day5;
      HollowTextView day5Text = rootView.findViewById(id);
      if (day5Text == null) {
        break missingId;
      }

      id = R.id.tv_calendar_day6;
      HollowTextView day6Text = rootView.findViewById(id);
      if (day6Text == null) {
        break missingId;
      }

      id = R.id.tv_calendar_day7;
      HollowTextView day7Text = rootView.findViewById(id);
      if (day7Text == null) {
        break missingId;
      }

      id = R.id.tv_calendar_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_calendar_year;
      TextView yearText = rootView.findViewById(id);
      if (yearText == null) {
        break missingId;
      }

      // Reached only when all nineteen child lookups returned a view.
      return new CalendarMiddleType14Binding((RelativeLayout) rootView, container, backgroundImage,
          select1Image, select2Image, select3Image, select4Image, select5Image, select6Image,
          select7Image, frameImage, dateText, day1Text, day2Text, day3Text, day4Text, day5Text,
          day6Text, day7Text, timeText, yearText);
    }
    // getResourceName turns the failed id into its full name. For example, a missing iv_frame is
    // reported as package:id/iv_frame.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded prefix followed by the resource name found above.
    throw new NullPointerException(
        StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

/*
 * Binds the view_main_startup layout. The inflate overloads build it and pass the root to bind.
 * bind finds eight required descendants by id, among them two FrameLayout ad containers, a
 * LottieAnimationView, a WiFiProgressBar and a SurfaceView, and stores them in final public
 * fields. The lookups run in a fixed order; the first absent id stops bind with a
 * NullPointerException naming it. The root must be a RelativeLayout, cast only after every lookup
 * succeeds.
 */
package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.syteza.server.ctseligib.a.R;
import com.tools.base.ui.WiFiProgressBar;

public final class ViewMainStartupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout adContainer2;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final ImageView ivDefaultPic;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final WiFiProgressBar progressBar;

  @NonNull
  public final ImageView sloganLayout;

  @NonNull
  public final SurfaceView videoView;

  /**
   * Only bind calls this, and only after all eight lookups return non-null, so no field of an
   * instance is null.
   */
  private ViewMainStartupBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull FrameLayout adContainer2,
      @NonNull ConstraintLayout clProgress, @NonNull ImageView ivDefaultPic,
      @NonNull LottieAnimationView lottieView, @NonNull WiFiProgressBar progressBar,
      @NonNull ImageView sloganLayout, @NonNull SurfaceView videoView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adContainer2 = adContainer2;
    this.clProgress = clProgress;
    this.ivDefaultPic = ivDefaultPic;
    this.lottieView = lottieView;
    this.progressBar = progressBar;
    this.sloganLayout = sloganLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainStartupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent; the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainStartupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; the view is added by hand below when attachToParent
    // is true, so it is added once.
    View root = inflater.inflate(R.layout.view_main_startup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainStartupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_container_2;
      FrameLayout adContainer2 = rootView.findViewById(id);
      if (adContainer2 == null) {
        break missingId;
      }

      id = R.id.cl_progress;
      ConstraintLayout clProgress = rootView.findViewById(id);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.iv_default_pic;
      ImageView ivDefaultPic = rootView.findViewById(id);
      if (ivDefaultPic == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      // The field is named progressBar, but the lookup uses the pb_loading id, so searching the
      // layout for the field name will not find this view.
      id = R.id.pb_loading;
      WiFiProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.slogan_layout;
      ImageView sloganLayout = rootView.findViewById(id);
      if (sloganLayout == null) {
        break missingId;
      }

      id = R.id.video_view;
      // findViewById's generic return is assigned to a SurfaceView. Any other view class under
      // video_view fails with a ClassCastException here rather than with the missing-id error.
      SurfaceView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last check, so a wrong root type is reported only after all
      // eight ids have been found.
      return new ViewMainStartupBinding((RelativeLayout) rootView, adContainer, adContainer2,
          clProgress, ivDefaultPic, lottieView, progressBar, sloganLayout, videoView);
    }
    // id holds the lookup that failed. For example, if the ad containers, cl_progress and
    // iv_default_pic are found but lottie_view is not, the message names lottie_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

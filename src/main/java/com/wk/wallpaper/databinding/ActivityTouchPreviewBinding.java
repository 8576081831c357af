/*
 * Binds nine child views of the activity_touch_preview layout to final fields, among them a Lottie
 * animation view, views from the background library and a TouchWallpaperPlayerView. inflate
 * creates the view tree and passes it to bind. bind checks each id in declaration order and throws
 * on the first one missing, naming it by its resource name. The root is cast to ConstraintLayout
 * only after every lookup has succeeded.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.wk.wallpaper.R;
import com.wk.wallpaper.realpage.wallpaper4d.view.TouchWallpaperPlayerView;

import unnamed.StringDecoder;

public final class ActivityTouchPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final BLTextView ivGuide;

  @NonNull
  public final ImageView ivItemImg;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final BLLinearLayout llSetting;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final FrameLayout playerParent;

  @NonNull
  public final TouchWallpaperPlayerView playerView;

  @NonNull
  public final BLTextView tvTitlePreview;

  /**
   * Private, so a binding exists only after bind has confirmed that all nine views are present.
   */
  private ActivityTouchPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull BLTextView ivGuide, @NonNull ImageView ivItemImg,
      @NonNull ImageView ivVip, @NonNull BLLinearLayout llSetting,
      @NonNull LottieAnimationView lottieView, @NonNull FrameLayout playerParent,
      @NonNull TouchWallpaperPlayerView playerView, @NonNull BLTextView tvTitlePreview) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivGuide = ivGuide;
    this.ivItemImg = ivItemImg;
    this.ivVip = ivVip;
    this.llSetting = llSetting;
    this.lottieView = lottieView;
    this.playerParent = playerParent;
    this.playerView = playerView;
    this.tvTitlePreview = tvTitlePreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTouchPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTouchPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to the addView call below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_touch_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTouchPreviewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup jumps past the return to the throw, and id tells which view was missing.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // findViewById returns a generic type that is cast on assignment, so if the layout's
      // iv_guide element is not a BLTextView, a ClassCastException is thrown here rather than
      // reaching the null check.
      id = R.id.iv_guide;
      BLTextView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.iv_item_img;
      ImageView ivItemImg = rootView.findViewById(id);
      if (ivItemImg == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      BLLinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.player_parent;
      FrameLayout playerParent = rootView.findViewById(id);
      if (playerParent == null) {
        break missingId;
      }

      // The custom player view is found by id like any other view; its own constructor has already
      // run during inflation.
      id = R.id.player_view;
      TouchWallpaperPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tv_title_preview;
      BLTextView tvTitlePreview = rootView.findViewById(id);
      if (tvTitlePreview == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root of the wrong type fails with
      // ClassCastException only when every child view has been found.
      return new ActivityTouchPreviewBinding((ConstraintLayout) rootView, ivBack, ivGuide,
          ivItemImg, ivVip, llSetting, lottieView, playerParent, playerView, tvTitlePreview);
    }
    // Example: if lottie_view is missing, id still holds R.id.lottie_view, and its resource name
    // is appended to the decoded prefix in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

/*
 * Binds the dynamic-wallpaper layout: a ControlView, cover and loading images, a video container,
 * and an included wallpaper-mode section wrapped in its own LayoutWallpaperModeBinding. inflate
 * feeds the layout root to bind. bind looks up children by id in order and binds the included
 * section as soon as its view is found. It throws a NullPointerException naming the first missing
 * id.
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

import com.wk.wallpaper.R;
import com.wk.wallpaper.view.ControlView;

import unnamed.StringDecoder;

public final class ViewDynamicWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ControlView controlView;

  @NonNull
  public final ImageView coverImage;

  /**
   * Nested binding for the included section, so its children are reached through this field rather
   * than from the root.
   */
  @NonNull
  public final LayoutWallpaperModeBinding layoutWallpaperMode;

  @NonNull
  public final ImageView loadingView;

  @NonNull
  public final FrameLayout videoParent;

  private ViewDynamicWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ControlView controlView, @NonNull ImageView coverImage,
      @NonNull LayoutWallpaperModeBinding layoutWallpaperMode, @NonNull ImageView loadingView,
      @NonNull FrameLayout videoParent) {
    this.rootView = rootView;
    this.controlView = controlView;
    this.coverImage = coverImage;
    this.layoutWallpaperMode = layoutWallpaperMode;
    this.loadingView = loadingView;
    this.videoParent = videoParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDynamicWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDynamicWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dynamic_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDynamicWallpaperBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.control_view;
      ControlView controlView = rootView.findViewById(id);
      if (controlView == null) {
        break missingId;
      }

      id = R.id.iv_cover_image;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.layout_wallpaper_mode;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the nested binding.
      View layoutWallpaperMode = rootView.findViewById(id);
      if (layoutWallpaperMode == null) {
        break missingId;
      }
      // The nested bind runs before loading_view and the video parent are checked. Any exception
      // it raises propagates out of this method uncaught, before those lookups, and does not get
      // this method's message.
      LayoutWallpaperModeBinding binding_layoutWallpaperMode = LayoutWallpaperModeBinding.bind(layoutWallpaperMode);

      id = R.id.loading_view;
      ImageView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.view_video_item_video_parent;
      FrameLayout videoParent = rootView.findViewById(id);
      if (videoParent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ViewDynamicWallpaperBinding((ConstraintLayout) rootView, controlView, coverImage,
          binding_layoutWallpaperMode, loadingView, videoParent);
    }
    // Reached only by a break, so id is the first absent child among the five checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

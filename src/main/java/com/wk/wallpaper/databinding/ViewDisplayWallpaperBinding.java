/*
 * Binds the five child views of the wallpaper display layout to final fields. inflate reads the
 * layout and hands the root to bind. bind looks up each child by id in order, returning a binding
 * when all are present and throwing a NullPointerException that names the first missing id
 * otherwise.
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

import unnamed.StringDecoder;

public final class ViewDisplayWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dynamicLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView staticIcon;

  @NonNull
  public final ImageView loadingView;

  @NonNull
  public final FrameLayout videoParent;

  private ViewDisplayWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dynamicLayout, @NonNull ImageView coverImage,
      @NonNull ImageView staticIcon, @NonNull ImageView loadingView,
      @NonNull FrameLayout videoParent) {
    this.rootView = rootView;
    this.dynamicLayout = dynamicLayout;
    this.coverImage = coverImage;
    this.staticIcon = staticIcon;
    this.loadingView = loadingView;
    this.videoParent = videoParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDisplayWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDisplayWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. Attachment, when
    // requested, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_display_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDisplayWallpaperBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    // The labelled block exits at the first null lookup. For example, a missing iv_static leaves
    // id equal to R.id.iv_static after cl_dynamic and iv_cover_image were found.
    missingId: {
      id = R.id.cl_dynamic;
      ConstraintLayout dynamicLayout = rootView.findViewById(id);
      if (dynamicLayout == null) {
        break missingId;
      }

      id = R.id.iv_cover_image;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_static;
      ImageView staticIcon = rootView.findViewById(id);
      if (staticIcon == null) {
        break missingId;
      }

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
      return new ViewDisplayWallpaperBinding((ConstraintLayout) rootView, dynamicLayout, coverImage,
          staticIcon, loadingView, videoParent);
    }
    // Runs only after a break, with id naming the missing child, which is resolved to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

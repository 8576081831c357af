/*
 * Holds typed references to the views of the activity_dynamic_wallpaper_preview layout: an apply
 * text, a back image and a FullTextureView inside a RelativeLayout root. Both inflate overloads
 * pass the root to bind. bind checks that all three children exist and throws with the resource
 * name of the first one missing.
 */
package com.wk.wallpapersdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpapersdk.R;
import com.wk.wallpapersdk.media.FullTextureView;

public final class ActivityDynamicWallpaperPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView btnApply;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FullTextureView fullTextureView;

  private ActivityDynamicWallpaperPreviewBinding(@NonNull RelativeLayout root,
      @NonNull TextView btnApply, @NonNull ImageView btnBack,
      @NonNull FullTextureView fullTextureView) {
    this.root = root;
    this.btnApply = btnApply;
    this.btnBack = btnBack;
    this.fullTextureView = fullTextureView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  public static @NonNull ActivityDynamicWallpaperPreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ActivityDynamicWallpaperPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. The view is added to parent only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_dynamic_wallpaper_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ActivityDynamicWallpaperPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order btn_apply, btn_back, full_textureview. The first null result breaks
    // out of the block with id still set to that view's ID, so if only full_textureview is
    // missing, the message ends in id/full_textureview.
    missingId: {
      id = R.id.btn_apply;
      TextView btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.full_textureview;
      FullTextureView fullTextureView = rootView.findViewById(id);
      if (fullTextureView == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout, or this cast throws a ClassCastException.
      return new ActivityDynamicWallpaperPreviewBinding((RelativeLayout) rootView, btnApply, btnBack,
          fullTextureView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

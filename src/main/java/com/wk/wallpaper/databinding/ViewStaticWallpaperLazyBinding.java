/*
 * Binds the view tree of the view_static_wallpaper_lazy layout into one object that holds the root
 * ConstraintLayout, a LazyControlView and an ImageView. Callers either inflate the layout through
 * inflate, which hands the new tree to bind, or pass a tree they already inflated straight to
 * bind. Both paths end in bind, which fails fast when either child id is absent.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;
import com.wk.wallpaper.realpage.details.view.real.LazyControlView;

import unnamed.StringDecoder;

public final class ViewStaticWallpaperLazyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LazyControlView controlView;

  @NonNull
  public final ImageView ivStatic;

  /**
   * Private, so bind is the only way an instance is created, and it passes only views it has
   * already null-checked.
   */
  private ViewStaticWallpaperLazyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LazyControlView controlView, @NonNull ImageView ivStatic) {
    this.rootView = rootView;
    this.controlView = controlView;
    this.ivStatic = ivStatic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStaticWallpaperLazyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStaticWallpaperLazyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that suit it; attachToRoot
    // stays false so inflate returns the root itself rather than the parent.
    View root = inflater.inflate(R.layout.view_static_wallpaper_lazy, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStaticWallpaperLazyBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.controlView;
      LazyControlView controlView = rootView.findViewById(id);
      if (controlView == null) {
        break missingId;
      }

      id = R.id.iv_static;
      ImageView ivStatic = rootView.findViewById(id);
      if (ivStatic == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type throws
      // ClassCastException here even when both children were found.
      return new ViewStaticWallpaperLazyBinding((ConstraintLayout) rootView, controlView,
          ivStatic);
    }
    // id still holds the last id tried, so a missing iv_static yields a name of the form
    // package:id/iv_static, appended to the decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

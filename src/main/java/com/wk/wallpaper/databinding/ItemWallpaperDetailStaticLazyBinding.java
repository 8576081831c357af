/*
 * Binds a layout consisting solely of a LazyStaticWallpaperView root. Callers inflate through
 * either inflate overload or pass an existing view to bind. bind rejects null, casts the root once
 * and stores it under both rootView and wallpaperView.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;
import com.wk.wallpaper.realpage.details.view.real.LazyStaticWallpaperView;

import unnamed.StringDecoder;

public final class ItemWallpaperDetailStaticLazyBinding implements ViewBinding {
  @NonNull
  private final LazyStaticWallpaperView rootView;

  /**
   * Refers to the same object as rootView, since bind supplies one cast view for both fields.
   */
  @NonNull
  public final LazyStaticWallpaperView wallpaperView;

  private ItemWallpaperDetailStaticLazyBinding(@NonNull LazyStaticWallpaperView rootView,
      @NonNull LazyStaticWallpaperView wallpaperView) {
    this.rootView = rootView;
    this.wallpaperView = wallpaperView;
  }

  @Override
  @NonNull
  public LazyStaticWallpaperView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallpaperDetailStaticLazyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false, so the caller must
    // attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperDetailStaticLazyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The addView below does it only when asked, and it needs
    // a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_wallpaper_detail_static_lazy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperDetailStaticLazyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("o8FWLXJG/L1vX1GFbSREVw=="));
    }

    // A root that is not a LazyStaticWallpaperView fails here with ClassCastException.
    LazyStaticWallpaperView wallpaperView = (LazyStaticWallpaperView) rootView;

    return new ItemWallpaperDetailStaticLazyBinding((LazyStaticWallpaperView) rootView, wallpaperView);
  }
}

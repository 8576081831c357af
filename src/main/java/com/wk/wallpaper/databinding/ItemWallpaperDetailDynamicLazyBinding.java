/*
 * Binds a layout whose root is a LazyDynamicWallpaperView, exposing that one view as both
 * getRoot() and wallpaperView. The no-parent inflate delegates to the three-argument inflate,
 * which inflates the layout and passes it to bind. bind only null-checks and casts the root, since
 * the layout has no child lookups.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;
import com.wk.wallpaper.realpage.details.view.real.LazyDynamicWallpaperView;

import unnamed.StringDecoder;

public final class ItemWallpaperDetailDynamicLazyBinding implements ViewBinding {
  @NonNull
  private final LazyDynamicWallpaperView rootView;

  /**
   * Same instance as rootView, because the root is the only bound view.
   */
  @NonNull
  public final LazyDynamicWallpaperView wallpaperView;

  private ItemWallpaperDetailDynamicLazyBinding(@NonNull LazyDynamicWallpaperView rootView,
      @NonNull LazyDynamicWallpaperView wallpaperView) {
    this.rootView = rootView;
    this.wallpaperView = wallpaperView;
  }

  @Override
  @NonNull
  public LazyDynamicWallpaperView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallpaperDetailDynamicLazyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and no attach leaves the root detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperDetailDynamicLazyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here. Attachment happens through addView
    // below, which requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_wallpaper_detail_dynamic_lazy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperDetailDynamicLazyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("o8FWLXJG/L1vX1GFbSREVw=="));
    }

    // The cast is the only type check. A root of another view class raises ClassCastException
    // instead of the NullPointerException above.
    LazyDynamicWallpaperView wallpaperView = (LazyDynamicWallpaperView) rootView;

    return new ItemWallpaperDetailDynamicLazyBinding((LazyDynamicWallpaperView) rootView, wallpaperView);
  }
}

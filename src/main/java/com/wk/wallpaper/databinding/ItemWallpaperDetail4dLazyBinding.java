/*
 * Wraps a layout whose root view is itself a Lazy4dWallpaperView, so the binding holds one view
 * under two references. Both inflate overloads end in bind. bind null-checks the view and casts
 * it, with no child lookups, so a root of any other type fails with a ClassCastException.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;
import com.wk.wallpaper.realpage.wallpaper4d.view.Lazy4dWallpaperView;

import unnamed.StringDecoder;

public final class ItemWallpaperDetail4dLazyBinding implements ViewBinding {
  @NonNull
  private final Lazy4dWallpaperView rootView;

  /**
   * Always the same object as rootView, because bind passes the one cast view for both constructor
   * arguments.
   */
  @NonNull
  public final Lazy4dWallpaperView wallpaperView;

  private ItemWallpaperDetail4dLazyBinding(@NonNull Lazy4dWallpaperView rootView,
      @NonNull Lazy4dWallpaperView wallpaperView) {
    this.rootView = rootView;
    this.wallpaperView = wallpaperView;
  }

  @Override
  @NonNull
  public Lazy4dWallpaperView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallpaperDetail4dLazyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperDetail4dLazyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes parent only supply layout params. Attaching is left to the explicit
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_wallpaper_detail_4d_lazy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperDetail4dLazyBinding bind(@NonNull View rootView) {
    // Null input fails here with a NullPointerException whose message comes from StringDecoder,
    // before the cast can run.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("o8FWLXJG/L1vX1GFbSREVw=="));
    }

    Lazy4dWallpaperView wallpaperView = (Lazy4dWallpaperView) rootView;

    return new ItemWallpaperDetail4dLazyBinding((Lazy4dWallpaperView) rootView, wallpaperView);
  }
}

/*
 * Binds the view_wallpaper_preview_nature layout. Its ConstraintLayout root holds one required
 * BLLinearLayout, looked up by the ll_setting id. The root is exposed twice, through getRoot and
 * the public rootLayout field, which refer to the same object.
 */
package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syteza.server.ctseligib.a.R;
import com.noober.background.view.BLLinearLayout;

public final class ViewWallpaperPreviewNatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, set by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final BLLinearLayout llSetting;

  private ViewWallpaperPreviewNatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull BLLinearLayout llSetting) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.llSetting = llSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWallpaperPreviewNatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWallpaperPreviewNatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; the root is attached in the next step, and only when
    // requested.
    View root = inflater.inflate(R.layout.view_wallpaper_preview_nature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWallpaperPreviewNatureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view.
    int id;
    missingId: {
      // Cast before the lookup, so a root of another type fails with a ClassCastException even
      // when ll_setting exists.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.ll_setting;
      BLLinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      return new ViewWallpaperPreviewNatureBinding((ConstraintLayout) rootView, rootLayout,
          llSetting);
    }
    // With a single lookup, id here is always R.id.ll_setting, so the message always names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view_wallpaper_preview_nature layout, whose root ConstraintLayout is exposed both
 * through getRoot and as contentLayout, together with one BLLinearLayout found by id. inflate
 * builds the tree and passes it to bind; bind can also take a tree the caller inflated, and throws
 * when ll_setting is absent.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;
import com.wk.wallpaper.R;

import unnamed.StringDecoder;

public final class ViewWallpaperPreviewNatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind fills both from the one root view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final BLLinearLayout llSetting;

  private ViewWallpaperPreviewNatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull BLLinearLayout llSetting) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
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
    // The parent supplies the layout parameters for the root, while attachToRoot stays false so
    // the inflated root comes back rather than the parent.
    View root = inflater.inflate(R.layout.view_wallpaper_preview_nature, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWallpaperPreviewNatureBinding bind(@NonNull View rootView) {
    // The root view itself doubles as the content layout.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    // Because the cast happens first, a root of any other type throws ClassCastException before
    // ll_setting is looked up.
    int id;
    missingId: {
      id = R.id.ll_setting;
      BLLinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      return new ViewWallpaperPreviewNatureBinding((ConstraintLayout) rootView, contentLayout,
          llSetting);
    }
    // ll_setting is the only id checked, so any failure here names package:id/ll_setting after the
    // decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

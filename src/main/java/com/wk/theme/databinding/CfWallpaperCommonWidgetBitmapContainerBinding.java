/*
 * Binds the cf_wallpaper_common_widget_bitmap_container layout, exposing its FrameLayout root and
 * the one ImageView found under R.id.iv_widget. inflate builds the view and hands it to bind. bind
 * looks up the image first and casts the root only after that lookup succeeds, so a missing image
 * is reported as a NullPointerException naming the id, while a root of the wrong type gives a
 * ClassCastException.
 */
package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.theme.R;

import unnamed.StringDecoder;

public final class CfWallpaperCommonWidgetBitmapContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView widgetImage;

  @NonNull
  public final FrameLayout rootLayout;

  private CfWallpaperCommonWidgetBitmapContainerBinding(@NonNull FrameLayout root,
      @NonNull ImageView widgetImage, @NonNull FrameLayout rootLayout) {
    this.root = root;
    this.widgetImage = widgetImage;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CfWallpaperCommonWidgetBitmapContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfWallpaperCommonWidgetBitmapContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cf_wallpaper_common_widget_bitmap_container, parent,
        false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfWallpaperCommonWidgetBitmapContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the child view if it is missing.
    int id;
    missingId: {
      id = R.id.iv_widget;
      ImageView widgetImage = rootView.findViewById(id);
      if (widgetImage == null) {
        break missingId;
      }

      // rootLayout is the very view getRoot returns; both fields are set from this one cast.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new CfWallpaperCommonWidgetBitmapContainerBinding((FrameLayout) rootView, widgetImage,
          rootLayout);
    }
    // Reached only by the break above, so id is R.id.iv_widget here; the message joins
    // StringDecoder's decoded text with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

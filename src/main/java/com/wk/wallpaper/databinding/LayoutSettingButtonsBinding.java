/*
 * Binds the layout_setting_buttons layout, a FrameLayout holding download, favorite and
 * set-wallpaper controls, each shown as an icon and a text view. inflate creates the views and
 * passes the root to bind. bind resolves all six children by id before building the binding.
 * Lookups go icons first, then texts, and the first missing one is reported by its resource name
 * in a NullPointerException.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;

import unnamed.StringDecoder;

public final class LayoutSettingButtonsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting, so the layout root has to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivSetWallpaper;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvSetWallpaper;

  /**
   * Reached only from bind after every view was found, which keeps each field non-null.
   */
  private LayoutSettingButtonsBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDownload,
      @NonNull ImageView ivFavorite, @NonNull ImageView ivSetWallpaper,
      @NonNull TextView tvDownload, @NonNull TextView tvFavorite,
      @NonNull TextView tvSetWallpaper) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivFavorite = ivFavorite;
    this.ivSetWallpaper = ivSetWallpaper;
    this.tvDownload = tvDownload;
    this.tvFavorite = tvFavorite;
    this.tvSetWallpaper = tvSetWallpaper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container supplying its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through, so the view returned here is always the layout root
    // and not the parent; a non-null parent only shapes its layout parameters.
    View root = inflater.inflate(R.layout.layout_setting_buttons, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent would throw here, so the two arguments must
      // agree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingButtonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Falling out of this block through break is the only way to reach the exception below.
    missingId: {
      id = R.id.iv_download;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      ImageView ivFavorite = rootView.findViewById(id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.iv_set_wallpaper;
      ImageView ivSetWallpaper = rootView.findViewById(id);
      if (ivSetWallpaper == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_favorite;
      TextView tvFavorite = rootView.findViewById(id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tv_set_wallpaper;
      TextView tvSetWallpaper = rootView.findViewById(id);
      if (tvSetWallpaper == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, after all lookups have passed.
      return new LayoutSettingButtonsBinding((FrameLayout) rootView, ivDownload, ivFavorite,
          ivSetWallpaper, tvDownload, tvFavorite, tvSetWallpaper);
    }
    // id holds the first lookup that returned null; for example, if only tv_favorite is absent,
    // the earlier four lookups succeed and its name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

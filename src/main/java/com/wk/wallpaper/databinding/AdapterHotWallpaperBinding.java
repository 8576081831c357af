/*
 * Binds the adapter_hot_wallpaper layout, a ConstraintLayout root with a rounded item image and a
 * BLLinearLayout add area. Both inflate overloads end in bind, which looks up the two children by
 * id and throws a NullPointerException naming the first one that is missing.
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
import com.xiang.yun.component.views.RoundImageView;

import unnamed.StringDecoder;

public final class AdapterHotWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivItemImg;

  @NonNull
  public final BLLinearLayout llAdd;

  private AdapterHotWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivItemImg, @NonNull BLLinearLayout llAdd) {
    this.rootView = rootView;
    this.ivItemImg = ivItemImg;
    this.llAdd = llAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHotWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHotWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; the root is added to it below when attachToParent is
    // true, so a null parent is allowed only with false.
    View root = inflater.inflate(R.layout.adapter_hot_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHotWallpaperBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives both lookups one exit, and id is left on the view that failed.
    missingId: {
      id = R.id.iv_item_img;
      RoundImageView ivItemImg = (RoundImageView) rootView.findViewById(id);
      if (ivItemImg == null) {
        break missingId;
      }

      id = R.id.ll_add;
      // ll_add is checked only after iv_item_img was found, so when both are missing the error
      // names iv_item_img.
      BLLinearLayout llAdd = (BLLinearLayout) rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another class throws
      // ClassCastException even though both children were found.
      return new AdapterHotWallpaperBinding((ConstraintLayout) rootView, ivItemImg, llAdd);
    }
    // The message is the string from StringDecoder.decode followed by the full name, for example
    // com.wk.wallpaper:id/ll_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

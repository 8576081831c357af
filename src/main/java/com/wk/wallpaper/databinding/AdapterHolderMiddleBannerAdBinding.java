/*
 * Binds the adapter_holder_middle_banner_ad layout: a RelativeLayout root holding an ad container,
 * a placeholder image and a position text. The inflate overloads inflate the layout, attach it
 * only on request and then call bind, which checks three child ids and throws with the first one
 * missing.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLFrameLayout;
import com.wk.wallpaper.R;
import com.xiang.yun.component.views.RoundImageView;

import unnamed.StringDecoder;

/**
 * Carries a reduced set of the middle ad views, with no item image, icons, title or touch tag.
 */
public final class AdapterHolderMiddleBannerAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BLFrameLayout flAdContainer;

  @NonNull
  public final RoundImageView ivPlaceHolder;

  /**
   * Set from the root rather than from a child id, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView tvPositionName;

  private AdapterHolderMiddleBannerAdBinding(@NonNull RelativeLayout rootView,
      @NonNull BLFrameLayout flAdContainer, @NonNull RoundImageView ivPlaceHolder,
      @NonNull RelativeLayout itemLayout, @NonNull TextView tvPositionName) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
    this.ivPlaceHolder = ivPlaceHolder;
    this.itemLayout = itemLayout;
    this.tvPositionName = tvPositionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHolderMiddleBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHolderMiddleBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.adapter_holder_middle_banner_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHolderMiddleBannerAdBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id is reported below.
    int id;
    // The three ids are checked in the order fl_ad_container, iv_place_holder, tv_position_name.
    missingId: {
      id = R.id.fl_ad_container;
      BLFrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.iv_place_holder;
      RoundImageView ivPlaceHolder = rootView.findViewById(id);
      if (ivPlaceHolder == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the first two
      // ids have passed.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.tv_position_name;
      TextView tvPositionName = rootView.findViewById(id);
      if (tvPositionName == null) {
        break missingId;
      }

      return new AdapterHolderMiddleBannerAdBinding((RelativeLayout) rootView, flAdContainer,
          ivPlaceHolder, itemLayout, tvPositionName);
    }
    // If the position text is missing, id still equals R.id.tv_position_name and the message ends
    // with package:id/tv_position_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

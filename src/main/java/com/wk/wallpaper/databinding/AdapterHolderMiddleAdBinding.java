/*
 * Binds the adapter_holder_middle_ad layout, a FrameLayout root that holds an ad area (an ad
 * container, a placeholder image and a touch tag) next to a regular item area with an image, icons
 * and texts. The inflate overloads inflate the layout, optionally attach it to the parent, and
 * then call bind. bind checks eleven child ids in order and returns an instance only when all are
 * present; otherwise it throws with the resource name of the first one missing.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;
import com.wk.wallpaper.R;
import com.xiang.yun.component.views.RoundImageView;

import unnamed.StringDecoder;

/**
 * The root field is the outermost FrameLayout, and rlAd and rlItem are separate RelativeLayouts
 * found under it by id.
 */
public final class AdapterHolderMiddleAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BLFrameLayout flAdContainer;

  @NonNull
  public final RoundImageView ivItemImg;

  @NonNull
  public final RoundImageView ivPlaceHolder;

  @NonNull
  public final ImageView ivSmallIcon;

  @NonNull
  public final ImageView ivSmallIcon4d;

  @NonNull
  public final RelativeLayout rlAd;

  /**
   * Not a child view: bind stores the root itself here, so itemFrame and getRoot() refer to the
   * same FrameLayout.
   */
  @NonNull
  public final FrameLayout itemFrame;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvPositionName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView tvTitleImg;

  @NonNull
  public final BLTextView tvTouchTag;

  private AdapterHolderMiddleAdBinding(@NonNull FrameLayout rootView,
      @NonNull BLFrameLayout flAdContainer, @NonNull RoundImageView ivItemImg,
      @NonNull RoundImageView ivPlaceHolder, @NonNull ImageView ivSmallIcon,
      @NonNull ImageView ivSmallIcon4d, @NonNull RelativeLayout rlAd,
      @NonNull FrameLayout itemFrame, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvPositionName, @NonNull TextView tvTitle, @NonNull ImageView tvTitleImg,
      @NonNull BLTextView tvTouchTag) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
    this.ivItemImg = ivItemImg;
    this.ivPlaceHolder = ivPlaceHolder;
    this.ivSmallIcon = ivSmallIcon;
    this.ivSmallIcon4d = ivSmallIcon4d;
    this.rlAd = rlAd;
    this.itemFrame = itemFrame;
    this.rlItem = rlItem;
    this.tvPositionName = tvPositionName;
    this.tvTitle = tvTitle;
    this.tvTitleImg = tvTitleImg;
    this.tvTouchTag = tvTouchTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHolderMiddleAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHolderMiddleAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent and attachToParent true the addView call throws, so callers that attach
    // must supply a parent.
    View root = inflater.inflate(R.layout.adapter_holder_middle_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHolderMiddleAdBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id is reported below.
    int id;
    // Lookups run in field order apart from the root cast; the first null result skips the rest
    // and jumps to the throw.
    missingId: {
      id = R.id.fl_ad_container;
      BLFrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.iv_item_img;
      RoundImageView ivItemImg = rootView.findViewById(id);
      if (ivItemImg == null) {
        break missingId;
      }

      id = R.id.iv_place_holder;
      RoundImageView ivPlaceHolder = rootView.findViewById(id);
      if (ivPlaceHolder == null) {
        break missingId;
      }

      id = R.id.iv_small_icon;
      ImageView ivSmallIcon = rootView.findViewById(id);
      if (ivSmallIcon == null) {
        break missingId;
      }

      id = R.id.iv_small_icon_4d;
      ImageView ivSmallIcon4d = rootView.findViewById(id);
      if (ivSmallIcon4d == null) {
        break missingId;
      }

      id = R.id.rl_ad;
      RelativeLayout rlAd = rootView.findViewById(id);
      if (rlAd == null) {
        break missingId;
      }

      // The cast sits between the rl_ad and rl_item lookups, so a root that is not a FrameLayout
      // throws ClassCastException after only six ids have been checked.
      FrameLayout itemFrame = (FrameLayout) rootView;

      id = R.id.rl_item;
      RelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_position_name;
      TextView tvPositionName = rootView.findViewById(id);
      if (tvPositionName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_img;
      ImageView tvTitleImg = rootView.findViewById(id);
      if (tvTitleImg == null) {
        break missingId;
      }

      // tv_touch_tag is the last check; its class must be BLTextView or a subclass for the
      // assignment to succeed at run time.
      id = R.id.tv_touch_tag;
      BLTextView tvTouchTag = rootView.findViewById(id);
      if (tvTouchTag == null) {
        break missingId;
      }

      // All eleven looked-up views plus the root, given twice, reach the constructor only when
      // none was null.
      return new AdapterHolderMiddleAdBinding((FrameLayout) rootView, flAdContainer, ivItemImg,
          ivPlaceHolder, ivSmallIcon, ivSmallIcon4d, rlAd, itemFrame, rlItem, tvPositionName,
          tvTitle, tvTitleImg, tvTouchTag);
    }
    // Example: with fl_ad_container missing, the first check breaks out while id still equals
    // R.id.fl_ad_container, and the message ends with package:id/fl_ad_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

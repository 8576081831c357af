/*
 * Gives typed access to the ten child views of the adapter_lazy_home_list_item layout. These pair
 * an item image with a loading image, title text and title image, two small icons, a top mask and
 * ad views. The inflate overloads create the tree and call bind, which searches the root for each
 * id in turn and returns a holder only when all ten are present. Every field is final and set
 * once, so one holder describes exactly one inflated tree.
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

import com.wk.wallpaper.R;
import com.xiang.yun.component.views.RoundImageView;

import unnamed.StringDecoder;

public final class AdapterLazyHomeListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * adContainer comes from fl_ad_container, while llAdContainer below comes from ll_ad_container;
   * they are separate views with different types.
   */
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final RoundImageView itemImage;

  @NonNull
  public final ImageView smallIcon;

  @NonNull
  public final ImageView smallIcon4d;

  @NonNull
  public final RelativeLayout llAdContainer;

  @NonNull
  public final RoundImageView loadingImage;

  @NonNull
  public final TextView tvAdText;

  @NonNull
  public final TextView tvTitle;

  /**
   * titleImage is an ImageView found under the tv_title_img id, despite the text-style prefix of
   * that id.
   */
  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final ImageView viewMaskTop;

  private AdapterLazyHomeListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull RoundImageView itemImage,
      @NonNull ImageView smallIcon, @NonNull ImageView smallIcon4d,
      @NonNull RelativeLayout llAdContainer, @NonNull RoundImageView loadingImage,
      @NonNull TextView tvAdText, @NonNull TextView tvTitle, @NonNull ImageView titleImage,
      @NonNull ImageView viewMaskTop) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.itemImage = itemImage;
    this.smallIcon = smallIcon;
    this.smallIcon4d = smallIcon4d;
    this.llAdContainer = llAdContainer;
    this.loadingImage = loadingImage;
    this.tvAdText = tvAdText;
    this.tvTitle = tvTitle;
    this.titleImage = titleImage;
    this.viewMaskTop = viewMaskTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLazyHomeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLazyHomeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root comes back instead of the parent because attachment is handled afterwards;
    // a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_lazy_home_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLazyHomeListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, naming its id.
    int id;
    // Ids are checked in this order: fl_ad_container, iv_item_img, iv_small_icon,
    // iv_small_icon_4d, ll_ad_container, loadingImg, tv_adtext, tv_title, tv_title_img,
    // view_mask_top. Because id is reassigned before each search, the error reports only the first
    // gap; with both loadingImg and tv_adtext missing, the message names loadingImg.
    missingId: {
      id = R.id.fl_ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.iv_item_img;
      RoundImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.iv_small_icon;
      ImageView smallIcon = rootView.findViewById(id);
      if (smallIcon == null) {
        break missingId;
      }

      id = R.id.iv_small_icon_4d;
      ImageView smallIcon4d = rootView.findViewById(id);
      if (smallIcon4d == null) {
        break missingId;
      }

      id = R.id.ll_ad_container;
      RelativeLayout llAdContainer = rootView.findViewById(id);
      if (llAdContainer == null) {
        break missingId;
      }

      id = R.id.loadingImg;
      RoundImageView loadingImage = rootView.findViewById(id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.tv_adtext;
      TextView tvAdText = rootView.findViewById(id);
      if (tvAdText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_img;
      ImageView titleImage = rootView.findViewById(id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.view_mask_top;
      ImageView viewMaskTop = rootView.findViewById(id);
      if (viewMaskTop == null) {
        break missingId;
      }

      // All ten lookups succeeded at this point. The root is cast to RelativeLayout here, so a
      // different root type throws ClassCastException rather than the missing-id error.
      return new AdapterLazyHomeListItemBinding((RelativeLayout) rootView, adContainer, itemImage,
          smallIcon, smallIcon4d, llAdContainer, loadingImage, tvAdText, tvTitle, titleImage,
          viewMaskTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a fixed StringDecoder prefix joined to the resource name of the missing id.
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

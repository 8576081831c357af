/*
 * Binds a list-item layout rooted at a RelativeLayout and exposes seven child views: two
 * RoundImageViews, four ImageViews and a TextView. inflate builds the view from
 * R.layout.adapter_unity_list_item and delegates to bind. bind resolves the children one id at a
 * time and gives up at the first one that is missing. The local names in bind follow the resource
 * ids while the fields use other names, so the constructor argument order is what maps each view
 * to its field.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;
import com.xiang.yun.component.views.RoundImageView;

import unnamed.StringDecoder;

public final class AdapterUnityListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView itemImage;

  @NonNull
  public final ImageView smallIcon;

  @NonNull
  public final ImageView smallIcon4d;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final RoundImageView loadingImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView maskTopView;

  /**
   * Parameter order must match the call in bind; four parameters share the type ImageView, so
   * swapping two of them would still compile but would bind the wrong views.
   */
  private AdapterUnityListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView itemImage, @NonNull ImageView smallIcon,
      @NonNull ImageView smallIcon4d, @NonNull ImageView vipIcon,
      @NonNull RoundImageView loadingImage, @NonNull TextView titleText,
      @NonNull ImageView maskTopView) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.smallIcon = smallIcon;
    this.smallIcon4d = smallIcon4d;
    this.vipIcon = vipIcon;
    this.loadingImage = loadingImage;
    this.titleText = titleText;
    this.maskTopView = maskTopView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterUnityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterUnityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView instead of the inflater, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_unity_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterUnityListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each of the seven lookups breaks out of this block on null, leaving id set to the id that
    // failed.
    missingId: {
      id = R.id.iv_item_img;
      // The result is cast to RoundImageView; if the layout declares another class for this id,
      // the cast throws ClassCastException instead of reaching the missing-id path.
      RoundImageView ivItemImg = (RoundImageView) rootView.findViewById(id);
      if (ivItemImg == null) {
        break missingId;
      }

      id = R.id.iv_small_icon;
      ImageView ivSmallIcon = (ImageView) rootView.findViewById(id);
      if (ivSmallIcon == null) {
        break missingId;
      }

      id = R.id.iv_small_icon_4d;
      ImageView ivSmallIcon4d = (ImageView) rootView.findViewById(id);
      if (ivSmallIcon4d == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = (ImageView) rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      // Lookups run strictly in order, so a layout missing both iv_vip and tv_title reports only
      // iv_vip.
      id = R.id.loadingImg;
      RoundImageView loadingImg = (RoundImageView) rootView.findViewById(id);
      if (loadingImg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_mask_top;
      ImageView viewMaskTop = (ImageView) rootView.findViewById(id);
      if (viewMaskTop == null) {
        break missingId;
      }

      // Arguments are matched by position: ivItemImg becomes itemImage, ivVip becomes vipIcon,
      // loadingImg becomes loadingImage, tvTitle becomes titleText and viewMaskTop becomes
      // maskTopView.
      return new AdapterUnityListItemBinding((RelativeLayout) rootView, ivItemImg, ivSmallIcon,
          ivSmallIcon4d, ivVip, loadingImg, tvTitle, viewMaskTop);
    }
    // The resource name of the first missing id is appended to the decoded message of the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

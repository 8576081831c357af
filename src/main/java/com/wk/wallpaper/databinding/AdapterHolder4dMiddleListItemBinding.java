/*
 * Holds typed references to the views of the adapter_holder_4d_middle_list_item layout: a rounded
 * item image, two small icons, a VIP icon, position and title texts and a title image, all under a
 * RelativeLayout root. Both inflate overloads end in bind, and callers with an already inflated
 * root can call bind directly. bind resolves every child id before it builds the object, so a
 * returned instance never holds a null view field.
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

/**
 * Instances come only from bind because the constructor is private, and every public field points
 * into the one view tree under rootView.
 */
public final class AdapterHolder4dMiddleListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView ivItemImg;

  @NonNull
  public final ImageView ivSmallIcon;

  @NonNull
  public final ImageView ivSmallIcon4d;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView tvPositionName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView tvTitleImg;

  private AdapterHolder4dMiddleListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView ivItemImg, @NonNull ImageView ivSmallIcon,
      @NonNull ImageView ivSmallIcon4d, @NonNull ImageView ivVip,
      @NonNull RelativeLayout itemLayout, @NonNull TextView tvPositionName,
      @NonNull TextView tvTitle, @NonNull ImageView tvTitleImg) {
    this.rootView = rootView;
    this.ivItemImg = ivItemImg;
    this.ivSmallIcon = ivSmallIcon;
    this.ivSmallIcon4d = ivSmallIcon4d;
    this.ivVip = ivVip;
    this.itemLayout = itemLayout;
    this.tvPositionName = tvPositionName;
    this.tvTitle = tvTitle;
    this.tvTitleImg = tvTitleImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHolder4dMiddleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHolder4dMiddleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but always with attach set to false, so it can take layout
    // params from the parent without adding the view; any adding happens on the next line, and
    // bind runs either way.
    View root = inflater.inflate(R.layout.adapter_holder_4d_middle_list_item, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHolder4dMiddleListItemBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.iv_item_img;
      RoundImageView ivItemImg = rootView.findViewById(id);
      if (ivItemImg == null) {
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

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      // itemLayout is the root itself rather than a child lookup, so itemLayout and getRoot() are
      // the same object; a root that is not a RelativeLayout fails here with ClassCastException
      // before the later ids are checked.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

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

      return new AdapterHolder4dMiddleListItemBinding((RelativeLayout) rootView, ivItemImg,
          ivSmallIcon, ivSmallIcon4d, ivVip, itemLayout, tvPositionName, tvTitle, tvTitleImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the last id tried, so if only iv_vip is absent the message is the decoded
    // prefix followed by a name of the form package:id/iv_vip.
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

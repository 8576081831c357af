/*
 * Gives typed access to the item_collection_new_detail layout: the same views as the collection
 * detail item plus an iv_vip image, all under a RelativeLayout root. inflate produces the
 * hierarchy and passes it to bind, which checks six ids in order. bind builds an instance only if
 * all six are found; otherwise it throws with the name of the first missing one.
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

public final class ItemCollectionNewDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RoundImageView ivItemImg;

  @NonNull
  public final ImageView ivSmallIcon;

  @NonNull
  public final ImageView ivSmallIcon4d;

  /**
   * Typed as a plain ImageView here, so any ImageView, rounded or not, satisfies the lookup under
   * iv_vip.
   */
  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView viewMaskTop;

  private ItemCollectionNewDetailBinding(@NonNull RelativeLayout root,
      @NonNull RoundImageView ivItemImg, @NonNull ImageView ivSmallIcon,
      @NonNull ImageView ivSmallIcon4d, @NonNull ImageView ivVip, @NonNull TextView tvTitle,
      @NonNull ImageView viewMaskTop) {
    this.root = root;
    this.ivItemImg = ivItemImg;
    this.ivSmallIcon = ivSmallIcon;
    this.ivSmallIcon4d = ivSmallIcon4d;
    this.ivVip = ivVip;
    this.tvTitle = tvTitle;
    this.viewMaskTop = viewMaskTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCollectionNewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionNewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns this item's root rather than the
    // parent; when attachToParent is true, the root is added by hand and parent must not be null.
    View root = inflater.inflate(R.layout.item_collection_new_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and id is set before each one. For example, if every view but
   * tv_title is present, the break leaves R.id.tv_title in id and the message names it. A view of
   * the wrong class under a matching id fails with ClassCastException instead.
   */
  @NonNull
  public static ItemCollectionNewDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_mask_top;
      ImageView viewMaskTop = rootView.findViewById(id);
      if (viewMaskTop == null) {
        break missingId;
      }

      // Every child is known to be non-null at this point; the root is cast, so a root of another
      // type throws ClassCastException.
      return new ItemCollectionNewDetailBinding((RelativeLayout) rootView, ivItemImg, ivSmallIcon,
          ivSmallIcon4d, ivVip, tvTitle, viewMaskTop);
    }
    // Maps the failing numeric id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

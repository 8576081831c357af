/*
 * Wraps the adapter_holder_middle_list_item layout, a RelativeLayout root holding a rounded item
 * image, two small icons, a position name, a title, a title image and a BLTextView tag. Callers
 * either inflate a fresh copy through the inflate overloads or hand an existing view to bind, and
 * both paths end in bind. bind resolves the seven children in a fixed order and builds the
 * instance only when every one is found. The public layout field is the root again, not a separate
 * child, so changing it changes getRoot as well.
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

import com.noober.background.view.BLTextView;
import com.wk.wallpaper.R;
import com.xiang.yun.component.views.RoundImageView;

import unnamed.StringDecoder;

public final class AdapterHolderMiddleListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView ivItemImg;

  @NonNull
  public final ImageView ivSmallIcon;

  @NonNull
  public final ImageView ivSmallIcon4d;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView tvPositionName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView tvTitleImg;

  @NonNull
  public final BLTextView tvTouchTag;

  private AdapterHolderMiddleListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView ivItemImg, @NonNull ImageView ivSmallIcon,
      @NonNull ImageView ivSmallIcon4d, @NonNull RelativeLayout layout,
      @NonNull TextView tvPositionName, @NonNull TextView tvTitle, @NonNull ImageView tvTitleImg,
      @NonNull BLTextView tvTouchTag) {
    this.rootView = rootView;
    this.ivItemImg = ivItemImg;
    this.ivSmallIcon = ivSmallIcon;
    this.ivSmallIcon4d = ivSmallIcon4d;
    this.layout = layout;
    this.tvPositionName = tvPositionName;
    this.tvTitle = tvTitle;
    this.tvTitleImg = tvTitleImg;
    this.tvTouchTag = tvTouchTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHolderMiddleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHolderMiddleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards still lets the parent
    // supply layout params; passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_holder_middle_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHolderMiddleListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the shared error path, with id
    // still set to the id that failed.
    missingId: {
      id = R.id.iv_item_img;
      // findViewById searches the root and its descendants; the cast to RoundImageView fails with
      // ClassCastException if the layout puts another view class under this id.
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

      // No lookup is done for layout, because it is the root cast to RelativeLayout, so it can
      // never be the reported missing view.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.tv_position_name;
      TextView tvPositionName = (TextView) rootView.findViewById(id);
      if (tvPositionName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_img;
      ImageView tvTitleImg = (ImageView) rootView.findViewById(id);
      if (tvTitleImg == null) {
        break missingId;
      }

      id = R.id.tv_touch_tag;
      // tv_touch_tag is looked up last, so it is reported only when all six earlier views were
      // found.
      BLTextView tvTouchTag = (BLTextView) rootView.findViewById(id);
      if (tvTouchTag == null) {
        break missingId;
      }

      return new AdapterHolderMiddleListItemBinding((RelativeLayout) rootView, ivItemImg,
          ivSmallIcon, ivSmallIcon4d, layout, tvPositionName, tvTitle, tvTitleImg, tvTouchTag);
    }
    // When iv_small_icon is missing, the message ends in its full resource name, such as
    // com.wk.wallpaper:id/iv_small_icon, after the string from StringDecoder.decode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

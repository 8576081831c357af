/*
 * Binds a RelativeLayout list item holding a rounded image, two small icons, a title and a top
 * mask image. The inflate overloads create the layout and hand its root to bind. bind looks the
 * five children up by id in a fixed order and stops at the first one that is absent. On success
 * every field is non-null. Otherwise the first missing id is turned into its resource name and
 * thrown in a NullPointerException.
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

public final class ItemWatchCollectionDetail1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView itemImage;

  @NonNull
  public final ImageView smallIcon;

  @NonNull
  public final ImageView smallIcon4d;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView maskTop;

  /**
   * Only bind calls this, and only after all five lookups have returned non-null views.
   */
  private ItemWatchCollectionDetail1Binding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView itemImage, @NonNull ImageView smallIcon,
      @NonNull ImageView smallIcon4d, @NonNull TextView title, @NonNull ImageView maskTop) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.smallIcon = smallIcon;
    this.smallIcon4d = smallIcon4d;
    this.title = title;
    this.maskTop = maskTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchCollectionDetail1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchCollectionDetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_watch_collection_detail1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchCollectionDetail1Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The only way out of this block without returning is a break, which leaves id set to the
    // lookup that failed.
    missingId: {
      id = R.id.iv_item_img;
      RoundImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      // For example, if iv_item_img is found but iv_small_icon is not, the break occurs with id
      // equal to R.id.iv_small_icon, and that name is the one reported.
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

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_mask_top;
      ImageView maskTop = rootView.findViewById(id);
      if (maskTop == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type raises
      // ClassCastException even when all children were found.
      return new ItemWatchCollectionDetail1Binding((RelativeLayout) rootView, itemImage,
          smallIcon, smallIcon4d, title, maskTop);
    }
    // getResourceName returns the package:type/entry form, so a missing title would end the
    // message with id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

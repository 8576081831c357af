/*
 * Gives typed access to the item_rank_tab layout: two images and two text views under a
 * RelativeLayout root. inflate creates the hierarchy and calls bind, which resolves four ids in
 * order and builds the instance only if all are found. If one is missing, it throws with the
 * resource name of the first absent id.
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

import unnamed.StringDecoder;

public final class ItemRankTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Filled from R.id.iv, not from an id matching the field name.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivTextRound;

  /**
   * Filled from R.id.tv.
   */
  @NonNull
  public final TextView text;

  /**
   * Filled from R.id.tv_tag.
   */
  @NonNull
  public final TextView tagText;

  private ItemRankTabBinding(@NonNull RelativeLayout root, @NonNull ImageView icon,
      @NonNull ImageView ivTextRound, @NonNull TextView text, @NonNull TextView tagText) {
    this.root = root;
    this.icon = icon;
    this.ivTextRound = ivTextRound;
    this.text = text;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRankTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Asks the inflater not to attach, so it returns this item's root; attaching, if requested, is
    // done afterwards through addView on a parent that must be non-null.
    View root = inflater.inflate(R.layout.item_rank_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because field names differ from ids here, a failure message names the id, such as tv_tag,
   * rather than the field tagText. id is set before each lookup, so a break leaves the failing id
   * in place.
   */
  @NonNull
  public static ItemRankTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_text_round;
      ImageView ivTextRound = rootView.findViewById(id);
      if (ivTextRound == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      // The root view is cast directly, so the layout root must be a RelativeLayout or a
      // ClassCastException is thrown.
      return new ItemRankTabBinding((RelativeLayout) rootView, icon, ivTextRound, text, tagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

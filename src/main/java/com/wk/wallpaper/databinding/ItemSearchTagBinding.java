/*
 * Gives typed access to the item_search_tag layout, whose root is a BLConstraintLayout holding a
 * close icon and a tag text. inflate passes the new hierarchy to bind, which looks up ivClose and
 * then tvTag. bind returns an instance only if both are found, and otherwise throws with the name
 * of the first missing id.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.wk.wallpaper.R;

import unnamed.StringDecoder;

public final class ItemSearchTagBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTag;

  private ItemSearchTagBinding(@NonNull BLConstraintLayout root, @NonNull ImageView ivClose,
      @NonNull TextView tvTag) {
    this.root = root;
    this.ivClose = ivClose;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSearchTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the item root is what comes back; when attachToParent is
    // true, it is added to a parent that must not be null.
    View root = inflater.inflate(R.layout.item_search_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run ivClose first, so if both views are missing, only ivClose is named in the
   * message.
   */
  @NonNull
  public static ItemSearchTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // Both children passed the null checks; a root of a type other than BLConstraintLayout
      // throws ClassCastException here.
      return new ItemSearchTagBinding((BLConstraintLayout) rootView, ivClose, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

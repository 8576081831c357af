/*
 * Gives typed access to the eight named children of layout_chosen_linear_holder, whose root is a
 * RoundConstraintLayout. The no-parent inflate overload delegates to the three-argument one, which
 * inflates the layout, optionally adds it to a parent, and then hands the root to bind. bind
 * resolves every child by id before any object is built, so a binding never exists with a view
 * left unset. If an id is absent from the tree, bind throws a NullPointerException whose message
 * ends with that id's resource name.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;
import com.wk.wallpaper.view.RoundConstraintLayout;

import unnamed.StringDecoder;

public final class LayoutChosenLinearHolderBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemBg;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTagName;

  @NonNull
  public final TextView tvUseNum;

  /**
   * Declared as plain View, so whatever view type layout_chosen_linear_holder uses for view_gap
   * binds here without a cast failure.
   */
  @NonNull
  public final View viewGap;

  private LayoutChosenLinearHolderBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivItemBg, @NonNull ImageView ivMore, @NonNull ImageView ivTag,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDesc, @NonNull TextView tvTagName,
      @NonNull TextView tvUseNum, @NonNull View viewGap) {
    this.rootView = rootView;
    this.ivItemBg = ivItemBg;
    this.ivMore = ivMore;
    this.ivTag = ivTag;
    this.recyclerView = recyclerView;
    this.tvDesc = tvDesc;
    this.tvTagName = tvTagName;
    this.tvUseNum = tvUseNum;
    this.viewGap = viewGap;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChosenLinearHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChosenLinearHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the root view itself is returned; attaching to the
    // parent happens in the next step.
    View root = inflater.inflate(R.layout.layout_chosen_linear_holder, parent, false);
    // The caller must pass a non-null parent whenever attachToParent is true, since addView is
    // invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChosenLinearHolderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each findViewById, so after a break it still identifies the lookup that
    // returned null. With eight lookups, the first missing one in this order decides the message.
    missingId: {
      id = R.id.iv_item_bg;
      ImageView ivItemBg = rootView.findViewById(id);
      if (ivItemBg == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_tag_name;
      TextView tvTagName = rootView.findViewById(id);
      if (tvTagName == null) {
        break missingId;
      }

      id = R.id.tv_use_num;
      TextView tvUseNum = rootView.findViewById(id);
      if (tvUseNum == null) {
        break missingId;
      }

      id = R.id.view_gap;
      View viewGap = rootView.findViewById(id);
      if (viewGap == null) {
        break missingId;
      }

      // The cast requires layout_chosen_linear_holder's root to be a RoundConstraintLayout, the
      // type getRoot returns.
      return new LayoutChosenLinearHolderBinding((RoundConstraintLayout) rootView, ivItemBg, ivMore,
          ivTag, recyclerView, tvDesc, tvTagName, tvUseNum, viewGap);
    }
    // Reached only when a lookup returned null. The resource name of the failing id is appended to
    // the StringDecoder.decode result before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

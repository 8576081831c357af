/*
 * Binds the adapter_holder_search_keyword_item layout, a ConstraintLayout root holding a
 * background image, a hot-mark image, a BLLinearLayout background, an index text and a keyword
 * text. The inflate overloads build the view tree and pass it to bind, and bind is also the entry
 * point for a view that already exists. bind looks up all five children by id and builds the
 * instance only if none is absent. Unlike some bindings in this package, no field here is the root
 * itself; only getRoot exposes it.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;
import com.wk.wallpaper.R;

import unnamed.StringDecoder;

public final class AdapterHolderSearchKeywordItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final BLLinearLayout llBackground;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvKeyward;

  private AdapterHolderSearchKeywordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivHot,
      @NonNull BLLinearLayout llBackground, @NonNull TextView tvIndex,
      @NonNull TextView tvKeyward) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivHot = ivHot;
    this.llBackground = llBackground;
    this.tvIndex = tvIndex;
    this.tvKeyward = tvKeyward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHolderSearchKeywordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHolderSearchKeywordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so attachToParent true requires a non-null
    // parent while false leaves the root detached.
    View root = inflater.inflate(R.layout.adapter_holder_search_keyword_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHolderSearchKeywordItemBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress, so a break leaves it on the first absent view in the
    // order iv_bg, iv_hot, ll_background, tv_index, tv_keyward.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_hot;
      ImageView ivHot = (ImageView) rootView.findViewById(id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.ll_background;
      // ll_background must be a BLLinearLayout; a plain LinearLayout under this id would throw
      // ClassCastException here.
      BLLinearLayout llBackground = (BLLinearLayout) rootView.findViewById(id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = (TextView) rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_keyward;
      TextView tvKeyward = (TextView) rootView.findViewById(id);
      if (tvKeyward == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, after every child was found, so a
      // root of the wrong class fails here.
      return new AdapterHolderSearchKeywordItemBinding((ConstraintLayout) rootView, ivBg, ivHot,
          llBackground, tvIndex, tvKeyward);
    }
    // getResourceName turns the int id back into a name such as com.wk.wallpaper:id/tv_keyward for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

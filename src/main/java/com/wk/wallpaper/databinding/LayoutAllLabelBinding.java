/*
 * Wraps the view tree inflated from layout_all_label and keeps typed references to five of its
 * child views, so callers look them up only once. Callers either use inflate, which inflates the
 * layout and then runs bind, or call bind directly on a root that is already inflated. bind looks
 * up each child by id in a fixed order. It builds the object only if every lookup succeeds;
 * otherwise it throws a NullPointerException that names the first missing id.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.wk.wallpaper.R;

import unnamed.StringDecoder;

public final class LayoutAllLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLConstraintLayout blBg;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTitle;

  private LayoutAllLabelBinding(@NonNull LinearLayout rootView, @NonNull BLConstraintLayout blBg,
      @NonNull LinearLayout llBg, @NonNull RecyclerView rvList, @NonNull TextView tvClose,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blBg = blBg;
    this.llBg = llBg;
    this.rvList = rvList;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAllLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAllLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's own root while parent still supplies
    // layout params. If true were passed, inflate would return parent instead, and bind would
    // search the wrong tree.
    View root = inflater.inflate(R.layout.layout_all_label, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAllLabelBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the failing id.
    // Lookups run in field order, so if bl_bg and tv_title are both absent, bl_bg is the one
    // reported.
    missingId: {
      id = R.id.bl_bg;
      BLConstraintLayout blBg = rootView.findViewById(id);
      if (blBg == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutAllLabelBinding((LinearLayout) rootView, blBg, llBg, rvList, tvClose,
          tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, which is appended to the StringDecoder.decode result to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

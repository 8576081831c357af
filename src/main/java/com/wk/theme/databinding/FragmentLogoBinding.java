/*
 * Binds the fragment_logo layout, whose root is a BLConstraintLayout holding two ImageViews, three
 * LinearLayouts, a RecyclerView, two TextViews and a BLTextView. inflate creates the tree and
 * passes it to bind. bind fetches the nine children in a fixed order and calls the private
 * constructor only after all of them are found. getRoot returns the root with its
 * BLConstraintLayout type, so callers keep access to that class's own API.
 */
package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.wk.theme.R;

import unnamed.StringDecoder;

public final class FragmentLogoBinding implements ViewBinding {
  /**
   * Typed as BLConstraintLayout, which is also the cast bind applies, so the layout root must be
   * that class or a subclass.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivSelImg;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llSel;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Unlike tvEmpty and tvSel, this field is a BLTextView, so the view under tv_install must be a
   * BLTextView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final BLTextView tvInstall;

  @NonNull
  public final TextView tvSel;

  /**
   * Private, so bind is the only caller, and it passes views already checked non-null.
   */
  private FragmentLogoBinding(@NonNull BLConstraintLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivSelImg, @NonNull LinearLayout llBottom, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llSel, @NonNull RecyclerView rvList, @NonNull TextView tvEmpty,
      @NonNull BLTextView tvInstall, @NonNull TextView tvSel) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.ivSelImg = ivSelImg;
    this.llBottom = llBottom;
    this.llEmpty = llEmpty;
    this.llSel = llSel;
    this.rvList = rvList;
    this.tvEmpty = tvEmpty;
    this.tvInstall = tvInstall;
    this.tvSel = tvSel;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that adding stays under this method's control; when
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogoBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its resource name.
    int id;
    // Nine lookups run in order, and any null breaks out with id naming that view. For example, a
    // missing rv_list stops the checks before tv_empty, tv_install and tv_sel are tried.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_sel_img;
      ImageView ivSelImg = rootView.findViewById(id);
      if (ivSelImg == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_sel;
      LinearLayout llSel = rootView.findViewById(id);
      if (llSel == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_install;
      BLTextView tvInstall = rootView.findViewById(id);
      if (tvInstall == null) {
        break missingId;
      }

      id = R.id.tv_sel;
      TextView tvSel = rootView.findViewById(id);
      if (tvSel == null) {
        break missingId;
      }

      // All nine views were found, so the binding is built with the root cast to
      // BLConstraintLayout.
      return new FragmentLogoBinding((BLConstraintLayout) rootView, ivEmpty, ivSelImg, llBottom,
          llEmpty, llSel, rvList, tvEmpty, tvInstall, tvSel);
    }
    // The last id assigned is the one that failed, so its package:type/entry name is appended to
    // the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

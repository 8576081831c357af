/*
 * Binds a layout whose root is a NestedScrollView and keeps typed references to ten descendant
 * views. These are three ImageViews, a LinearLayout, two RecyclerViews and four TextViews. Both
 * inflate overloads build the tree and hand its root to bind. bind looks up every id in a fixed
 * order and builds the binding only when all ten are found, throwing on the first absent one.
 * Since the fields are final, the same view instances stay bound for the life of the binding
 * object.
 */
package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syteza.server.ctseligib.a.R;

public final class FragmentFakeHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * rvHorizontal and rvList are two separate RecyclerViews with their own ids, so each needs its
   * own adapter set by the caller.
   */
  @NonNull
  public final RecyclerView rvHorizontal;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The field names textview1 and textview2 match their layout ids directly.
   */
  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFloatBtn;

  private FragmentFakeHomeBinding(@NonNull NestedScrollView rootView, @NonNull ImageView image,
      @NonNull ImageView ivEmpty, @NonNull ImageView ivSetting, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvHorizontal, @NonNull RecyclerView rvList,
      @NonNull TextView textview1, @NonNull TextView textview2, @NonNull TextView tvEmpty,
      @NonNull TextView tvFloatBtn) {
    this.rootView = rootView;
    this.image = image;
    this.ivEmpty = ivEmpty;
    this.ivSetting = ivSetting;
    this.llEmpty = llEmpty;
    this.rvHorizontal = rvHorizontal;
    this.rvList = rvList;
    this.textview1 = textview1;
    this.textview2 = textview2;
    this.tvEmpty = tvEmpty;
    this.tvFloatBtn = tvFloatBtn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFakeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFakeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives root parent-specific layout
    // parameters. It also returns root itself, which bind requires as its argument.
    View root = inflater.inflate(R.layout.fragment_fake_home, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFakeHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; on the first missing one, id names it in the exception.
    int id;
    missingId: {
      // Ten lookups follow in sequence. Each one searches rootView and its descendants, and for a
      // duplicated id the first match found is bound.
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      // Two RecyclerView ids are looked up here, rv_horizontal and rv_list. Confusing them in the
      // layout would bind each field to the other list without any error.
      id = R.id.rv_horizontal;
      RecyclerView rvHorizontal = rootView.findViewById(id);
      if (rvHorizontal == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textview1 = rootView.findViewById(id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.textview2;
      TextView textview2 = rootView.findViewById(id);
      if (textview2 == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_float_btn;
      TextView tvFloatBtn = rootView.findViewById(id);
      if (tvFloatBtn == null) {
        break missingId;
      }

      // All ten views were found, but the cast to NestedScrollView still throws ClassCastException
      // if the layout root has another type.
      return new FragmentFakeHomeBinding((NestedScrollView) rootView, image, ivEmpty, ivSetting,
          llEmpty, rvHorizontal, rvList, textview1, textview2, tvEmpty, tvFloatBtn);
    }
    // Reached only by a break. If the first nine ids resolve and tv_float_btn does not, id holds
    // tv_float_btn and the message ends with id/tv_float_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

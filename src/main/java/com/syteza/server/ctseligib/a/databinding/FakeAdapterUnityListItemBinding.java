/*
 * Exposes the seven child views of the fake_adapter_unity_list_item layout, six ImageView fields
 * and one TextView, under a RelativeLayout root. inflate builds the tree and passes it to bind,
 * which checks each id in turn and throws on the first one absent; an instance thus exists only
 * when all seven were found, and callers read them through the final fields.
 */
package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syteza.server.ctseligib.a.R;

public final class FakeAdapterUnityListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemImg;

  @NonNull
  public final ImageView ivSmallIcon;

  @NonNull
  public final ImageView ivSmallIcon4d;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView loadingImg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView viewMaskTop;

  /**
   * Private, so bind, which has already null-checked every argument, is its only caller.
   */
  private FakeAdapterUnityListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemImg, @NonNull ImageView ivSmallIcon,
      @NonNull ImageView ivSmallIcon4d, @NonNull ImageView ivVip, @NonNull ImageView loadingImg,
      @NonNull TextView tvTitle, @NonNull ImageView viewMaskTop) {
    this.rootView = rootView;
    this.ivItemImg = ivItemImg;
    this.ivSmallIcon = ivSmallIcon;
    this.ivSmallIcon4d = ivSmallIcon4d;
    this.ivVip = ivVip;
    this.loadingImg = loadingImg;
    this.tvTitle = tvTitle;
    this.viewMaskTop = viewMaskTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FakeAdapterUnityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout parameters from a container, so
    // the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FakeAdapterUnityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false defers attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.fake_adapter_unity_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FakeAdapterUnityListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_item_img;
      // findViewById is generic, so assigning to ImageView casts; a view with this id of another
      // type throws ClassCastException here instead of the missing-view exception.
      ImageView ivItemImg = rootView.findViewById(id);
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

      // This id alone is camel case; the lookup names R.id.loadingImg exactly, so renaming it in
      // the layout stops this line from compiling.
      id = R.id.loadingImg;
      ImageView loadingImg = rootView.findViewById(id);
      if (loadingImg == null) {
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

      // The root is cast to RelativeLayout only after all lookups pass, so a wrong root type
      // surfaces as ClassCastException at this point.
      return new FakeAdapterUnityListItemBinding((RelativeLayout) rootView, ivItemImg, ivSmallIcon,
          ivSmallIcon4d, ivVip, loadingImg, tvTitle, viewMaskTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an adapter_theme_ad_item view under a ConstraintLayout root: a RatioFrameLayout ad
 * container, a logo, a debug text, a title, and the root itself exposed as container. inflate
 * builds the view tree and calls bind. bind finds the four id-based views in order and throws with
 * the first missing id's resource name. container is taken from the root without a lookup, so it
 * never causes a missing-id error.
 */
package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wk.theme.R;
import com.xiang.yun.component.views.RatioFrameLayout;

import unnamed.StringDecoder;

public final class AdapterThemeAdItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RatioFrameLayout flAdContainer;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Same object as rootView; it is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvDebugMsg;

  @NonNull
  public final TextView tvTitle;

  private AdapterThemeAdItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatioFrameLayout flAdContainer, @NonNull ImageView ivLogo,
      @NonNull ConstraintLayout container, @NonNull TextView tvDebugMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
    this.ivLogo = ivLogo;
    this.container = container;
    this.tvDebugMsg = tvDebugMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterThemeAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterThemeAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below, so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_theme_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterThemeAdItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the failing one can be reported
    int id;
    // Example: if fl_ad_container and iv_logo are found but tv_debug_msg is missing, id holds
    // R.id.tv_debug_msg at the break, and tv_title is never searched.
    missingId: {
      id = R.id.fl_ad_container;
      // A view of another type under fl_ad_container throws ClassCastException at this assignment
      // instead of reaching the missing-id path.
      RatioFrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // Taken between lookups, this cast can fail only when the root is of the wrong type. In that
      // case ClassCastException is thrown and the later lookups never run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_debug_msg;
      TextView tvDebugMsg = rootView.findViewById(id);
      if (tvDebugMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterThemeAdItemBinding((ConstraintLayout) rootView, flAdContainer, ivLogo,
          container, tvDebugMsg, tvTitle);
    }
    // The resource name is looked up only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

/*
 * Binds an adapter_small_widget_item view: a ConstraintLayout root holding a rounded image, a
 * button-like BLTextView and a title. inflate creates the view tree and calls bind. bind resolves
 * the three children in order iv_image, tv_btn, tv_title, and throws with the first missing one's
 * resource name. A returned binding always holds all three views.
 */
package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.wk.theme.R;
import com.xiang.yun.component.views.RoundImageView;

import unnamed.StringDecoder;

public final class AdapterSmallWidgetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivImage;

  /**
   * Typed as BLTextView, so a plain TextView under tv_btn makes the assignment in bind throw
   * ClassCastException instead of reporting a missing id.
   */
  @NonNull
  public final BLTextView tvBtn;

  @NonNull
  public final TextView tvTitle;

  private AdapterSmallWidgetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivImage, @NonNull BLTextView tvBtn, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvBtn = tvBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSmallWidgetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSmallWidgetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the addView below does, and needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.adapter_small_widget_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSmallWidgetItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the failing one can be reported
    int id;
    // Example: if only tv_title is missing, the first two lookups succeed and id ends as
    // R.id.tv_title when the break fires.
    missingId: {
      id = R.id.iv_image;
      RoundImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      BLTextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterSmallWidgetItemBinding((ConstraintLayout) rootView, ivImage, tvBtn,
          tvTitle);
    }
    // The resource name is looked up only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

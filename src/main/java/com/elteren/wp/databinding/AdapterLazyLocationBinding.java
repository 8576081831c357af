/*
 * Connects the adapter_lazy_location layout, whose root is a RelativeLayout, to four typed child
 * fields: two images, a LinearLayout and a duration TextView. inflate creates the tree and calls
 * bind. bind resolves the four children in a fixed order and throws as soon as one is absent,
 * naming its id.
 */
package com.elteren.wp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elteren.wp.R;

public final class AdapterLazyLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemImg;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llVideoDuration;

  @NonNull
  public final TextView tvDuration;

  /**
   * Private, so instances come only from bind after all four lookups have succeeded.
   */
  private AdapterLazyLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemImg, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llVideoDuration, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivItemImg = ivItemImg;
    this.ivSelect = ivSelect;
    this.llVideoDuration = llVideoDuration;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLazyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLazyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is separate, so the returned root is
    // always the RelativeLayout itself.
    View root = inflater.inflate(R.layout.adapter_lazy_location, parent, false);
    // attachToParent true needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLazyLocationBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // Unlike the ConstraintLayout bindings, the root is not cast up front. A root of the wrong
      // type fails with ClassCastException only after all four children are found.
      id = R.id.iv_item_img;
      ImageView ivItemImg = rootView.findViewById(id);
      if (ivItemImg == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_video_duration;
      LinearLayout llVideoDuration = rootView.findViewById(id);
      if (llVideoDuration == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      // The RelativeLayout cast happens here, at construction.
      return new AdapterLazyLocationBinding((RelativeLayout) rootView, ivItemImg, ivSelect,
          llVideoDuration, tvDuration);
    }
    // id still holds the last id tried, which is the one that came back null; it is reported by
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the ai_item_style layout: a RatioFrameLayout root with a selection marker, a
 * style image, a style label and a selection overlay view. Both inflate overloads inflate without
 * attaching and call bind. bind resolves the four children in a fixed order and throws a
 * NullPointerException naming the first id that resolves to no view.
 */
package com.wk.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.ai.R;
import com.xiang.yun.component.views.RatioFrameLayout;
import com.xiang.yun.component.views.RoundImageView;

import unnamed.StringDecoder;

public final class AiItemStyleBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final RoundImageView ivStyle;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final View viewSelected;

  private AiItemStyleBinding(@NonNull RatioFrameLayout rootView, @NonNull ImageView ivSelected,
      @NonNull RoundImageView ivStyle, @NonNull TextView tvStyle, @NonNull View viewSelected) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.ivStyle = ivStyle;
    this.tvStyle = tvStyle;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiItemStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiItemStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the item root for bind; addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ai_item_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiItemStyleBinding bind(@NonNull View rootView) {
    // Holds the last id looked up, so the exception names the first absent child; for example,
    // R.id.iv_style if the marker exists but the image does not.
    int id;
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.iv_style;
      RoundImageView ivStyle = rootView.findViewById(id);
      if (ivStyle == null) {
        break missingId;
      }

      id = R.id.tv_style;
      TextView tvStyle = rootView.findViewById(id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.view_selected;
      View viewSelected = rootView.findViewById(id);
      if (viewSelected == null) {
        break missingId;
      }

      // Only reached when every lookup found its view; the cast throws ClassCastException for a
      // root that is not a RatioFrameLayout.
      return new AiItemStyleBinding((RatioFrameLayout) rootView, ivSelected, ivStyle, tvStyle,
          viewSelected);
    }
    // The numeric id is resolved to its full resource name and appended to a fixed decoded prefix
    // to form the message.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=") + missingId1);
  }
}

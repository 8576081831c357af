/*
 * View binding for the ai_item_size layout: a LinearLayout root holding one required BLTextView
 * with the id tv_size. Each inflate overload funnels into bind, which throws a
 * NullPointerException with that id's resource name when the view cannot be found.
 */
package com.wk.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.wk.ai.R;

import unnamed.StringDecoder;

public final class AiItemSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView tvSize;

  private AiItemSizeBinding(@NonNull LinearLayout rootView, @NonNull BLTextView tvSize) {
    this.rootView = rootView;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiItemSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiItemSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the item root for bind; when attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.ai_item_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiItemSizeBinding bind(@NonNull View rootView) {
    int id = R.id.tv_size;
    BLTextView tvSize = rootView.findViewById(id);
    if (tvSize == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=") + missingId);
    }

    // The cast fails with ClassCastException if the root is not a LinearLayout.
    return new AiItemSizeBinding((LinearLayout) rootView, tvSize);
  }
}

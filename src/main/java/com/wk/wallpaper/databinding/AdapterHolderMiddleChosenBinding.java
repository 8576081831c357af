/*
 * Binds the adapter_holder_middle_chosen layout, whose LinearLayout root has no child views to
 * look up. The inflate overloads inflate the layout, optionally attach it and call bind, which
 * only casts the root and stores it twice.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;

import unnamed.StringDecoder;

public final class AdapterHolderMiddleChosenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout object as the private root, exposed under its own name.
   */
  @NonNull
  public final LinearLayout itemLayout;

  private AdapterHolderMiddleChosenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHolderMiddleChosenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHolderMiddleChosenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_holder_middle_chosen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHolderMiddleChosenBinding bind(@NonNull View rootView) {
    // Unlike the other bindings there is no id lookup, so this null check on the root is the only
    // validation, and it throws with a fixed decoded message.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("o8FWLXJG/L1vX1GFbSREVw=="));
    }

    // A root of any other class fails with ClassCastException rather than the null-root error.
    LinearLayout itemLayout = (LinearLayout) rootView;

    return new AdapterHolderMiddleChosenBinding((LinearLayout) rootView, itemLayout);
  }
}

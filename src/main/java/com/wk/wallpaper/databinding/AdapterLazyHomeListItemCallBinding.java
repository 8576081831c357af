/*
 * Binds the adapter_lazy_home_list_item_call layout, whose only exposed view is its
 * ConstraintLayout root; inflate creates it and bind wraps it without any child lookups.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;

import unnamed.StringDecoder;

public final class AdapterLazyHomeListItemCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AdapterLazyHomeListItemCallBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLazyHomeListItemCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLazyHomeListItemCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_lazy_home_list_item_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLazyHomeListItemCallBinding bind(@NonNull View rootView) {
    // With no child ids to look up, the sole check is on the root itself; a null argument throws
    // with a fixed message from StringDecoder rather than producing a holder around null.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("o8FWLXJG/L1vX1GFbSREVw=="));
    }

    // A root that is not a ConstraintLayout throws ClassCastException.
    return new AdapterLazyHomeListItemCallBinding((ConstraintLayout) rootView);
  }
}

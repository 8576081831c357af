/*
 * Wraps the adapter_lazy_4d_label_item layout as a holder of typed views. Both inflate overloads
 * build the tree and pass its root to bind. bind looks up each required child by id and fails on
 * the first absent one. The container field is the root itself, not a separate child.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;

import unnamed.StringDecoder;

public final class AdapterLazy4dLabelItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View ivBg;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvText;

  private AdapterLazy4dLabelItemBinding(@NonNull RelativeLayout rootView, @NonNull View ivBg,
      @NonNull RelativeLayout container, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.container = container;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLazy4dLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLazy4dLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than the parent, so bind
    // gets the right view; attaching is done below.
    View root = inflater.inflate(R.layout.adapter_lazy_4d_label_item, parent, false);
    // A true flag needs a non-null parent; the one-argument overload passes null with false, so it
    // never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLazy4dLabelItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, naming its id.
    int id;
    missingId: {
      id = R.id.iv_bg;
      View ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      // The root is cast here and again at construction, so a root that is not a RelativeLayout
      // throws ClassCastException instead of the missing-id error.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new AdapterLazy4dLabelItemBinding((RelativeLayout) rootView, ivBg, container, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a fixed prefix from StringDecoder followed by the full resource name of the
    // last id assigned, which is the first one found missing.
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

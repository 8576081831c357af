/*
 * Wraps a list-item layout whose root is itself a UnityRelaxContentView, so the binding holds that
 * one view twice: as the root returned by getRoot and as the public relaxContentView field. Both
 * inflate overloads lead to bind, which checks for null and casts.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;
import com.wk.wallpaper.realpage.wallpaper4d.view.UnityRelaxContentView;

import unnamed.StringDecoder;

public final class AdapterUnityPreviewListItemRelaxBinding implements ViewBinding {
  @NonNull
  private final UnityRelaxContentView rootView;

  @NonNull
  public final UnityRelaxContentView relaxContentView;

  private AdapterUnityPreviewListItemRelaxBinding(@NonNull UnityRelaxContentView rootView,
      @NonNull UnityRelaxContentView relaxContentView) {
    this.rootView = rootView;
    this.relaxContentView = relaxContentView;
  }

  @Override
  @NonNull
  public UnityRelaxContentView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterUnityPreviewListItemRelaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterUnityPreviewListItemRelaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind receives the layout's own root rather
    // than the parent. It is then added by hand, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.adapter_unity_preview_list_item_relax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterUnityPreviewListItemRelaxBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null argument at runtime, so null is rejected here
    // with a decoded exception message.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("o8FWLXJG/L1vX1GFbSREVw=="));
    }

    // No child lookup is done here. The root view itself must be a UnityRelaxContentView, or this
    // cast throws ClassCastException.
    UnityRelaxContentView relaxContentView = (UnityRelaxContentView) rootView;

    return new AdapterUnityPreviewListItemRelaxBinding((UnityRelaxContentView) rootView,
        relaxContentView);
  }
}

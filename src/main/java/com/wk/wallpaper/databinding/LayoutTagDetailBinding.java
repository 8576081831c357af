/*
 * Wraps R.layout.layout_tag_detail, whose root is a single TextView, as a binding. inflate builds
 * the view and optionally attaches it to a parent. bind then casts that root and exposes it both
 * as getRoot and as the public textView field.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;

import unnamed.StringDecoder;

public final class LayoutTagDetailBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private LayoutTagDetailBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTagDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTagDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching, when requested, happens through the
    // explicit addView that follows.
    View root = inflater.inflate(R.layout.layout_tag_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTagDetailBinding bind(@NonNull View rootView) {
    // Throws with a fixed decoded message when no view is given, before the cast below is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("o8FWLXJG/L1vX1GFbSREVw=="));
    }

    // The root is the layout's only view, so the same object fills both fields. A root that is not
    // a TextView throws ClassCastException here.
    TextView textView = (TextView) rootView;
    return new LayoutTagDetailBinding(textView, textView);
  }
}

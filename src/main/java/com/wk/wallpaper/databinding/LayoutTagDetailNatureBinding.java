/*
 * Wraps R.layout.layout_tag_detail_nature, a layout made of one TextView, as a binding. inflate
 * creates the view from XML and optionally adds it to a parent. bind casts that root and stores it
 * twice, as the value getRoot returns and as the public natureTextView field.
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

public final class LayoutTagDetailNatureBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView natureTextView;

  private LayoutTagDetailNatureBinding(@NonNull TextView rootView,
      @NonNull TextView natureTextView) {
    this.rootView = rootView;
    this.natureTextView = natureTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTagDetailNatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTagDetailNatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent is used only to build LayoutParams. Any attaching is
    // done by the addView that follows.
    View root = inflater.inflate(R.layout.layout_tag_detail_nature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTagDetailNatureBinding bind(@NonNull View rootView) {
    // A null view stops here with a fixed decoded message instead of failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("o8FWLXJG/L1vX1GFbSREVw=="));
    }

    // With no children to find, binding is just this cast. Both fields end up holding the same
    // view, and a root of another type throws ClassCastException.
    TextView natureTextView = (TextView) rootView;
    return new LayoutTagDetailNatureBinding(natureTextView, natureTextView);
  }
}

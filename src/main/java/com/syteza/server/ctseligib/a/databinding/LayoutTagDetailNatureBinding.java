/*
 * Wraps the layout_tag_detail_nature layout, whose root is a single BLTextView with no children to
 * look up. bind checks the root for null, casts it, and exposes the same object through both
 * getRoot and the public rootText field.
 */
package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syteza.server.ctseligib.a.R;
import com.noober.background.view.BLTextView;

public final class LayoutTagDetailNatureBinding implements ViewBinding {
  @NonNull
  private final BLTextView rootView;

  @NonNull
  public final BLTextView rootText;

  private LayoutTagDetailNatureBinding(@NonNull BLTextView rootView,
      @NonNull BLTextView rootText) {
    this.rootView = rootView;
    this.rootText = rootText;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTagDetailNatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTagDetailNatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below, and only when requested.
    View root = inflater.inflate(R.layout.layout_tag_detail_nature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTagDetailNatureBinding bind(@NonNull View rootView) {
    // A null root would pass the casts below and yield a binding whose fields are null, so the
    // null is rejected here instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BLTextView rootText = (BLTextView) rootView;

    return new LayoutTagDetailNatureBinding((BLTextView) rootView, rootText);
  }
}

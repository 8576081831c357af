/*
 * Gives typed access to the item_tag layout, whose whole content is a single BLTextView. bind does
 * no child lookups: it checks the root view for null, casts it, and uses the same object both as
 * root and as tagView.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.wk.wallpaper.R;

import unnamed.StringDecoder;

public final class ItemTagBinding implements ViewBinding {
  @NonNull
  private final BLTextView root;

  /**
   * The same object that getRoot returns, so changes made through either reference affect the one
   * view.
   */
  @NonNull
  public final BLTextView tagView;

  private ItemTagBinding(@NonNull BLTextView root, @NonNull BLTextView tagView) {
    this.root = root;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull View rootView) {
    // Stands in for the child lookups the other bindings do, and fails with a decoded message when
    // no view is passed.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("o8FWLXJG/L1vX1GFbSREVw=="));
    }

    // A root that is not a BLTextView throws ClassCastException here, before an instance is
    // created.
    BLTextView tagView = (BLTextView) rootView;

    return new ItemTagBinding((BLTextView) rootView, tagView);
  }
}

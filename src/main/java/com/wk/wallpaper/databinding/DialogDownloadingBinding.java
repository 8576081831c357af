/*
 * Wraps a layout whose root is itself a DownloadPercentView, with no child lookups. bind checks
 * and casts the given view once, so getRoot and percentView return the same object.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;
import com.wk.wallpaper.view.DownloadPercentView;

import unnamed.StringDecoder;

public final class DialogDownloadingBinding implements ViewBinding {
  @NonNull
  private final DownloadPercentView rootView;

  @NonNull
  public final DownloadPercentView percentView;

  private DialogDownloadingBinding(@NonNull DownloadPercentView rootView,
      @NonNull DownloadPercentView percentView) {
    this.rootView = rootView;
    this.percentView = percentView;
  }

  @Override
  @NonNull
  public DownloadPercentView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_downloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadingBinding bind(@NonNull View rootView) {
    // With no findViewById calls that could fail, this explicit check is the only null guard. Its
    // message comes from StringDecoder.decode.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("o8FWLXJG/L1vX1GFbSREVw=="));
    }

    // Throws ClassCastException if the root is any other view type. The constructor then receives
    // this same reference twice.
    DownloadPercentView percentView = (DownloadPercentView) rootView;

    return new DialogDownloadingBinding((DownloadPercentView) rootView, percentView);
  }
}

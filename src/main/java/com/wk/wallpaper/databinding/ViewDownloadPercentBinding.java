/*
 * Binds the download-progress layout, whose root is a BLLinearLayout, to a PercentView and a
 * TextView held in final fields. inflate produces the layout root, and bind looks up both
 * children. If either is absent, bind throws a NullPointerException naming the first missing id.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;
import com.wk.wallpaper.R;
import com.wk.wallpaper.view.PercentView;

import unnamed.StringDecoder;

public final class ViewDownloadPercentBinding implements ViewBinding {
  /**
   * Root is typed as BLLinearLayout, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final PercentView percentView;

  @NonNull
  public final TextView contentText;

  private ViewDownloadPercentBinding(@NonNull BLLinearLayout rootView,
      @NonNull PercentView percentView, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.percentView = percentView;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDownloadPercentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDownloadPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.view_download_percent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDownloadPercentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    // percent_view is checked before tv_content, so when both are absent the message names
    // percent_view.
    missingId: {
      id = R.id.percent_view;
      PercentView percentView = rootView.findViewById(id);
      if (percentView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a BLLinearLayout.
      return new ViewDownloadPercentBinding((BLLinearLayout) rootView, percentView, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

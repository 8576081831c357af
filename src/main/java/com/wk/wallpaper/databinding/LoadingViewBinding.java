/*
 * Exposes the four children of the loading_view layout, three ImageViews and a TextView under a
 * RelativeLayout root, as final fields. inflate builds the tree and hands the root to bind. bind
 * checks the ids in a fixed order and either returns a complete binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;

import unnamed.StringDecoder;

public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView circleImage;

  /**
   * Found by R.id.iv_dialer1. It must not be confused with dialer2Image, which is found by
   * R.id.iv_dialer2, one step later in bind.
   */
  @NonNull
  public final ImageView dialer1Image;

  @NonNull
  public final ImageView dialer2Image;

  @NonNull
  public final TextView titleText;

  private LoadingViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView circleImage,
      @NonNull ImageView dialer1Image, @NonNull ImageView dialer2Image,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.circleImage = circleImage;
    this.dialer1Image = dialer1Image;
    this.dialer2Image = dialer2Image;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree that is not attached to anything, so the caller must place getRoot() into a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutParams be built for the parent's type,
    // while adding the view stays under the control of the flag below.
    View root = inflater.inflate(R.layout.loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup reassigns id before searching, so the error path always reports the id that
      // just failed.
      id = R.id.iv_circle;
      ImageView circleImage = rootView.findViewById(id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.iv_dialer1;
      ImageView dialer1Image = rootView.findViewById(id);
      if (dialer1Image == null) {
        break missingId;
      }

      id = R.id.iv_dialer2;
      ImageView dialer2Image = rootView.findViewById(id);
      if (dialer2Image == null) {
        break missingId;
      }

      // The layout's id is tv_title, but the field is named titleText.
      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. Any other root type raises
      // ClassCastException even when all four children were found.
      return new LoadingViewBinding((RelativeLayout) rootView, circleImage, dialer1Image,
          dialer2Image, titleText);
    }
    // If iv_dialer2 is absent, the earlier lookups have passed, so the message ends with the
    // resource name for iv_dialer2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

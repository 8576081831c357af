/*
 * Binds a location-list item layout rooted at a RelativeLayout, holding two ImageViews, a
 * LinearLayout and a TextView that are all found by id. inflate builds the view from
 * R.layout.adapter_lazy_location and delegates to bind. bind checks four ids in a fixed order:
 * item image, select image, duration layout and duration text. The first id that findViewById
 * cannot resolve is thrown by resource name in a NullPointerException, and a binding is built only
 * when all four resolve.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;

import unnamed.StringDecoder;

public final class AdapterLazyLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView selectImage;

  /**
   * Looked up by R.id.ll_video_duration and non-null in every binding that is returned.
   */
  @NonNull
  public final LinearLayout videoDurationLayout;

  @NonNull
  public final TextView durationText;

  private AdapterLazyLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemImage, @NonNull ImageView selectImage,
      @NonNull LinearLayout videoDurationLayout, @NonNull TextView durationText) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.selectImage = selectImage;
    this.videoDurationLayout = videoDurationLayout;
    this.durationText = durationText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLazyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLazyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView does so below, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_lazy_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLazyLocationBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child breaks out here, and id keeps the id of the first lookup that failed.
    missingId: {
      id = R.id.iv_item_img;
      ImageView itemImage = (ImageView) rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView selectImage = (ImageView) rootView.findViewById(id);
      if (selectImage == null) {
        break missingId;
      }

      // Lookups stop at the first miss; if both ll_video_duration and tv_duration are absent, only
      // ll_video_duration is reported.
      id = R.id.ll_video_duration;
      LinearLayout videoDurationLayout = (LinearLayout) rootView.findViewById(id);
      if (videoDurationLayout == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView durationText = (TextView) rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all four
      // children were found.
      return new AdapterLazyLocationBinding((RelativeLayout) rootView, itemImage, selectImage,
          videoDurationLayout, durationText);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

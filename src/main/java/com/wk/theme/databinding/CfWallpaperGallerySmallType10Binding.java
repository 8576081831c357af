/*
 * Binds the cf_wallpaper_gallery_small_type10 layout, holding a RelativeLayout root and four
 * ImageViews found by id. inflate creates the view detached, adds it to the parent when asked,
 * then calls bind. bind looks up imageViewLeft, imageViewRight, iv_bg and iv_frame in that order
 * and returns a binding only if every one is found; otherwise it throws a NullPointerException
 * naming the first missing id. Unlike the other gallery bindings shown, it has no TextView.
 */
package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.theme.R;

import unnamed.StringDecoder;

public final class CfWallpaperGallerySmallType10Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView frameImage;

  private CfWallpaperGallerySmallType10Binding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout rootLayout, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull ImageView bgImage, @NonNull ImageView frameImage) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.bgImage = bgImage;
    this.frameImage = frameImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CfWallpaperGallerySmallType10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfWallpaperGallerySmallType10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflater; false defers attachment to the check
    // below.
    View root = inflater.inflate(R.layout.cf_wallpaper_gallery_small_type10, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; the one-argument inflate never reaches
      // this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfWallpaperGallerySmallType10Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The cast precedes every lookup, so a root of the wrong type throws a ClassCastException
      // first; the cast view fills both root and rootLayout.
      RelativeLayout root = (RelativeLayout) rootView;
      // R.id.imageViewLeft is bound to the leftImage field and R.id.imageViewRight to rightImage.
      id = R.id.imageViewLeft;
      ImageView leftImage = rootView.findViewById(id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.imageViewRight;
      ImageView rightImage = rootView.findViewById(id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.iv_frame;
      ImageView frameImage = rootView.findViewById(id);
      if (frameImage == null) {
        break missingId;
      }

      return new CfWallpaperGallerySmallType10Binding((RelativeLayout) rootView, root, leftImage,
          rightImage, bgImage, frameImage);
    }
    // id names the lookup that returned null, e.g. R.id.imageViewRight when the left image was
    // found but the right was not; that resource name is appended to the decoded message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

/*
 * Binds the cf_wallpaper_gallery_small layout and keeps typed references to its RelativeLayout
 * root, three ImageViews and one TextView. inflate creates the view without attaching it,
 * optionally adds it to the parent, then calls bind. bind finds imageView, iv_bg, iv_frame and
 * textView in that order and builds the binding only if all four exist; the first absent one ends
 * binding with a NullPointerException naming its id.
 */
package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.theme.R;

import unnamed.StringDecoder;

public final class CfWallpaperGallerySmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final TextView textView;

  private CfWallpaperGallerySmallBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout rootLayout, @NonNull ImageView imageView, @NonNull ImageView bgImage,
      @NonNull ImageView frameImage, @NonNull TextView textView) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.bgImage = bgImage;
    this.frameImage = frameImage;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CfWallpaperGallerySmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfWallpaperGallerySmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent but leaves
    // the addView call below to decide attachment.
    View root = inflater.inflate(R.layout.cf_wallpaper_gallery_small, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfWallpaperGallerySmallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // A root that is not a RelativeLayout fails here with a ClassCastException before any
      // lookup; this object becomes both root and rootLayout.
      RelativeLayout root = (RelativeLayout) rootView;
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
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

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new CfWallpaperGallerySmallBinding((RelativeLayout) rootView, root, imageView, bgImage,
          frameImage, textView);
    }
    // id is still the last id assigned, so a missing iv_bg yields R.id.iv_bg's resource name
    // appended to the decoded message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

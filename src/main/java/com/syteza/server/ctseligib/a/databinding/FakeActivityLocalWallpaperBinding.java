/*
 * Holds typed references to the views of the fake_activity_local_wallpaper layout so callers use
 * fields instead of repeated lookups. Either inflate overload builds the tree from that resource,
 * optionally adds it to a parent, and hands the root to bind. bind looks up each required child by
 * id, then either calls the private constructor with all of them or throws naming the first id it
 * could not find. Because the constructor is reached only through bind, every field of an instance
 * is non-null.
 */
package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syteza.server.ctseligib.a.R;
import com.noober.background.view.BLTextView;

public final class FakeActivityLocalWallpaperBinding implements ViewBinding {
  /**
   * The top of the tree, returned by getRoot typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind fills it by casting the root rather than by an id lookup, so
   * no id is checked for it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clDynamic;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCoverImage;

  @NonNull
  public final ImageView ivStatic;

  @NonNull
  public final ImageView loadingView;

  @NonNull
  public final BLTextView tvSet;

  @NonNull
  public final BLTextView tvSetCharge;

  @NonNull
  public final BLTextView tvUpload;

  @NonNull
  public final FrameLayout viewVideoItemVideoParent;

  private FakeActivityLocalWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout clDynamic,
      @NonNull ImageView ivBack, @NonNull ImageView ivCoverImage, @NonNull ImageView ivStatic,
      @NonNull ImageView loadingView, @NonNull BLTextView tvSet, @NonNull BLTextView tvSetCharge,
      @NonNull BLTextView tvUpload, @NonNull FrameLayout viewVideoItemVideoParent) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.clDynamic = clDynamic;
    this.ivBack = ivBack;
    this.ivCoverImage = ivCoverImage;
    this.ivStatic = ivStatic;
    this.loadingView = loadingView;
    this.tvSet = tvSet;
    this.tvSetCharge = tvSetCharge;
    this.tvUpload = tvUpload;
    this.viewVideoItemVideoParent = viewVideoItemVideoParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FakeActivityLocalWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FakeActivityLocalWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout parameters suited to that parent,
    // while false leaves the root detached until the step below decides.
    View root = inflater.inflate(R.layout.fake_activity_local_wallpaper, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FakeActivityLocalWallpaperBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // A root of any type other than ConstraintLayout fails here with ClassCastException before a
      // single lookup runs.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Lookups follow constructor order, so with both cl_dynamic and iv_back absent only
      // cl_dynamic is reported.
      id = R.id.cl_dynamic;
      ConstraintLayout clDynamic = rootView.findViewById(id);
      if (clDynamic == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover_image;
      ImageView ivCoverImage = rootView.findViewById(id);
      if (ivCoverImage == null) {
        break missingId;
      }

      id = R.id.iv_static;
      ImageView ivStatic = rootView.findViewById(id);
      if (ivStatic == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ImageView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_set;
      BLTextView tvSet = rootView.findViewById(id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tv_set_charge;
      BLTextView tvSetCharge = rootView.findViewById(id);
      if (tvSetCharge == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      BLTextView tvUpload = rootView.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.view_video_item_video_parent;
      FrameLayout viewVideoItemVideoParent = rootView.findViewById(id);
      if (viewVideoItemVideoParent == null) {
        break missingId;
      }

      return new FakeActivityLocalWallpaperBinding((ConstraintLayout) rootView, rootLayout,
          clDynamic, ivBack, ivCoverImage, ivStatic, loadingView, tvSet, tvSetCharge, tvUpload,
          viewVideoItemVideoParent);
    }
    // id still holds the value assigned just before the failed lookup; getResourceName turns it
    // into package:id/name form, so a missing iv_back yields a message ending in id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

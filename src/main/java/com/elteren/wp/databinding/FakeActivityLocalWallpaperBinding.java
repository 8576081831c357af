/*
 * Connects the fake_activity_local_wallpaper layout, rooted in a ConstraintLayout, to typed
 * fields: images, a loading view, three BLTextView controls and a FrameLayout. inflate builds the
 * tree and forwards its root to bind. bind casts the root, then looks up nine children in a fixed
 * order. On the first missing child it throws, naming the id, so an instance exists only when
 * every view was found. As in the album binding, clRoot is the root view itself.
 */
package com.elteren.wp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elteren.wp.R;
import com.noober.background.view.BLTextView;

public final class FakeActivityLocalWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and getRoot(); bind passes the cast root twice.
   */
  @NonNull
  public final ConstraintLayout clRoot;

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

  /**
   * tvSet, tvSetCharge and tvUpload are all BLTextView, so code that expects a plain TextView can
   * still use them through that supertype.
   */
  @NonNull
  public final BLTextView tvSet;

  @NonNull
  public final BLTextView tvSetCharge;

  @NonNull
  public final BLTextView tvUpload;

  @NonNull
  public final FrameLayout videoItemParent;

  /**
   * Private, so only bind can create an instance, and it does so only after every lookup
   * succeeded.
   */
  private FakeActivityLocalWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout clDynamic, @NonNull ImageView ivBack,
      @NonNull ImageView ivCoverImage, @NonNull ImageView ivStatic, @NonNull ImageView loadingView,
      @NonNull BLTextView tvSet, @NonNull BLTextView tvSetCharge, @NonNull BLTextView tvUpload,
      @NonNull FrameLayout videoItemParent) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clDynamic = clDynamic;
    this.ivBack = ivBack;
    this.ivCoverImage = ivCoverImage;
    this.ivStatic = ivStatic;
    this.loadingView = loadingView;
    this.tvSet = tvSet;
    this.tvSetCharge = tvSetCharge;
    this.tvUpload = tvUpload;
    this.videoItemParent = videoItemParent;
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
    // The parent is used only for LayoutParams; attachment happens separately below, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.fake_activity_local_wallpaper, parent, false);
    // attachToParent true with a null parent makes addView run on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FakeActivityLocalWallpaperBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any lookup.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Each block sets id before searching, so a break leaves id at the first missing view; block
      // order decides which is reported.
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

      // The layout id view_video_item_video_parent maps to the field videoItemParent; the two
      // names are not linked.
      id = R.id.view_video_item_video_parent;
      FrameLayout videoItemParent = rootView.findViewById(id);
      if (videoItemParent == null) {
        break missingId;
      }

      // Only reached after all nine children were found; the cast root fills both rootView and
      // clRoot.
      return new FakeActivityLocalWallpaperBinding((ConstraintLayout) rootView, root, clDynamic,
          ivBack, ivCoverImage, ivStatic, loadingView, tvSet, tvSetCharge, tvUpload,
          videoItemParent);
    }
    // The numeric id is converted to its full package:id/name string for the message; the thrown
    // type is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

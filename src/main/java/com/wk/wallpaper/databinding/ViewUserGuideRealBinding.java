/*
 * Binds the view_user_guide_real layout to an object that exposes its root ConstraintLayout and
 * seventeen child views found by id. inflate builds the tree and forwards it to bind, and bind
 * also accepts a tree the caller inflated. bind checks each id in field order and builds the
 * binding only when all seventeen are present; otherwise it throws, naming the first id that is
 * missing. Every field is final and set once in the private constructor, so the binding stays tied
 * to the tree it was built from.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.wk.wallpaper.R;
import com.xiang.yun.component.views.RoundImageView;

import unnamed.StringDecoder;

public final class ViewUserGuideRealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivRestore;

  @NonNull
  public final RoundImageView ivSetWallpaper;

  @NonNull
  public final LinearLayout llPreviewGuide;

  @NonNull
  public final LottieAnimationView lottieView1;

  @NonNull
  public final LottieAnimationView lottieView2;

  @NonNull
  public final LottieAnimationView lottieView3;

  /**
   * show_view is looked up as a ConstraintLayout; if the layout changes its tag, both this field
   * and the typed local in bind must change, or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout showView;

  @NonNull
  public final TextView tvGuide1;

  @NonNull
  public final TextView tvSetWallpaper;

  @NonNull
  public final LinearLayout viewGuide1;

  @NonNull
  public final LinearLayout viewGuide2;

  /**
   * Both the third and fourth guides come from ids spelled with an underscore before the digit
   * (view_guide_3, view_guide_4), unlike view_guide1 and view_guide2; renaming a layout id must
   * keep the spelling used in bind.
   */
  @NonNull
  public final LinearLayout viewGuide3;

  @NonNull
  public final ConstraintLayout viewGuide4;

  /**
   * Private, so bind is the only way to build an instance, and it passes each view only after that
   * view's null check.
   */
  private ViewUserGuideRealBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivDownload,
      @NonNull ImageView ivFavorite, @NonNull ImageView ivPreview, @NonNull ImageView ivRestore,
      @NonNull RoundImageView ivSetWallpaper, @NonNull LinearLayout llPreviewGuide,
      @NonNull LottieAnimationView lottieView1, @NonNull LottieAnimationView lottieView2,
      @NonNull LottieAnimationView lottieView3, @NonNull ConstraintLayout showView,
      @NonNull TextView tvGuide1, @NonNull TextView tvSetWallpaper, @NonNull LinearLayout viewGuide1,
      @NonNull LinearLayout viewGuide2, @NonNull LinearLayout viewGuide3,
      @NonNull ConstraintLayout viewGuide4) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ivDownload = ivDownload;
    this.ivFavorite = ivFavorite;
    this.ivPreview = ivPreview;
    this.ivRestore = ivRestore;
    this.ivSetWallpaper = ivSetWallpaper;
    this.llPreviewGuide = llPreviewGuide;
    this.lottieView1 = lottieView1;
    this.lottieView2 = lottieView2;
    this.lottieView3 = lottieView3;
    this.showView = showView;
    this.tvGuide1 = tvGuide1;
    this.tvSetWallpaper = tvSetWallpaper;
    this.viewGuide1 = viewGuide1;
    this.viewGuide2 = viewGuide2;
    this.viewGuide3 = viewGuide3;
    this.viewGuide4 = viewGuide4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserGuideRealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserGuideRealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the layout parameters for the root, while attachToRoot stays false so
    // the inflated root itself comes back for binding.
    View root = inflater.inflate(R.layout.view_user_guide_real, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserGuideRealBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Only the first absent id is reported; with both ll_preview_guide and tv_guide_1 missing,
      // the message names ll_preview_guide because it is tried earlier.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      ImageView ivFavorite = rootView.findViewById(id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = rootView.findViewById(id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_restore;
      ImageView ivRestore = rootView.findViewById(id);
      if (ivRestore == null) {
        break missingId;
      }

      id = R.id.iv_set_wallpaper;
      RoundImageView ivSetWallpaper = rootView.findViewById(id);
      if (ivSetWallpaper == null) {
        break missingId;
      }

      id = R.id.ll_preview_guide;
      LinearLayout llPreviewGuide = rootView.findViewById(id);
      if (llPreviewGuide == null) {
        break missingId;
      }

      id = R.id.lottie_view1;
      LottieAnimationView lottieView1 = rootView.findViewById(id);
      if (lottieView1 == null) {
        break missingId;
      }

      id = R.id.lottie_view2;
      LottieAnimationView lottieView2 = rootView.findViewById(id);
      if (lottieView2 == null) {
        break missingId;
      }

      id = R.id.lottie_view3;
      LottieAnimationView lottieView3 = rootView.findViewById(id);
      if (lottieView3 == null) {
        break missingId;
      }

      id = R.id.show_view;
      // findViewById is generic, so each typed local carries an unchecked cast; a view with this
      // id but a different class throws ClassCastException here instead of reaching the null
      // check.
      ConstraintLayout showView = rootView.findViewById(id);
      if (showView == null) {
        break missingId;
      }

      id = R.id.tv_guide_1;
      TextView tvGuide1 = rootView.findViewById(id);
      if (tvGuide1 == null) {
        break missingId;
      }

      id = R.id.tv_set_wallpaper;
      TextView tvSetWallpaper = rootView.findViewById(id);
      if (tvSetWallpaper == null) {
        break missingId;
      }

      id = R.id.view_guide1;
      LinearLayout viewGuide1 = rootView.findViewById(id);
      if (viewGuide1 == null) {
        break missingId;
      }

      id = R.id.view_guide2;
      LinearLayout viewGuide2 = rootView.findViewById(id);
      if (viewGuide2 == null) {
        break missingId;
      }

      id = R.id.view_guide_3;
      LinearLayout viewGuide3 = rootView.findViewById(id);
      if (viewGuide3 == null) {
        break missingId;
      }

      id = R.id.view_guide_4;
      ConstraintLayout viewGuide4 = rootView.findViewById(id);
      if (viewGuide4 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException at this
      // cast even after all seventeen lookups succeed.
      return new ViewUserGuideRealBinding((ConstraintLayout) rootView, constraintLayout, ivDownload,
          ivFavorite, ivPreview, ivRestore, ivSetWallpaper, llPreviewGuide, lottieView1,
          lottieView2, lottieView3, showView, tvGuide1, tvSetWallpaper, viewGuide1, viewGuide2,
          viewGuide3, viewGuide4);
    }
    // id holds the last id tried, so a missing view_guide_4 yields the decoded prefix followed by
    // a name of the form package:id/view_guide_4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

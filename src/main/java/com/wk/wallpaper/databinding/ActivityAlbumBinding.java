/*
 * Binds the views of the activity_album layout to typed final fields, covering a list area, a
 * preview area, toolbars and a refresh container. inflate builds the tree from the layout resource
 * and hands its root to bind. bind resolves each child by id in a fixed order and stops at the
 * first one that is absent. Because the constructor is private and called only from bind, every
 * field of a returned binding refers to a view in the same inflated tree. The root must be a
 * ConstraintLayout, and it doubles as clAlbum.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wk.wallpaper.R;

import unnamed.StringDecoder;

/**
 * All fields are final and assigned once, so the binding cannot be pointed at a different tree
 * after bind returns.
 */
public final class ActivityAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself, not a child found by id. It is the same object returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout clAlbum;

  @NonNull
  public final ConstraintLayout clDynamic;

  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final ConstraintLayout clPreview;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackPreview;

  @NonNull
  public final ImageView ivCoverImage;

  @NonNull
  public final ImageView ivSelectPreview;

  @NonNull
  public final ImageView ivStatic;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ImageView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlToolbar;

  /**
   * The declared type matters: findViewById casts to the variable's type on assignment. A view
   * with this id of another class therefore throws ClassCastException in bind rather than being
   * reported as missing.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final BLTextView tvSelect;

  @NonNull
  public final TextView tvTitlePreview;

  @NonNull
  public final BLTextView tvUpload;

  @NonNull
  public final FrameLayout viewVideoItemVideoParent;

  /**
   * The parameter order must match the argument list in bind exactly. Many parameters share a
   * type, so a swapped pair would still compile but bind the wrong view.
   */
  private ActivityAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAlbum, @NonNull ConstraintLayout clDynamic,
      @NonNull ConstraintLayout clList, @NonNull ConstraintLayout clPreview,
      @NonNull ImageView ivBack, @NonNull ImageView ivBackPreview, @NonNull ImageView ivCoverImage,
      @NonNull ImageView ivSelectPreview, @NonNull ImageView ivStatic,
      @NonNull LinearLayout llBottom, @NonNull ImageView loadingView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlToolbar,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvAlbum, @NonNull TextView tvPreview, @NonNull BLTextView tvSelect,
      @NonNull TextView tvTitlePreview, @NonNull BLTextView tvUpload,
      @NonNull FrameLayout viewVideoItemVideoParent) {
    this.rootView = rootView;
    this.clAlbum = clAlbum;
    this.clDynamic = clDynamic;
    this.clList = clList;
    this.clPreview = clPreview;
    this.ivBack = ivBack;
    this.ivBackPreview = ivBackPreview;
    this.ivCoverImage = ivCoverImage;
    this.ivSelectPreview = ivSelectPreview;
    this.ivStatic = ivStatic;
    this.llBottom = llBottom;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.rlToolbar = rlToolbar;
    this.smartRefresh = smartRefresh;
    this.toolbar = toolbar;
    this.tvAlbum = tvAlbum;
    this.tvPreview = tvPreview;
    this.tvSelect = tvSelect;
    this.tvTitlePreview = tvTitlePreview;
    this.tvUpload = tvUpload;
    this.viewVideoItemVideoParent = viewVideoItemVideoParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes that need a parent are ignored, and the
    // caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root rather than parent.
    // parent is still used to generate the root's layout params.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    // The view is added explicitly instead of by the inflater. This is the only place parent is
    // dereferenced, so a null parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      // The cast cannot be missing from the tree, but it throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      ConstraintLayout clAlbum = (ConstraintLayout) rootView;

      id = R.id.cl_dynamic;
      // Each lookup sets id first so that, if it breaks out, the code after the block knows which
      // id failed. Lookups run in field order, so when several views are absent, only the first of
      // them is reported.
      ConstraintLayout clDynamic = rootView.findViewById(id);
      if (clDynamic == null) {
        break missingId;
      }

      id = R.id.cl_list;
      ConstraintLayout clList = rootView.findViewById(id);
      if (clList == null) {
        break missingId;
      }

      id = R.id.cl_preview;
      ConstraintLayout clPreview = rootView.findViewById(id);
      if (clPreview == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_preview;
      ImageView ivBackPreview = rootView.findViewById(id);
      if (ivBackPreview == null) {
        break missingId;
      }

      id = R.id.iv_cover_image;
      ImageView ivCoverImage = rootView.findViewById(id);
      if (ivCoverImage == null) {
        break missingId;
      }

      id = R.id.iv_select_preview;
      ImageView ivSelectPreview = rootView.findViewById(id);
      if (ivSelectPreview == null) {
        break missingId;
      }

      id = R.id.iv_static;
      ImageView ivStatic = rootView.findViewById(id);
      if (ivStatic == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ImageView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The lookup searches the whole subtree under the root, so nesting depth in the layout does
      // not matter. It only matters that the id exists somewhere below the root.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = rootView.findViewById(id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      // A missing refresh container stops binding here, and the lookups for toolbar and the views
      // after it are never made.
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = rootView.findViewById(id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = rootView.findViewById(id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_select;
      BLTextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_title_preview;
      TextView tvTitlePreview = rootView.findViewById(id);
      if (tvTitlePreview == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      BLTextView tvUpload = rootView.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means all twenty children named by id were found.
      id = R.id.view_video_item_video_parent;
      FrameLayout viewVideoItemVideoParent = rootView.findViewById(id);
      if (viewVideoItemVideoParent == null) {
        break missingId;
      }

      // rootView is passed both as the root and as clAlbum, so both refer to the same layout.
      return new ActivityAlbumBinding((ConstraintLayout) rootView, clAlbum, clDynamic, clList,
          clPreview, ivBack, ivBackPreview, ivCoverImage, ivSelectPreview, ivStatic, llBottom,
          loadingView, recyclerView, rlToolbar, smartRefresh, toolbar, tvAlbum, tvPreview, tvSelect,
          tvTitlePreview, tvUpload, viewVideoItemVideoParent);
    }
    // getResourceName turns the failing id into a readable name, for example one ending in
    // id/tv_upload when tv_upload was missing. That name is appended to the text from
    // StringDecoder.decode, and the result becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

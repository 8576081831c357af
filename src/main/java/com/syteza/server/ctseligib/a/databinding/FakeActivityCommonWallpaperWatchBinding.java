/*
 * Binds a layout whose root is a ConstraintLayout to twenty-one public view fields, among them a
 * ViewPager2 and several BLConstraintLayout, BLLinearLayout and BLTextView views. inflate loads
 * the layout and hands its root to bind, which casts the root, looks up twenty descendants by id
 * in a fixed order and passes them to the private constructor. getRoot returns the same object
 * that is exposed as rootContainer. If any descendant is missing, bind throws a
 * NullPointerException that names the first absent id in that order.
 */
package com.syteza.server.ctseligib.a.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.syteza.server.ctseligib.a.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * Instances come only from bind, so every field is non-null once an instance exists.
 */
public final class FakeActivityCommonWallpaperWatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This shares its object with rootView and is taken by a cast, not by findViewById.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final BLConstraintLayout clContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivTabFirst;

  @NonNull
  public final ImageView ivTabSecond;

  @NonNull
  public final ImageView ivTabThird;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final BLConstraintLayout llTab4d;

  @NonNull
  public final BLConstraintLayout llTabDynamic;

  @NonNull
  public final BLConstraintLayout llTabStatic;

  @NonNull
  public final BLLinearLayout tabs;

  @NonNull
  public final TextView tv4d;

  @NonNull
  public final BLTextView tvBottomTabFirst;

  @NonNull
  public final BLTextView tvBottomTabSecond;

  @NonNull
  public final BLTextView tvBottomTabThird;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvStatic;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view with id vp_list must really be a ViewPager2, because assigning the generic
   * findViewById result to this type in bind inserts a cast that throws ClassCastException for any
   * other view.
   */
  @NonNull
  public final ViewPager2 vpList;

  /**
   * The parameters take views in the same order that bind finds them, and the call in bind must
   * stay in step with this list, since many parameters share a type (five ImageView, three
   * BLConstraintLayout, three BLTextView) and a swap would still compile.
   */
  private FakeActivityCommonWallpaperWatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull BLConstraintLayout clContent,
      @NonNull ImageView ivBack, @NonNull ImageView ivEmpty, @NonNull ImageView ivTabFirst,
      @NonNull ImageView ivTabSecond, @NonNull ImageView ivTabThird, @NonNull LinearLayout llEmpty,
      @NonNull BLConstraintLayout llTab4d, @NonNull BLConstraintLayout llTabDynamic,
      @NonNull BLConstraintLayout llTabStatic, @NonNull BLLinearLayout tabs,
      @NonNull TextView tv4d, @NonNull BLTextView tvBottomTabFirst,
      @NonNull BLTextView tvBottomTabSecond, @NonNull BLTextView tvBottomTabThird,
      @NonNull TextView tvDynamic, @NonNull TextView tvEmpty, @NonNull TextView tvStatic,
      @NonNull TextView tvTitle, @NonNull ViewPager2 vpList) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.clContent = clContent;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.ivTabFirst = ivTabFirst;
    this.ivTabSecond = ivTabSecond;
    this.ivTabThird = ivTabThird;
    this.llEmpty = llEmpty;
    this.llTab4d = llTab4d;
    this.llTabDynamic = llTabDynamic;
    this.llTabStatic = llTabStatic;
    this.tabs = tabs;
    this.tv4d = tv4d;
    this.tvBottomTabFirst = tvBottomTabFirst;
    this.tvBottomTabSecond = tvBottomTabSecond;
    this.tvBottomTabThird = tvBottomTabThird;
    this.tvDynamic = tvDynamic;
    this.tvEmpty = tvEmpty;
    this.tvStatic = tvStatic;
    this.tvTitle = tvTitle;
    this.vpList = vpList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FakeActivityCommonWallpaperWatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FakeActivityCommonWallpaperWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in this call, so the returned view is the layout root that bind needs,
    // and any attaching is done separately below.
    View root = inflater.inflate(R.layout.fake_activity_common_wallpaper_watch, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FakeActivityCommonWallpaperWatchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any null lookup breaks past the return to the throw after the block, so reaching the return
    // means all twenty lookups succeeded.
    missingId: {
      // This runs before any lookup, so a root of another type throws ClassCastException even if
      // every id exists.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.cl_content;
      BLConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_tab_first;
      ImageView ivTabFirst = rootView.findViewById(id);
      if (ivTabFirst == null) {
        break missingId;
      }

      id = R.id.iv_tab_second;
      ImageView ivTabSecond = rootView.findViewById(id);
      if (ivTabSecond == null) {
        break missingId;
      }

      id = R.id.iv_tab_third;
      ImageView ivTabThird = rootView.findViewById(id);
      if (ivTabThird == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_tab_4d;
      BLConstraintLayout llTab4d = rootView.findViewById(id);
      if (llTab4d == null) {
        break missingId;
      }

      id = R.id.ll_tab_dynamic;
      BLConstraintLayout llTabDynamic = rootView.findViewById(id);
      if (llTabDynamic == null) {
        break missingId;
      }

      id = R.id.ll_tab_static;
      BLConstraintLayout llTabStatic = rootView.findViewById(id);
      if (llTabStatic == null) {
        break missingId;
      }

      id = R.id.tabs;
      BLLinearLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_4d;
      TextView tv4d = rootView.findViewById(id);
      if (tv4d == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tab_first;
      BLTextView tvBottomTabFirst = rootView.findViewById(id);
      if (tvBottomTabFirst == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tab_second;
      BLTextView tvBottomTabSecond = rootView.findViewById(id);
      if (tvBottomTabSecond == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tab_third;
      BLTextView tvBottomTabThird = rootView.findViewById(id);
      if (tvBottomTabThird == null) {
        break missingId;
      }

      id = R.id.tv_dynamic;
      TextView tvDynamic = rootView.findViewById(id);
      if (tvDynamic == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_static;
      TextView tvStatic = rootView.findViewById(id);
      if (tvStatic == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is checked last, so a missing vp_list is reported only when all earlier views are
      // present; with both tv_title and vp_list absent, the message names tv_title.
      id = R.id.vp_list;
      ViewPager2 vpList = rootView.findViewById(id);
      if (vpList == null) {
        break missingId;
      }

      // The root is cast again here and is the same object already held in rootContainer.
      return new FakeActivityCommonWallpaperWatchBinding((ConstraintLayout) rootView, rootContainer,
          clContent, ivBack, ivEmpty, ivTabFirst, ivTabSecond, ivTabThird, llEmpty, llTab4d,
          llTabDynamic, llTabStatic, tabs, tv4d, tvBottomTabFirst, tvBottomTabSecond,
          tvBottomTabThird, tvDynamic, tvEmpty, tvStatic, tvTitle, vpList);
    }
    // id holds the value from the failed step, which getResourceName turns into the
    // package:id/name form for the message, for example the name of R.id.tabs when that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

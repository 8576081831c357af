/*
 * Binds the eight child views of the activity_callshow_wallpaper_list layout to typed fields. Both
 * inflate methods end in bind. bind looks up every view by id and builds the object only when all
 * of them are found, so the public fields are non-null once construction succeeds.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wk.wallpaper.R;

import unnamed.StringDecoder;

public final class ActivityCallshowWallpaperListBinding implements ViewBinding {
  /**
   * Outermost view of the layout, kept private and handed out by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvGridPaperList;

  @NonNull
  public final SmartRefreshLayout smartFresh;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFloatBtn;

  /**
   * Only bind calls this, after each argument has been checked for null.
   */
  private ActivityCallshowWallpaperListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivEmpty, @NonNull ImageView ivSetting,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvGridPaperList,
      @NonNull SmartRefreshLayout smartFresh, @NonNull TextView tvEmpty,
      @NonNull TextView tvFloatBtn) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.ivSetting = ivSetting;
    this.llEmpty = llEmpty;
    this.rvGridPaperList = rvGridPaperList;
    this.smartFresh = smartFresh;
    this.tvEmpty = tvEmpty;
    this.tvFloatBtn = tvFloatBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallshowWallpaperListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallshowWallpaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so the returned view is the layout root itself. parent only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_callshow_wallpaper_list, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallshowWallpaperListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break out of this block leaves it at the first
    // missing view. If iv_back and iv_empty exist but iv_setting does not, for example, id ends as
    // R.id.iv_setting.
    missingId: {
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

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_grid_paper_list;
      RecyclerView rvGridPaperList = rootView.findViewById(id);
      if (rvGridPaperList == null) {
        break missingId;
      }

      id = R.id.smart_fresh;
      SmartRefreshLayout smartFresh = rootView.findViewById(id);
      if (smartFresh == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_float_btn;
      TextView tvFloatBtn = rootView.findViewById(id);
      if (tvFloatBtn == null) {
        break missingId;
      }

      // Runs only when all eight views were found. It throws ClassCastException if the layout root
      // is not a ConstraintLayout.
      return new ActivityCallshowWallpaperListBinding((ConstraintLayout) rootView, ivBack, ivEmpty,
          ivSetting, llEmpty, rvGridPaperList, smartFresh, tvEmpty, tvFloatBtn);
    }
    // Turns the failing id into its package:type/entry name, so the exception names the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix concatenated with that resource name. No binding is
    // returned.
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

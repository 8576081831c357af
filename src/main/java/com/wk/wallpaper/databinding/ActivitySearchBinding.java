/*
 * Binds the activity_search layout, whose root is a RelativeLayout, to typed references for
 * twenty-five child views plus the root. The inflate overloads build the tree and pass it to bind.
 * bind casts the root and looks each child up by id in the order the fields are declared. Only
 * when every child is found does bind hand them to the private constructor; a missing view stops
 * the sequence and throws an exception naming its resource. The root is stored twice: as the
 * private rootView behind getRoot, and as the public rootLayout.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.wk.wallpaper.R;
import com.wk.wallpaper.view.SearchBar;
import com.zhy.view.flowlayout.TagFlowLayout;

import unnamed.StringDecoder;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Holds the same object as rootLayout, because bind passes the one cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public alias of the root: it and rootView are one reference, so anything done through either
   * affects the same view.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ConstraintLayout clHistoryView;

  @NonNull
  public final ConstraintLayout clKeywardView;

  /**
   * Declared as LinearLayout despite the cl prefix; the cast in bind must match the element type
   * used in the layout.
   */
  @NonNull
  public final LinearLayout clSearchResult;

  @NonNull
  public final FrameLayout flAdLayout;

  @NonNull
  public final FrameLayout flBannerContainer;

  @NonNull
  public final TagFlowLayout historyTagFlowLayout;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivTabFirst;

  @NonNull
  public final ImageView ivTabSecond;

  /**
   * Declared as BLConstraintLayout despite the ll prefix; the same holds for llTabStatic below.
   */
  @NonNull
  public final BLConstraintLayout llTabDynamic;

  @NonNull
  public final BLConstraintLayout llTabStatic;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvKeyward;

  @NonNull
  public final NestedScrollView scrollViewHistory;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final BLLinearLayout tabs;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final BLTextView tvBottomTabFirst;

  @NonNull
  public final BLTextView tvBottomTabSecond;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvEveryone;

  @NonNull
  public final TextView tvHistoryDesc;

  @NonNull
  public final TextView tvStatic;

  /**
   * Declared as plain View, and bind applies no cast, so any view type with the id view_among is
   * accepted.
   */
  @NonNull
  public final View viewAmong;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes the root twice, for rootView and for rootLayout; only bind calls it, after every lookup
   * has succeeded.
   */
  private ActivitySearchBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootLayout,
      @NonNull ConstraintLayout clHistoryView, @NonNull ConstraintLayout clKeywardView,
      @NonNull LinearLayout clSearchResult, @NonNull FrameLayout flAdLayout,
      @NonNull FrameLayout flBannerContainer, @NonNull TagFlowLayout historyTagFlowLayout,
      @NonNull ImageView ivDelete, @NonNull ImageView ivTabFirst, @NonNull ImageView ivTabSecond,
      @NonNull BLConstraintLayout llTabDynamic, @NonNull BLConstraintLayout llTabStatic,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvKeyward,
      @NonNull NestedScrollView scrollViewHistory, @NonNull SearchBar searchBar,
      @NonNull BLLinearLayout tabs, @NonNull TextView tvBottom,
      @NonNull BLTextView tvBottomTabFirst, @NonNull BLTextView tvBottomTabSecond,
      @NonNull TextView tvDynamic, @NonNull TextView tvEveryone, @NonNull TextView tvHistoryDesc,
      @NonNull TextView tvStatic, @NonNull View viewAmong, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.clHistoryView = clHistoryView;
    this.clKeywardView = clKeywardView;
    this.clSearchResult = clSearchResult;
    this.flAdLayout = flAdLayout;
    this.flBannerContainer = flBannerContainer;
    this.historyTagFlowLayout = historyTagFlowLayout;
    this.ivDelete = ivDelete;
    this.ivTabFirst = ivTabFirst;
    this.ivTabSecond = ivTabSecond;
    this.llTabDynamic = llTabDynamic;
    this.llTabStatic = llTabStatic;
    this.recyclerView = recyclerView;
    this.rvKeyward = rvKeyward;
    this.scrollViewHistory = scrollViewHistory;
    this.searchBar = searchBar;
    this.tabs = tabs;
    this.tvBottom = tvBottom;
    this.tvBottomTabFirst = tvBottomTabFirst;
    this.tvBottomTabSecond = tvBottomTabSecond;
    this.tvDynamic = tvDynamic;
    this.tvEveryone = tvEveryone;
    this.tvHistoryDesc = tvHistoryDesc;
    this.tvStatic = tvStatic;
    this.viewAmong = viewAmong;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build LayoutParams
    // against, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so the inflater can build LayoutParams, but attach is always false here;
    // attaching, when asked, is done separately.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is assigned before its lookup, so a break leaves id on the failing view; lookups run
    // in field order, so the earliest missing view is reported. For example, with cl_history_view
    // and cl_keyward_view present but cl_search_result absent, the third check breaks and id
    // equals R.id.cl_search_result.
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing-view check.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.cl_history_view;
      // findViewById searches rootView and its descendants; each cast like this one throws
      // ClassCastException if the found view has a different type.
      ConstraintLayout clHistoryView = (ConstraintLayout) rootView.findViewById(id);
      if (clHistoryView == null) {
        break missingId;
      }

      id = R.id.cl_keyward_view;
      ConstraintLayout clKeywardView = (ConstraintLayout) rootView.findViewById(id);
      if (clKeywardView == null) {
        break missingId;
      }

      id = R.id.cl_search_result;
      LinearLayout clSearchResult = (LinearLayout) rootView.findViewById(id);
      if (clSearchResult == null) {
        break missingId;
      }

      id = R.id.fl_ad_layout;
      FrameLayout flAdLayout = (FrameLayout) rootView.findViewById(id);
      if (flAdLayout == null) {
        break missingId;
      }

      id = R.id.fl_banner_container;
      FrameLayout flBannerContainer = (FrameLayout) rootView.findViewById(id);
      if (flBannerContainer == null) {
        break missingId;
      }

      id = R.id.history_tag_flow_layout;
      TagFlowLayout historyTagFlowLayout = (TagFlowLayout) rootView.findViewById(id);
      if (historyTagFlowLayout == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_tab_first;
      ImageView ivTabFirst = (ImageView) rootView.findViewById(id);
      if (ivTabFirst == null) {
        break missingId;
      }

      id = R.id.iv_tab_second;
      ImageView ivTabSecond = (ImageView) rootView.findViewById(id);
      if (ivTabSecond == null) {
        break missingId;
      }

      id = R.id.ll_tab_dynamic;
      BLConstraintLayout llTabDynamic = (BLConstraintLayout) rootView.findViewById(id);
      if (llTabDynamic == null) {
        break missingId;
      }

      id = R.id.ll_tab_static;
      BLConstraintLayout llTabStatic = (BLConstraintLayout) rootView.findViewById(id);
      if (llTabStatic == null) {
        break missingId;
      }

      // The lookup is confined to this rootView, so other layouts that reuse the id recycler_view
      // do not affect which view is found.
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_keyward;
      RecyclerView rvKeyward = (RecyclerView) rootView.findViewById(id);
      if (rvKeyward == null) {
        break missingId;
      }

      id = R.id.scroll_view_history;
      NestedScrollView scrollViewHistory = (NestedScrollView) rootView.findViewById(id);
      if (scrollViewHistory == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchBar searchBar = (SearchBar) rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tabs;
      BLLinearLayout tabs = (BLLinearLayout) rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = (TextView) rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tab_first;
      BLTextView tvBottomTabFirst = (BLTextView) rootView.findViewById(id);
      if (tvBottomTabFirst == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tab_second;
      BLTextView tvBottomTabSecond = (BLTextView) rootView.findViewById(id);
      if (tvBottomTabSecond == null) {
        break missingId;
      }

      id = R.id.tv_dynamic;
      TextView tvDynamic = (TextView) rootView.findViewById(id);
      if (tvDynamic == null) {
        break missingId;
      }

      id = R.id.tv_everyone;
      TextView tvEveryone = (TextView) rootView.findViewById(id);
      if (tvEveryone == null) {
        break missingId;
      }

      id = R.id.tv_history_desc;
      TextView tvHistoryDesc = (TextView) rootView.findViewById(id);
      if (tvHistoryDesc == null) {
        break missingId;
      }

      id = R.id.tv_static;
      TextView tvStatic = (TextView) rootView.findViewById(id);
      if (tvStatic == null) {
        break missingId;
      }

      id = R.id.view_among;
      // findViewById already returns View, so no cast is applied and the concrete type of this
      // view is not checked.
      View viewAmong = rootView.findViewById(id);
      if (viewAmong == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // rootLayout fills both the rootView and the rootLayout parameters.
      return new ActivitySearchBinding(rootLayout, rootLayout, clHistoryView,
          clKeywardView, clSearchResult, flAdLayout, flBannerContainer, historyTagFlowLayout,
          ivDelete, ivTabFirst, ivTabSecond, llTabDynamic, llTabStatic, recyclerView, rvKeyward,
          scrollViewHistory, searchBar, tabs, tvBottom, tvBottomTabFirst, tvBottomTabSecond,
          tvDynamic, tvEveryone, tvHistoryDesc, tvStatic, viewAmong, viewPager);
    }
    // Reached only through a break; getResourceName gives the package:type/entry name of the id
    // left by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is a decoded prefix joined to that name with concat, and no partly
    // filled binding is returned.
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=")
            .concat(missingId));
  }
}

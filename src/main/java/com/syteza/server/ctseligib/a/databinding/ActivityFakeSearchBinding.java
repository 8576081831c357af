/*
 * Holds typed references to the views of the activity_fake_search layout so callers can use them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind can also be called directly on a tree inflated elsewhere. bind looks up each required
 * id in a fixed order and hands all the results to the private constructor. A binding is produced
 * only when every lookup succeeds, so no public field is ever null, and all fields are final and
 * set once at construction.
 */
package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.syteza.server.ctseligib.a.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The constructor is private, so bind is the only way to get an instance, and every instance has
 * passed all of bind's lookups.
 */
public final class ActivityFakeSearchBinding implements ViewBinding {
  /**
   * This is the view bind received, which is returned by getRoot; it is the same object as
   * bottomTab, because bind passes the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view itself here, so changes made through bottomTab
   * apply to the screen's root container.
   */
  @NonNull
  public final ConstraintLayout bottomTab;

  @NonNull
  public final ConstraintLayout clHistoryView;

  @NonNull
  public final ConstraintLayout clKeywardView;

  @NonNull
  public final ConstraintLayout clSearchResult;

  @NonNull
  public final BLConstraintLayout content;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final FrameLayout flAdLayout;

  @NonNull
  public final TagFlowLayout historyTagFlowLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivSearchClear;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final ImageView ivTabFirst;

  @NonNull
  public final ImageView ivTabSecond;

  @NonNull
  public final BLConstraintLayout llTabDynamic;

  @NonNull
  public final BLConstraintLayout llTabStatic;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BLRelativeLayout rlBg;

  @NonNull
  public final LinearLayout rlToolbar;

  @NonNull
  public final RecyclerView rvKeyward;

  @NonNull
  public final NestedScrollView scrollViewHistory;

  @NonNull
  public final BLConstraintLayout searchBar;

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

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes the root first and then each child in field declaration order. The call in bind must
   * keep that order: several parameters share a type, such as the six ImageViews and two
   * RecyclerViews, so a swapped argument would still compile but bind the wrong view.
   */
  private ActivityFakeSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomTab, @NonNull ConstraintLayout clHistoryView,
      @NonNull ConstraintLayout clKeywardView, @NonNull ConstraintLayout clSearchResult,
      @NonNull BLConstraintLayout content, @NonNull EditText edSearch,
      @NonNull FrameLayout flAdLayout, @NonNull TagFlowLayout historyTagFlowLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivDelete, @NonNull ImageView ivSearchClear,
      @NonNull ImageView ivSearchIcon, @NonNull ImageView ivTabFirst, @NonNull ImageView ivTabSecond,
      @NonNull BLConstraintLayout llTabDynamic, @NonNull BLConstraintLayout llTabStatic,
      @NonNull RecyclerView recyclerView, @NonNull BLRelativeLayout rlBg,
      @NonNull LinearLayout rlToolbar, @NonNull RecyclerView rvKeyward,
      @NonNull NestedScrollView scrollViewHistory, @NonNull BLConstraintLayout searchBar,
      @NonNull BLLinearLayout tabs, @NonNull TextView tvBottom,
      @NonNull BLTextView tvBottomTabFirst, @NonNull BLTextView tvBottomTabSecond,
      @NonNull TextView tvDynamic, @NonNull TextView tvEveryone, @NonNull TextView tvHistoryDesc,
      @NonNull TextView tvStatic, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomTab = bottomTab;
    this.clHistoryView = clHistoryView;
    this.clKeywardView = clKeywardView;
    this.clSearchResult = clSearchResult;
    this.content = content;
    this.edSearch = edSearch;
    this.flAdLayout = flAdLayout;
    this.historyTagFlowLayout = historyTagFlowLayout;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivSearchClear = ivSearchClear;
    this.ivSearchIcon = ivSearchIcon;
    this.ivTabFirst = ivTabFirst;
    this.ivTabSecond = ivTabSecond;
    this.llTabDynamic = llTabDynamic;
    this.llTabStatic = llTabStatic;
    this.recyclerView = recyclerView;
    this.rlBg = rlBg;
    this.rlToolbar = rlToolbar;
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
    this.viewPager = viewPager;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout; the value is exactly the view passed
   * to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller decides where it goes.
   */
  @NonNull
  public static ActivityFakeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so it can build matching layout params, while
   * attaching is done separately with addView. Passing attachToParent as true with a null parent
   * throws NullPointerException from addView.
   */
  @NonNull
  public static ActivityFakeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fake_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is looked up with findViewById in the order its field is declared, and id always
   * holds the id of the lookup being tried. For example, if a layout lacks both iv_back and
   * tv_static, the exception names iv_back, because it is checked first. A view found with an
   * unexpected class fails at its assignment with ClassCastException, not through the missing-id
   * path.
   */
  @NonNull
  public static ActivityFakeSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Cast rather than looked up, so there is no null check. A root that is not a
      // ConstraintLayout throws ClassCastException before any id is examined.
      ConstraintLayout bottomTab = (ConstraintLayout) rootView;

      id = R.id.cl_history_view;
      ConstraintLayout clHistoryView = rootView.findViewById(id);
      if (clHistoryView == null) {
        break missingId;
      }

      id = R.id.cl_keyward_view;
      ConstraintLayout clKeywardView = rootView.findViewById(id);
      if (clKeywardView == null) {
        break missingId;
      }

      id = R.id.cl_search_result;
      ConstraintLayout clSearchResult = rootView.findViewById(id);
      if (clSearchResult == null) {
        break missingId;
      }

      id = R.id.content;
      BLConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ed_search;
      EditText edSearch = rootView.findViewById(id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.fl_ad_layout;
      FrameLayout flAdLayout = rootView.findViewById(id);
      if (flAdLayout == null) {
        break missingId;
      }

      id = R.id.history_tag_flow_layout;
      TagFlowLayout historyTagFlowLayout = rootView.findViewById(id);
      if (historyTagFlowLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_search_clear;
      ImageView ivSearchClear = rootView.findViewById(id);
      if (ivSearchClear == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = rootView.findViewById(id);
      if (ivSearchIcon == null) {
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      BLRelativeLayout rlBg = rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      LinearLayout rlToolbar = rootView.findViewById(id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rv_keyward;
      RecyclerView rvKeyward = rootView.findViewById(id);
      if (rvKeyward == null) {
        break missingId;
      }

      id = R.id.scroll_view_history;
      NestedScrollView scrollViewHistory = rootView.findViewById(id);
      if (scrollViewHistory == null) {
        break missingId;
      }

      id = R.id.search_bar;
      BLConstraintLayout searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tabs;
      BLLinearLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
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

      id = R.id.tv_dynamic;
      TextView tvDynamic = rootView.findViewById(id);
      if (tvDynamic == null) {
        break missingId;
      }

      id = R.id.tv_everyone;
      TextView tvEveryone = rootView.findViewById(id);
      if (tvEveryone == null) {
        break missingId;
      }

      id = R.id.tv_history_desc;
      TextView tvHistoryDesc = rootView.findViewById(id);
      if (tvHistoryDesc == null) {
        break missingId;
      }

      id = R.id.tv_static;
      TextView tvStatic = rootView.findViewById(id);
      if (tvStatic == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all 30 id lookups succeed. The root is passed twice, once as rootView
      // and once as bottomTab.
      return new ActivityFakeSearchBinding((ConstraintLayout) rootView, bottomTab, clHistoryView,
          clKeywardView, clSearchResult, content, edSearch, flAdLayout, historyTagFlowLayout,
          ivBack, ivDelete, ivSearchClear, ivSearchIcon, ivTabFirst, ivTabSecond, llTabDynamic,
          llTabStatic, recyclerView, rlBg, rlToolbar, rvKeyward, scrollViewHistory, searchBar, tabs,
          tvBottom, tvBottomTabFirst, tvBottomTabSecond, tvDynamic, tvEveryone, tvHistoryDesc,
          tvStatic, viewPager);
    }
    // Converts the numeric id into its resource name, which combines package, type and entry, so
    // the message identifies the missing view. NullPointerException is unchecked, so callers of
    // bind and inflate need not declare it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

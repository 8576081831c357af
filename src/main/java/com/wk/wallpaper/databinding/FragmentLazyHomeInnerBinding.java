/*
 * Turns the fragment_lazy_home_inner layout into a typed holder of its views: a category row with
 * a more icon, a drop anchor, a FakeStatusBar, a horizontal RecyclerView, background and divider
 * views and a ViewPager2 under a RelativeLayout root. inflate creates the tree and passes its root
 * to bind. bind finds all eight children by id, in id-name order, and builds the holder only when
 * every one is present. Otherwise it throws a NullPointerException naming the first id it failed
 * on.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.wk.wallpaper.R;
import com.wk.wallpaper.view.FakeStatusBar;

import unnamed.StringDecoder;

public final class FragmentLazyHomeInnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout categoryLayout;

  /**
   * Typed as a plain View, so the code here relies on nothing beyond base View behaviour for this
   * element.
   */
  @NonNull
  public final View dropAnchor;

  @NonNull
  public final FakeStatusBar fakeStatusBar;

  @NonNull
  public final RecyclerView horizontalList;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewLine;

  /**
   * Several fields differ from their ids: viewPager comes from viewPage, moreIcon from iv_more,
   * categoryLayout from ll_category and horizontalList from rv_horizontal_list.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private FragmentLazyHomeInnerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout categoryLayout, @NonNull View dropAnchor,
      @NonNull FakeStatusBar fakeStatusBar, @NonNull RecyclerView horizontalList,
      @NonNull ImageView moreIcon, @NonNull View viewBg, @NonNull View viewLine,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.categoryLayout = categoryLayout;
    this.dropAnchor = dropAnchor;
    this.fakeStatusBar = fakeStatusBar;
    this.horizontalList = horizontalList;
    this.moreIcon = moreIcon;
    this.viewBg = viewBg;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLazyHomeInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLazyHomeInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own root, which bind needs. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_lazy_home_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLazyHomeInnerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // Lookups start with drop_anchor and end with viewPage, so a layout missing both reports
    // drop_anchor. id is overwritten before every lookup to keep the reported name accurate.
    missingId: {
      id = R.id.drop_anchor;
      View dropAnchor = rootView.findViewById(id);
      if (dropAnchor == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      FakeStatusBar fakeStatusBar = rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView moreIcon = rootView.findViewById(id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.ll_category;
      LinearLayout categoryLayout = rootView.findViewById(id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.rv_horizontal_list;
      RecyclerView horizontalList = rootView.findViewById(id);
      if (horizontalList == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments match the constructor's parameter order, not the order of the lookups above. The
      // root must be a RelativeLayout for the cast to succeed.
      return new FragmentLazyHomeInnerBinding((RelativeLayout) rootView, categoryLayout, dropAnchor,
          fakeStatusBar, horizontalList, moreIcon, viewBg, viewLine, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view's full resource name is appended to the decoded message prefix.
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

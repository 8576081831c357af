/*
 * Binds the fragment_home_new_202207 layout's RelativeLayout root to typed references. These are a
 * FakeStatusBar, two ImageViews, a TabLayout, a search TextView, a background View and a
 * ViewPager2. Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * the seven children by id in field order and stores them through the private constructor. It
 * throws as soon as one is missing, naming that id.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.wk.wallpaper.R;
import com.wk.wallpaper.view.FakeStatusBar;

import unnamed.StringDecoder;

public final class FragmentHomeNew202207Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FakeStatusBar fakeStatusBar;

  @NonNull
  public final ImageView ivOnlineService;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSearchText;

  /**
   * Declared as a plain View, so bind accepts any view type with the view_bg id and makes no cast.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentHomeNew202207Binding(@NonNull RelativeLayout rootView,
      @NonNull FakeStatusBar fakeStatusBar, @NonNull ImageView ivOnlineService,
      @NonNull ImageView ivSearchIcon, @NonNull TabLayout tabLayout,
      @NonNull TextView tvSearchText, @NonNull View viewBg, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.fakeStatusBar = fakeStatusBar;
    this.ivOnlineService = ivOnlineService;
    this.ivSearchIcon = ivSearchIcon;
    this.tabLayout = tabLayout;
    this.tvSearchText = tvSearchText;
    this.viewBg = viewBg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNew202207Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNew202207Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the RelativeLayout root; attaching happens
    // only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_new_202207, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNew202207Binding bind(@NonNull View rootView) {
    // Written before each lookup so the exception can name the first view that was not found.
    int id;
    missingId: {
      id = R.id.fake_status_bar;
      // If this first lookup fails, id is R.id.fake_status_bar at the break, and no other view is
      // looked up.
      FakeStatusBar fakeStatusBar = (FakeStatusBar) rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_online_service;
      ImageView ivOnlineService = (ImageView) rootView.findViewById(id);
      if (ivOnlineService == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = (ImageView) rootView.findViewById(id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_search_text;
      TextView tvSearchText = (TextView) rootView.findViewById(id);
      if (tvSearchText == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // Must be the AndroidX ViewPager2 class, or the cast throws ClassCastException.
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even after every child was
      // found.
      return new FragmentHomeNew202207Binding((RelativeLayout) rootView, fakeStatusBar,
          ivOnlineService, ivSearchIcon, tabLayout, tvSearchText, viewBg, viewPager);
    }
    // getResourceName gives the full "package:id/name" string, which is appended to the decoded
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

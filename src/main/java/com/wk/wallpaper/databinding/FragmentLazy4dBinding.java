/*
 * Turns the fragment_lazy_4d layout into a typed holder of its views: a FakeStatusBar, a Lottie
 * VIP animation, a LinearLayout, a horizontal RecyclerView, a background view and a ViewPager2
 * under a ConstraintLayout root. inflate builds the tree, and bind resolves each view by id before
 * constructing the holder in one step. A missing view produces a NullPointerException with that
 * view's resource name instead of a binding.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.wk.wallpaper.R;
import com.wk.wallpaper.view.FakeStatusBar;

import unnamed.StringDecoder;

public final class FragmentLazy4dBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FakeStatusBar fakeStatusBar;

  /**
   * Bound from the rv_horizontal_list id, so the field name and the id name differ.
   */
  @NonNull
  public final RecyclerView horizontalList;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final View viewBg;

  @NonNull
  public final ViewPager2 viewPage;

  @NonNull
  public final LottieAnimationView ivVip;

  /**
   * Parameter order is not field order: ivVip comes second, and the call in bind passes arguments
   * to match.
   */
  private FragmentLazy4dBinding(@NonNull ConstraintLayout rootView,
      @NonNull FakeStatusBar fakeStatusBar, @NonNull LottieAnimationView ivVip,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView horizontalList,
      @NonNull View viewBg, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.fakeStatusBar = fakeStatusBar;
    this.horizontalList = horizontalList;
    this.linearLayout = linearLayout;
    this.viewBg = viewBg;
    this.viewPage = viewPage;
    this.ivVip = ivVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLazy4dBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLazy4dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself. The optional addView afterwards
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_lazy_4d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLazy4dBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // Each step assigns id before calling findViewById, so a break carries the exact id that
    // failed. For example, if the tree lacks rv_horizontal_list, the three earlier lookups succeed
    // and id then holds rv_horizontal_list's id when the throw runs.
    missingId: {
      id = R.id.fake_status_bar;
      FakeStatusBar fakeStatusBar = rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      LottieAnimationView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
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

      id = R.id.viewPage;
      ViewPager2 viewPage = rootView.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new FragmentLazy4dBinding((ConstraintLayout) rootView, fakeStatusBar, ivVip,
          linearLayout, horizontalList, viewBg, viewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed by the package:id/name string for the failed id.
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

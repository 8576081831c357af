/*
 * Turns the fragment_interactive layout into a typed holder of its views. The holder keeps a
 * CoordinatorLayout root, a row of four BLTextView labels inside a BLLinearLayout, a background
 * image, a ViewPager2 and a Lottie animation view. inflate builds the tree and hands its root to
 * bind, which looks up all eight children by id. bind either returns a fully populated binding or
 * throws a NullPointerException naming the first id absent from the tree.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.wk.wallpaper.R;

import unnamed.StringDecoder;

public final class FragmentInteractiveBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BLLinearLayout linearLayout;

  @NonNull
  public final BLTextView tv4d;

  @NonNull
  public final BLTextView tvGravity;

  @NonNull
  public final BLTextView tvRelax;

  @NonNull
  public final BLTextView tvTouch;

  @NonNull
  public final ImageView viewBg;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Declared last among the fields but looked up first in bind, because the lookups run in id-name
   * order.
   */
  @NonNull
  public final LottieAnimationView ivVip;

  private FragmentInteractiveBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BLLinearLayout linearLayout, @NonNull BLTextView tv4d, @NonNull BLTextView tvGravity,
      @NonNull BLTextView tvRelax, @NonNull BLTextView tvTouch, @NonNull ImageView viewBg,
      @NonNull ViewPager2 viewPage, @NonNull LottieAnimationView ivVip) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.tv4d = tv4d;
    this.tvGravity = tvGravity;
    this.tvRelax = tvRelax;
    this.tvTouch = tvTouch;
    this.viewBg = viewBg;
    this.viewPage = viewPage;
    this.ivVip = ivVip;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInteractiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInteractiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives the layout's own root view. Attaching is
    // done afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_interactive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInteractiveBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // The order of lookups decides which missing id is reported. If both iv_vip and tv_touch are
    // absent, only iv_vip is named, because the break happens at the first failure.
    missingId: {
      id = R.id.iv_vip;
      LottieAnimationView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      BLLinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_4d;
      BLTextView tv4d = rootView.findViewById(id);
      if (tv4d == null) {
        break missingId;
      }

      id = R.id.tv_gravity;
      BLTextView tvGravity = rootView.findViewById(id);
      if (tvGravity == null) {
        break missingId;
      }

      id = R.id.tv_relax;
      BLTextView tvRelax = rootView.findViewById(id);
      if (tvRelax == null) {
        break missingId;
      }

      id = R.id.tv_touch;
      BLTextView tvTouch = rootView.findViewById(id);
      if (tvTouch == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ImageView viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager2 viewPage = rootView.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, so ivVip comes last although it was
      // found first. The four BLTextView parameters share a type, so reordering them on one side
      // only would compile but put views into the wrong fields.
      return new FragmentInteractiveBinding((CoordinatorLayout) rootView, linearLayout, tv4d,
          tvGravity, tvRelax, tvTouch, viewBg, viewPage, ivVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The reported name is the resource name of the id assigned just before the failing lookup.
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

/*
 * Binds the activity_main layout to typed references for its error view, floating overlay, guide
 * images, loading section, tab bar and view pager. inflate builds the tree from
 * R.layout.activity_main and delegates to bind. bind resolves each child in declaration order,
 * keeping the id of the current lookup. The first absent child ends the labeled block and leads to
 * a NullPointerException naming that id. The loading section is wrapped in its own
 * LayoutHomeLoadingBinding before the remaining lookups continue.
 */
package com.wp.host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.databinding.LayoutHomeLoadingBinding;
import com.wp.host.R;
import com.wp.host.module.main.view.MainTabView;
import com.wp.host.module.main.view.NoSlideViewPager;

import unnamed.StringDecoder;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind casts the root once for each, so the layout has no separate
   * content container under its own id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View errorView;

  @NonNull
  public final FrameLayout floatContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView chosenGuide;

  @NonNull
  public final ImageView floatClose;

  @NonNull
  public final ImageView floatView;

  @NonNull
  public final ImageView packetGuide;

  @NonNull
  public final ImageView packetGuideClose;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout packetGuideLayout;

  /**
   * A nested binding for the loading section. Its child views are reached through it, not through
   * fields of this class.
   */
  @NonNull
  public final LayoutHomeLoadingBinding loadingBinding;

  @NonNull
  public final MainTabView tabView;

  @NonNull
  public final NoSlideViewPager viewPager;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull View errorView,
      @NonNull FrameLayout floatContainer, @NonNull Guideline guideline,
      @NonNull ImageView chosenGuide, @NonNull ImageView floatClose, @NonNull ImageView floatView,
      @NonNull ImageView packetGuide, @NonNull ImageView packetGuideClose, @NonNull View line,
      @NonNull RelativeLayout packetGuideLayout, @NonNull LayoutHomeLoadingBinding loadingBinding,
      @NonNull MainTabView tabView, @NonNull NoSlideViewPager viewPager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.errorView = errorView;
    this.floatContainer = floatContainer;
    this.guideline = guideline;
    this.chosenGuide = chosenGuide;
    this.floatClose = floatClose;
    this.floatView = floatView;
    this.packetGuide = packetGuide;
    this.packetGuideClose = packetGuideClose;
    this.line = line;
    this.packetGuideLayout = packetGuideLayout;
    this.loadingBinding = loadingBinding;
    this.tabView = tabView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment is done by the explicit addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order of the lookups decides which id is reported. For example, with both line and
    // tab_view missing, the message names line, since the block is left at that earlier check.
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any id is
      // looked up or recorded.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = com.garnetra.elabor.R.id.error_view;
      // The generic findViewById casts to the declared type on assignment. A view of a different
      // class under an id throws ClassCastException, and no resource name is reported.
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = com.garnetra.elabor.R.id.float_container;
      FrameLayout floatContainer = rootView.findViewById(id);
      if (floatContainer == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = com.garnetra.elabor.R.id.iv_chosen_guide;
      ImageView chosenGuide = rootView.findViewById(id);
      if (chosenGuide == null) {
        break missingId;
      }

      id = com.garnetra.elabor.R.id.iv_float_close;
      ImageView floatClose = rootView.findViewById(id);
      if (floatClose == null) {
        break missingId;
      }

      id = com.garnetra.elabor.R.id.iv_float_view;
      ImageView floatView = rootView.findViewById(id);
      if (floatView == null) {
        break missingId;
      }

      id = R.id.iv_packet_guide;
      ImageView packetGuide = rootView.findViewById(id);
      if (packetGuide == null) {
        break missingId;
      }

      id = com.garnetra.elabor.R.id.iv_packet_guide_close;
      ImageView packetGuideClose = rootView.findViewById(id);
      if (packetGuideClose == null) {
        break missingId;
      }

      // This id and the next come from different R classes. The lookup depends only on the int
      // values matching ids inside the inflated tree.
      id = com.wk.ai.R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = com.garnetra.elabor.R.id.ll_packet_guide;
      RelativeLayout packetGuideLayout = rootView.findViewById(id);
      if (packetGuideLayout == null) {
        break missingId;
      }

      id = com.wk.ai.R.id.loading_view;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      // Called only after loadingView passed its null check. Any failure inside
      // LayoutHomeLoadingBinding.bind surfaces here, before tab_view and view_pager are checked.
      LayoutHomeLoadingBinding loadingBinding = LayoutHomeLoadingBinding.bind(loadingView);

      id = com.garnetra.elabor.R.id.tab_view;
      MainTabView tabView = rootView.findViewById(id);
      if (tabView == null) {
        break missingId;
      }

      id = com.wk.ai.R.id.view_pager;
      NoSlideViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each constructor argument has passed a null
      // check.
      return new ActivityMainBinding((ConstraintLayout) rootView, contentLayout, errorView,
          floatContainer, guideline, chosenGuide, floatClose, floatView, packetGuide,
          packetGuideClose, line, packetGuideLayout, loadingBinding, tabView, viewPager);
    }
    // id is still the value set before the lookup that failed. getResourceName renders it as
    // package:type/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_middle_paper layout, so callers reach them
 * without their own lookups. Both inflate overloads create the view tree from that layout and pass
 * it to bind. bind looks up eleven child views by id in a fixed order and hands them, with the
 * root, to the private constructor. If any lookup returns null, bind stops at that view and throws
 * an exception naming the missing resource. Every view reference is a final field set once, so a
 * binding never changes after it is built.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wk.wallpaper.R;
import com.wk.wallpaper.view.FakeStatusBar;

import unnamed.StringDecoder;

public final class ActivityMiddlePaperBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to ConstraintLayout in bind; it is private, and callers reach
   * it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clButtons;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final ConstraintLayout clTitleContainer;

  @NonNull
  public final FakeStatusBar fakeStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final BLTextView tvChangePaper;

  @NonNull
  public final BLTextView tvSetPaper;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so no field
   * of a built binding is null.
   */
  private ActivityMiddlePaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clButtons, @NonNull ConstraintLayout clTitleBar,
      @NonNull ConstraintLayout clTitleContainer, @NonNull FakeStatusBar fakeStatusBar,
      @NonNull ImageView ivBack, @NonNull ImageView ivHome, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull BLTextView tvChangePaper,
      @NonNull BLTextView tvSetPaper, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clButtons = clButtons;
    this.clTitleBar = clTitleBar;
    this.clTitleContainer = clTitleContainer;
    this.fakeStatusBar = fakeStatusBar;
    this.ivBack = ivBack;
    this.ivHome = ivHome;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
    this.tvChangePaper = tvChangePaper;
    this.tvSetPaper = tvSetPaper;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMiddlePaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes have no container to build
    // LayoutParams from, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMiddlePaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build LayoutParams from parent
    // while leaving the view detached; attaching, when asked, happens in the next step.
    View root = inflater.inflate(R.layout.activity_middle_paper, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMiddlePaperBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id on the view that failed, and
    // the earliest missing view in this order is the one reported. For example, if cl_buttons is
    // found but cl_title_bar is not, the second check breaks with id equal to R.id.cl_title_bar.
    missingId: {
      id = R.id.cl_buttons;
      // findViewById searches rootView and its descendants; the cast throws ClassCastException if
      // the view with this id has a different type.
      ConstraintLayout clButtons = (ConstraintLayout) rootView.findViewById(id);
      if (clButtons == null) {
        break missingId;
      }

      id = R.id.cl_title_bar;
      ConstraintLayout clTitleBar = (ConstraintLayout) rootView.findViewById(id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.cl_title_container;
      ConstraintLayout clTitleContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clTitleContainer == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      FakeStatusBar fakeStatusBar = (FakeStatusBar) rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = (ImageView) rootView.findViewById(id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The field smartRefresh is filled from the id smart_fresh, so the field name and the id
      // name differ here.
      id = R.id.smart_fresh;
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_change_paper;
      BLTextView tvChangePaper = (BLTextView) rootView.findViewById(id);
      if (tvChangePaper == null) {
        break missingId;
      }

      id = R.id.tv_set_paper;
      BLTextView tvSetPaper = (BLTextView) rootView.findViewById(id);
      if (tvSetPaper == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout's root element is not a
      // ConstraintLayout.
      return new ActivityMiddlePaperBinding((ConstraintLayout) rootView, clButtons, clTitleBar,
          clTitleContainer, fakeStatusBar, ivBack, ivHome, recyclerView, smartRefresh,
          tvChangePaper, tvSetPaper, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id left by the failed step
    // into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded prefix joined to that name, and throwing here means no partly
    // filled binding is ever returned.
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=")
            .concat(missingId));
  }
}

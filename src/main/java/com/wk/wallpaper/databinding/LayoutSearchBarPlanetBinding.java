/*
 * Binds the views of the layout_search_bar_planet layout to typed final fields. inflate builds the
 * tree and passes its root to bind, which finds seven children by id before calling the private
 * constructor. Unlike the background fields typed BLRelativeLayout, rlBg here is a plain
 * RelativeLayout. A caller gets either a complete binding or an exception.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.wk.wallpaper.R;
import com.wk.wallpaper.view.FakeStatusBar;

import unnamed.StringDecoder;

public final class LayoutSearchBarPlanetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final FakeStatusBar fakeStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearchClear;

  @NonNull
  public final ImageView ivSearchIcon;

  /**
   * Typed as a plain RelativeLayout, so the cast in bind succeeds for any RelativeLayout with this
   * id.
   */
  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final BLTextView tvCancel;

  /**
   * Called only by bind once all lookups succeed, so no field is ever null.
   */
  private LayoutSearchBarPlanetBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edSearch, @NonNull FakeStatusBar fakeStatusBar, @NonNull ImageView ivBack,
      @NonNull ImageView ivSearchClear, @NonNull ImageView ivSearchIcon,
      @NonNull RelativeLayout rlBg, @NonNull BLTextView tvCancel) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.fakeStatusBar = fakeStatusBar;
    this.ivBack = ivBack;
    this.ivSearchClear = ivSearchClear;
    this.ivSearchIcon = ivSearchIcon;
    this.rlBg = rlBg;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBarPlanetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBarPlanetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout parameters here; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.layout_search_bar_planet, parent, false);
    // A true attachToParent with a null parent fails, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBarPlanetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup saves its id before the null check, so a break leaves id naming the first
    // missing view in this order.
    missingId: {
      id = R.id.ed_search;
      EditText edSearch = (EditText) rootView.findViewById(id);
      if (edSearch == null) {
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

      id = R.id.iv_search_clear;
      ImageView ivSearchClear = (ImageView) rootView.findViewById(id);
      if (ivSearchClear == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = (ImageView) rootView.findViewById(id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = (RelativeLayout) rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BLTextView tvCancel = (BLTextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Casting the root requires it to be a ConstraintLayout, or a ClassCastException is thrown.
      return new LayoutSearchBarPlanetBinding((ConstraintLayout) rootView, edSearch, fakeStatusBar,
          ivBack, ivSearchClear, ivSearchIcon, rlBg, tvCancel);
    }
    // Gives the missing id's full name, such as com.wk.wallpaper:id/rl_bg, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

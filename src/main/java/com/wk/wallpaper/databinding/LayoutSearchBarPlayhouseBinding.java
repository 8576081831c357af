/*
 * Binds the layout_search_bar_playhouse layout to typed fields. inflate builds the view tree and
 * hands its root to bind. bind looks up seven child views by id, in a fixed order, and stores them
 * with the root in a new instance whose fields never change afterwards. The first lookup that
 * finds nothing ends the search and raises a NullPointerException naming that resource, so a
 * caller either gets every field filled or no binding at all.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.wk.wallpaper.R;
import com.wk.wallpaper.view.FakeStatusBar;

import unnamed.StringDecoder;

/**
 剧场搜索框
 */
public final class LayoutSearchBarPlayhouseBinding implements ViewBinding {
  /**
   * Same object getRoot returns; bind obtains it by casting the view it was given, so the layout's
   * root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final FakeStatusBar fakeStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearchClear;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final BLRelativeLayout rlBg;

  @NonNull
  public final BLTextView tvCancel;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view, so
   * each field is non-null from construction on.
   */
  private LayoutSearchBarPlayhouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText searchEditText, @NonNull FakeStatusBar fakeStatusBar,
      @NonNull ImageView ivBack, @NonNull ImageView ivSearchClear,
      @NonNull ImageView ivSearchIcon, @NonNull BLRelativeLayout rlBg,
      @NonNull BLTextView tvCancel) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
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
  public static LayoutSearchBarPlayhouseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is built detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBarPlayhouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching is done below, so bind always receives the
    // inflated root itself, while a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_search_bar_playhouse, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBarPlayhouseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break leaves this block with id still holding the failed lookup and skips the return, so
    // control reaches the exception code only on a missing view.
    missingId: {
      id = R.id.ed_search;
      EditText searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      FakeStatusBar fakeStatusBar = rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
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

      id = R.id.rl_bg;
      BLRelativeLayout rlBg = rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BLTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed; a root of any other type fails here
      // with ClassCastException.
      return new LayoutSearchBarPlayhouseBinding((ConstraintLayout) rootView, searchEditText,
          fakeStatusBar, ivBack, ivSearchClear, ivSearchIcon, rlBg, tvCancel);
    }
    // Converts the numeric id into its full package:type/entry name, so a missing clear icon is
    // reported by the name of R.id.iv_search_clear rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a fixed prefix returned by StringDecoder.decode with the resource name
    // appended.
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

/*
 * Holds the views of the fragment_fake_static layout: a content frame, an image and a search bar
 * made of a container, icon and text. Either inflate overload builds the tree and passes it to
 * bind. bind looks up all five children, casts the root to ConstraintLayout and freezes the
 * references in final fields. An absent child stops binding with a NullPointerException that names
 * its resource ID.
 */
package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syteza.server.ctseligib.a.R;
import com.noober.background.view.BLLinearLayout;

public final class FragmentFakeStaticBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final BLLinearLayout llSearch;

  @NonNull
  public final TextView tvSearchText;

  /**
   * Private, so a holder exists only once bind has confirmed that every view is present.
   */
  private FragmentFakeStaticBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ImageView ivImg, @NonNull ImageView ivSearchIcon,
      @NonNull BLLinearLayout llSearch, @NonNull TextView tvSearchText) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivImg = ivImg;
    this.ivSearchIcon = ivSearchIcon;
    this.llSearch = llSearch;
    this.tvSearchText = tvSearchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFakeStaticBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFakeStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes root the layout's own root, which bind requires. The
    // parent only shapes the layout parameters.
    View root = inflater.inflate(R.layout.fragment_fake_static, parent, false);
    // Manual attach. When the flag is true the parent cannot be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFakeStaticBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The typed assignment casts the result. A view with this ID but of another class fails with
      // ClassCastException instead of the missing-view error.
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = rootView.findViewById(id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.ll_search;
      BLLinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_text;
      TextView tvSearchText = rootView.findViewById(id);
      if (tvSearchText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all five
      // lookups have succeeded.
      return new FragmentFakeStaticBinding((ConstraintLayout) rootView, flContent, ivImg,
          ivSearchIcon, llSearch, tvSearchText);
    }
    // Names the ID held by the lookup that broke out. For example, if iv_img is missing, later IDs
    // are never checked and iv_img is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

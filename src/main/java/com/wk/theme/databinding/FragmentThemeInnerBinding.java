/*
 * Binds the fragment_theme_inner layout: a RelativeLayout root, a list inside a
 * SmartRefreshLayout, an empty-state group (image, text, container) and a floating text button.
 * inflate creates the tree and delegates to bind. bind locates all six children by id and builds
 * the holder only if every one is present; otherwise it throws with the resource name of the first
 * missing id.
 */
package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wk.theme.R;

import unnamed.StringDecoder;

public final class FragmentThemeInnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView list;

  /**
   * smartRefresh is the refresh container from the scwang SmartRefreshLayout library; bind looks
   * it up under the id spelled smart_fresh, not smart_refresh.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView floatButton;

  private FragmentThemeInnerBinding(@NonNull RelativeLayout root, @NonNull ImageView emptyImage,
      @NonNull LinearLayout emptyLayout, @NonNull RecyclerView list,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView emptyText,
      @NonNull TextView floatButton) {
    this.root = root;
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.list = list;
    this.smartRefresh = smartRefresh;
    this.emptyText = emptyText;
    this.floatButton = floatButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentThemeInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the inflated root is returned detached and
    // without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the explicit addView below attaches the root,
    // and it fails with NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_theme_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeInnerBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // bind checks only that each empty-state view exists, not whether it is visible, so the
      // layout must keep iv_empty, ll_empty and tv_empty even if they start hidden.
      id = R.id.iv_empty;
      ImageView emptyImage = rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.smart_fresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.tv_float_btn;
      TextView floatButton = rootView.findViewById(id);
      if (floatButton == null) {
        break missingId;
      }

      // The root cast is unchecked; a layout whose top view is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentThemeInnerBinding((RelativeLayout) rootView, emptyImage, emptyLayout, list,
          smartRefresh, emptyText, floatButton);
    }
    // id holds the id whose lookup failed: with only tv_float_btn absent, the message ends in
    // "package:id/tv_float_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

/*
 * Turns the fragment_home_new_papaw layout into a typed holder of its views. inflate builds the
 * view tree from the layout resource, and bind then finds seven child views by id and stores them,
 * together with the RelativeLayout root, in final fields. Binding either returns an object whose
 * fields are all non-null or throws a NullPointerException that names the first id it could not
 * find. A half-filled binding is never returned.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;
import com.wk.wallpaper.R;
import com.wk.wallpaper.view.FakeStatusBar;

import unnamed.StringDecoder;

public final class FragmentHomeNewPapawBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BLLinearLayout blLinear;

  @NonNull
  public final FakeStatusBar fakeStatusBar;

  @NonNull
  public final FrameLayout homeNewPapawFrame;

  @NonNull
  public final ImageView ivSearchIcon;

  /**
   * Typed as ImageView because the view under the tab_layout id is bound as an image view,
   * whatever the field name suggests.
   */
  @NonNull
  public final ImageView tabLayout;

  @NonNull
  public final TextView tvSearchText;

  @NonNull
  public final View viewBg;

  private FragmentHomeNewPapawBinding(@NonNull RelativeLayout rootView, @NonNull BLLinearLayout blLinear,
      @NonNull FakeStatusBar fakeStatusBar, @NonNull FrameLayout homeNewPapawFrame,
      @NonNull ImageView ivSearchIcon, @NonNull ImageView tabLayout, @NonNull TextView tvSearchText,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.blLinear = blLinear;
    this.fakeStatusBar = fakeStatusBar;
    this.homeNewPapawFrame = homeNewPapawFrame;
    this.ivSearchIcon = ivSearchIcon;
    this.tabLayout = tabLayout;
    this.tvSearchText = tvSearchText;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNewPapawBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNewPapawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the call returns the layout's own root rather than the parent;
    // bind needs that root. When attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.fragment_home_new_papaw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNewPapawBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id of the first view that
    // is missing. For example, if bl_linear is found but fake_status_bar is not, id holds
    // fake_status_bar's id when control jumps to the throw.
    missingId: {
      id = R.id.bl_linear;
      BLLinearLayout blLinear = rootView.findViewById(id);
      if (blLinear == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      FakeStatusBar fakeStatusBar = rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.home_new_papaw_frame;
      FrameLayout homeNewPapawFrame = rootView.findViewById(id);
      if (homeNewPapawFrame == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = rootView.findViewById(id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      ImageView tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_search_text;
      TextView tvSearchText = rootView.findViewById(id);
      if (tvSearchText == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentHomeNewPapawBinding((RelativeLayout) rootView, blLinear, fakeStatusBar,
          homeNewPapawFrame, ivSearchIcon, tabLayout, tvSearchText, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed by the full resource name, in package:id/name
    // form, of the missing view.
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

/*
 * Binds the fragment_theme_detail layout, keeping its RelativeLayout root and nine child views in
 * final fields. inflate builds the tree under an optional parent and passes it to bind. bind
 * resolves each child by id in a fixed order and stops at the first one that is absent, reporting
 * it by resource name. Callers then use the public fields and getRoot instead of calling
 * findViewById themselves.
 */
package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.wk.theme.R;

import unnamed.StringDecoder;

public final class FragmentThemeDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout llTeach;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final RecyclerView themeList;

  @NonNull
  public final TextView appCount;

  @NonNull
  public final TextView title;

  /**
   * usedText has the BLTextView type from the com.noober.background library rather than a plain
   * TextView, and bind assigns the generic findViewById result to that type; a tv_used view of any
   * other class therefore fails with ClassCastException.
   */
  @NonNull
  public final BLTextView usedText;

  private FragmentThemeDetailBinding(@NonNull RelativeLayout root,
      @NonNull FrameLayout adContainer, @NonNull ImageView backImage,
      @NonNull LinearLayout llTeach, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView appList, @NonNull RecyclerView themeList,
      @NonNull TextView appCount, @NonNull TextView title, @NonNull BLTextView usedText) {
    this.root = root;
    this.adContainer = adContainer;
    this.backImage = backImage;
    this.llTeach = llTeach;
    this.rlTitle = rlTitle;
    this.appList = appList;
    this.themeList = themeList;
    this.appCount = appCount;
    this.title = title;
    this.usedText = usedText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentThemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout parameters; attaching happens through addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_theme_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeDetailBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups follow the constructor's argument order. When several views are missing, only the
      // earliest in this sequence is reported, so fl_ad_container is named before any of the
      // others.
      id = R.id.fl_ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.ll_teach;
      LinearLayout llTeach = rootView.findViewById(id);
      if (llTeach == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_app_list;
      RecyclerView appList = rootView.findViewById(id);
      if (appList == null) {
        break missingId;
      }

      id = R.id.rv_theme_list;
      RecyclerView themeList = rootView.findViewById(id);
      if (themeList == null) {
        break missingId;
      }

      // This id is camel-cased, unlike its neighbours, so the layout must declare exactly
      // tvAppCount for the lookup to succeed.
      id = R.id.tvAppCount;
      TextView appCount = rootView.findViewById(id);
      if (appCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_used;
      BLTextView usedText = rootView.findViewById(id);
      if (usedText == null) {
        break missingId;
      }

      // The unchecked cast needs a RelativeLayout at the top of the tree; any other root type
      // throws ClassCastException after every child was found.
      return new FragmentThemeDetailBinding((RelativeLayout) rootView, adContainer, backImage,
          llTeach, rlTitle, appList, themeList, appCount, title, usedText);
    }
    // If the first eight views are found but tv_used is not, id is R.id.tv_used here and the
    // message ends in "package:id/tv_used".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

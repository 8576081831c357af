/*
 * Holds typed references to the views of the fragment_theme layout, so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind, which finds
 * each required child by id, stops at the first one that is absent, and otherwise returns an
 * immutable holder. bind can also be called on its own for a tree that was inflated elsewhere.
 */
package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.wk.theme.R;

import unnamed.StringDecoder;

public final class FragmentThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout llTeach;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvLabelList;

  @NonNull
  public final ViewPager2 viewpage;

  private FragmentThemeBinding(@NonNull LinearLayout root, @NonNull LinearLayout llTeach,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvLabelList,
      @NonNull ViewPager2 viewpage) {
    this.root = root;
    this.llTeach = llTeach;
    this.rlTitle = rlTitle;
    this.rvLabelList = rvLabelList;
    this.viewpage = viewpage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from it while the
    // explicit addView below does the attaching; attachToParent true with a null parent fails with
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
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

      id = R.id.rv_label_list;
      RecyclerView rvLabelList = rootView.findViewById(id);
      if (rvLabelList == null) {
        break missingId;
      }

      id = R.id.viewpage;
      ViewPager2 viewpage = rootView.findViewById(id);
      if (viewpage == null) {
        break missingId;
      }

      // The root is cast without a check, so a tree whose top view is not a LinearLayout throws
      // ClassCastException here, even after all four children were found.
      return new FragmentThemeBinding((LinearLayout) rootView, llTeach, rlTitle, rvLabelList,
          viewpage);
    }
    // id still holds the last id tried, so the message names the first missing child; if rl_title
    // is absent, the message ends in a name of the form "package:id/rl_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

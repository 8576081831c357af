/*
 * Binds the fragment_fake_lazy_4d layout to typed fields for a title image, a container, a
 * horizontal list and a ViewPager2. inflate creates the tree and then calls bind. bind looks up
 * the four views in a fixed order, casts the root to ConstraintLayout and stores everything in
 * final fields. The first view it cannot find stops the lookup and raises a NullPointerException
 * with that view's resource name.
 */
package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.syteza.server.ctseligib.a.R;

public final class FragmentFakeLazy4dBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView rvHorizontalList;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentFakeLazy4dBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTitle,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView rvHorizontalList,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.linearLayout = linearLayout;
    this.rvHorizontalList = rvHorizontalList;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFakeLazy4dBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that leaves the new tree unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFakeLazy4dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only provides layout parameters. bind then
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_fake_lazy_4d, parent, false);
    // Attaches by hand and needs a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFakeLazy4dBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      // findViewById is generic, so a view with this ID but of a different class throws
      // ClassCastException at the assignment, not a NullPointerException.
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rv_horizontal_list;
      RecyclerView rvHorizontalList = rootView.findViewById(id);
      if (rvHorizontalList == null) {
        break missingId;
      }

      // The field is named viewPager but is looked up under the ID viewPage, so renaming either
      // the field or the layout ID doesn't change the other.
      id = R.id.viewPage;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentFakeLazy4dBinding((ConstraintLayout) rootView, ivTitle, linearLayout,
          rvHorizontalList, viewPager);
    }
    // Reports the ID of the lookup that broke out. For example, a layout without
    // rv_horizontal_list names that ID even if viewPage is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

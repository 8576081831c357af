/*
 * Binds a layout rooted at a LinearLayout with two required children, a RecyclerView and a
 * ViewPager2. inflate creates the tree and passes the root to bind. bind resolves both ids in
 * order, throwing on the first one absent, and otherwise returns a binding whose final fields keep
 * those two views.
 */
package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.syteza.server.ctseligib.a.R;

public final class FragmentFakeHomeInnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHorizontalList;

  @NonNull
  public final ViewPager2 viewPage;

  private FragmentFakeHomeInnerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHorizontalList, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.rvHorizontalList = rvHorizontalList;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFakeHomeInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFakeHomeInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the parent passed but attachToParent false, root gets layout parameters from the
    // parent, and inflate returns root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_fake_home_inner, parent, false);
    // A null parent here fails at addView, so attaching requires the caller to pass one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFakeHomeInnerBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; on the first missing one, id names it in the exception.
    int id;
    missingId: {
      id = R.id.rv_horizontal_list;
      RecyclerView rvHorizontalList = rootView.findViewById(id);
      if (rvHorizontalList == null) {
        break missingId;
      }

      // The id viewPage is written in camel case, and the lookup must use exactly that spelling to
      // match the layout.
      id = R.id.viewPage;
      ViewPager2 viewPage = rootView.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, even though
      // both children were found.
      return new FragmentFakeHomeInnerBinding((LinearLayout) rootView, rvHorizontalList, viewPage);
    }
    // If rv_horizontal_list resolves but viewPage does not, id holds viewPage and the message ends
    // with id/viewPage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

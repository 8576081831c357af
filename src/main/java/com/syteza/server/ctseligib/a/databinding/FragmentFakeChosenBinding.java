/*
 * Wraps a layout rooted at a ConstraintLayout that holds an ImageView, a RecyclerView and a
 * SmartRefreshLayout. inflate builds the tree and passes its root to bind. bind resolves the three
 * ids in order and constructs the binding only if all of them resolve. The resulting fields are
 * final and non-null, and getRoot returns the same root view that bind received.
 */
package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syteza.server.ctseligib.a.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentFakeChosenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTop;

  /**
   * Bound from the layout id list, which matches the field name exactly.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout smartFresh;

  private FragmentFakeChosenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTop,
      @NonNull RecyclerView list, @NonNull SmartRefreshLayout smartFresh) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.list = list;
    this.smartFresh = smartFresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFakeChosenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFakeChosenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout parameters. With attachToParent false, inflate
    // returns root, the view bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.fragment_fake_chosen, parent, false);
    // Calling this branch with a null parent throws at addView, so attaching requires a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFakeChosenBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; on the first missing one, id names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The id is smart_fresh, so the field name follows that spelling. Renaming the id in the
      // layout without updating this lookup makes every bind call throw.
      id = R.id.smart_fresh;
      SmartRefreshLayout smartFresh = rootView.findViewById(id);
      if (smartFresh == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a ConstraintLayout, even
      // after all three children are found.
      return new FragmentFakeChosenBinding((ConstraintLayout) rootView, ivTop, list, smartFresh);
    }
    // For example, if iv_top and list are present but smart_fresh is absent, id still holds
    // smart_fresh and the message ends with id/smart_fresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

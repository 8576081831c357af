/*
 * Binds the fragment_chosen layout's ConstraintLayout root to typed references: a Banner, a
 * FakeStatusBar, a RecyclerView, a SmartRefreshLayout and a background View. Each inflate overload
 * inflates the layout without attaching it, optionally adds it to a parent, and passes the root to
 * bind. bind resolves each child by id and builds the binding through the private constructor, or
 * throws naming the first id it could not find.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wk.wallpaper.R;
import com.wk.wallpaper.view.FakeStatusBar;
import com.youth.banner.Banner;

import unnamed.StringDecoder;

public final class FragmentChosenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FakeStatusBar fakeStatusBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView, exposed under a second name; it is not found by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SmartRefreshLayout smartFresh;

  @NonNull
  public final View viewBg;

  private FragmentChosenBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull FakeStatusBar fakeStatusBar, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout container, @NonNull SmartRefreshLayout smartFresh,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.banner = banner;
    this.fakeStatusBar = fakeStatusBar;
    this.recyclerView = recyclerView;
    this.container = container;
    this.smartFresh = smartFresh;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChosenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChosenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the result is the layout root; attachToParent true with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_chosen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChosenBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the exception after the block can name the
    // missing view.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = (Banner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      FakeStatusBar fakeStatusBar = (FakeStatusBar) rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken from the root itself, so it needs no null check and leaves id unchanged; a root that
      // is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.smart_fresh;
      SmartRefreshLayout smartFresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (smartFresh == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // Kept as a plain View, so no cast is made and any view type with this id is accepted.
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      return new FragmentChosenBinding((ConstraintLayout) rootView, banner, fakeStatusBar,
          recyclerView, container, smartFresh, viewBg);
    }
    // Reached only through a break; if, say, the smart_fresh lookup returned null, the appended
    // name ends in "id/smart_fresh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

/*
 * Binds the views of fragment_wallpaper_chosen_list to typed final fields under a LinearLayout
 * root. The inflate overloads create the tree and pass its root to bind. bind resolves five ids,
 * with no floating button unlike the sibling list bindings, and throws on the first one it cannot
 * find. The binding holds nothing beyond these views and the root that getRoot returns.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wk.wallpaper.R;

import unnamed.StringDecoder;

public final class FragmentWallpaperChosenListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyText;

  private FragmentWallpaperChosenListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emptyImage, @NonNull LinearLayout emptyLayout,
      @NonNull RecyclerView contentList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.contentList = contentList;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperChosenListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container-derived layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperChosenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false. With attachToParent
    // true, a null parent throws NullPointerException at addView below.
    View root = inflater.inflate(R.layout.fragment_wallpaper_chosen_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind starts its lookups from the inflated root.
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperChosenListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Storing id before each lookup keeps the missing resource in id after a break. With five
      // steps, the first absent view in this order is reported.
      id = R.id.iv_empty;
      ImageView emptyImage = (ImageView) rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout emptyLayout = (LinearLayout) rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView contentList = (RecyclerView) rootView.findViewById(id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView emptyText = (TextView) rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      // All five lookups succeeded at this point, so every @NonNull field receives a real view.
      return new FragmentWallpaperChosenListBinding((LinearLayout) rootView, emptyImage,
          emptyLayout, contentList, refreshLayout, emptyText);
    }
    // A missing rv_content stops the block at step three with id set to R.id.rv_content, and the
    // message ends with a name like id/rv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

/*
 * Binds the views of fragment_wallpaper_common_list to typed final fields under a FrameLayout
 * root. The two inflate overloads inflate R.layout.fragment_wallpaper_common_list and delegate to
 * bind with the new root. bind resolves seven ids, the most of these bindings, including an rl_bg
 * RelativeLayout exposed as background, and throws on the first absent one. Apart from those views
 * and the root returned by getRoot, the instance keeps no state.
 */
package com.wk.wallpaper.databinding;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wk.wallpaper.R;

import unnamed.StringDecoder;

public final class FragmentWallpaperCommonListBinding implements ViewBinding {
  /**
   * bind casts the view it receives to FrameLayout, so passing a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A RelativeLayout child found by rl_bg, distinct from the FrameLayout root.
   */
  @NonNull
  public final RelativeLayout background;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView floatButton;

  private FragmentWallpaperCommonListBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView emptyImage, @NonNull LinearLayout emptyLayout,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout background,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView emptyText,
      @NonNull TextView floatButton) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.background = background;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
    this.floatButton = floatButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent, so no layout params come from a container
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the parent only shapes layout params. Attaching happens in the
    // next step and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wallpaper_common_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the new root, so the lookups never reach the parent's other children.
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperCommonListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // id is written before every lookup, so after a break it names the missing view. Changing
      // the order of these seven steps changes which absent view is reported first.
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Looked up after recycler_view, so if both are absent the error names recycler_view, not
      // rl_bg.
      id = R.id.rl_bg;
      RelativeLayout background = (RelativeLayout) rootView.findViewById(id);
      if (background == null) {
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

      id = R.id.tv_float_btn;
      TextView floatButton = (TextView) rootView.findViewById(id);
      if (floatButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups found their views.
      return new FragmentWallpaperCommonListBinding((FrameLayout) rootView, emptyImage, emptyLayout,
          recyclerView, background, refreshLayout, emptyText, floatButton);
    }
    // getResourceName turns the failing id into a package:type/entry string, such as one ending in
    // id/tv_float_btn when that is the missing view, and it is appended to the decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

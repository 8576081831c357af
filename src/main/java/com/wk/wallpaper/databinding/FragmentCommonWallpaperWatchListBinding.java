/*
 * Binds the fragment_common_wallpaper_watch_list layout, whose root is a LinearLayout, to typed
 * references. These are an empty-state image, text and group, a RecyclerView and a
 * SmartRefreshLayout. Each inflate overload builds the root and passes it to bind. bind looks up
 * each child by id and either fills the final fields through the private constructor or throws,
 * naming the first missing id.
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

public final class FragmentCommonWallpaperWatchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * The same LinearLayout as rootView under another name; bind takes it from the root rather than
   * by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvEmpty;

  private FragmentCommonWallpaperWatchListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull LinearLayout container, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvContent, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.container = container;
    this.llEmpty = llEmpty;
    this.rvContent = rvContent;
    this.smartRefresh = smartRefresh;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonWallpaperWatchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonWallpaperWatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false; when attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_common_wallpaper_watch_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonWallpaperWatchListBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id of the view that was missing.
    int id;
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = (ImageView) rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      // Taken from the root itself, so there is no null check and id is left unchanged; a root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ll_empty;
      // A separate child LinearLayout found through ll_empty, not the same object as container.
      LinearLayout llEmpty = (LinearLayout) rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = (RecyclerView) rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = (SmartRefreshLayout) rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = (TextView) rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new FragmentCommonWallpaperWatchListBinding((LinearLayout) rootView, ivEmpty, container,
          llEmpty, rvContent, smartRefresh, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break; e.g. if rv_content is absent, id is R.id.rv_content and its
    // resource name is appended to the message.
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

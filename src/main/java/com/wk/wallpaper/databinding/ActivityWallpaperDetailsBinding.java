/*
 * Gives typed access to the activity_wallpaper_details layout: a RecyclerView, an AdContainer, a
 * FakeStatusBar, and an info image and text pair. inflate creates the views and bind resolves five
 * ids in order. bind fails fast with the resource name of the first missing id, before a binding
 * rooted at a ConstraintLayout is made.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;
import com.wk.wallpaper.realpage.details.view.AdContainer;
import com.wk.wallpaper.view.FakeStatusBar;

import unnamed.StringDecoder;

public final class ActivityWallpaperDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView activityVideoRecyclerview;

  @NonNull
  public final AdContainer adContainer;

  /**
   * Bound from the layout id fake_view1: the id used in bind, not the field name, decides which
   * view is found.
   */
  @NonNull
  public final FakeStatusBar fakeStatusBar;

  @NonNull
  public final ImageView ivWallpaperInfo;

  @NonNull
  public final TextView tvWallpaperInfo;

  /**
   * Private; bind calls it only after all five lookups have returned non-null views.
   */
  private ActivityWallpaperDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView activityVideoRecyclerview, @NonNull AdContainer adContainer,
      @NonNull FakeStatusBar fakeStatusBar, @NonNull ImageView ivWallpaperInfo,
      @NonNull TextView tvWallpaperInfo) {
    this.rootView = rootView;
    this.activityVideoRecyclerview = activityVideoRecyclerview;
    this.adContainer = adContainer;
    this.fakeStatusBar = fakeStatusBar;
    this.ivWallpaperInfo = ivWallpaperInfo;
    this.tvWallpaperInfo = tvWallpaperInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater uses parent only for layout params; the view is added to parent below only if
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_wallpaper_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperDetailsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order, and the first null jumps to the throw with id still set, so
    // only one missing view is ever reported.
    missingId: {
      id = R.id.activity_video_recyclerview;
      RecyclerView activityVideoRecyclerview = rootView.findViewById(id);
      if (activityVideoRecyclerview == null) {
        break missingId;
      }

      id = R.id.ad_container;
      AdContainer adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      // If the fake_view1 element is not a FakeStatusBar, the generic cast on assignment throws
      // ClassCastException before the null check runs.
      id = R.id.fake_view1;
      FakeStatusBar fakeStatusBar = rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_wallpaper_info;
      ImageView ivWallpaperInfo = rootView.findViewById(id);
      if (ivWallpaperInfo == null) {
        break missingId;
      }

      id = R.id.tv_wallpaper_info;
      TextView tvWallpaperInfo = rootView.findViewById(id);
      if (tvWallpaperInfo == null) {
        break missingId;
      }

      // The root is cast only at this point, after every child lookup has passed.
      return new ActivityWallpaperDetailsBinding((ConstraintLayout) rootView,
          activityVideoRecyclerview, adContainer, fakeStatusBar, ivWallpaperInfo, tvWallpaperInfo);
    }
    // Example: if ad_container is missing, id still holds R.id.ad_container, and its full resource
    // name is appended to the decoded prefix to form the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

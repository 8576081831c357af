/*
 * Holds typed references to the views of the adapter_holder_middle_daily_wallpaper layout: an
 * image, a date text and a title text under a BLConstraintLayout root. Both inflate overloads end
 * in bind, which looks each child up by id under the root and throws if any is absent. The root is
 * stored twice, as rootView and as the public layout field, so both name the same object. An
 * instance keeps no state beyond these final references, so one is built per inflated or existing
 * view.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.wk.wallpaper.R;

import unnamed.StringDecoder;

public final class AdapterHolderMiddleDailyWallpaperBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final BLConstraintLayout layout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  private AdapterHolderMiddleDailyWallpaperBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull BLConstraintLayout layout, @NonNull TextView tvDate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layout = layout;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHolderMiddleDailyWallpaperBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHolderMiddleDailyWallpaperBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, and attachment happens
    // just below instead, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_holder_middle_daily_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHolderMiddleDailyWallpaperBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break it names the first view that was not
    // found and the lookup order decides which one is reported.
    missingId: {
      id = R.id.imageView4;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The layout field is the root itself, cast without any lookup; a root of another class
      // fails here with ClassCastException, not with the message below.
      BLConstraintLayout layout = (BLConstraintLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterHolderMiddleDailyWallpaperBinding((BLConstraintLayout) rootView, imageView,
          layout, tvDate, tvTitle);
    }
    // getResourceName returns the full name, for example com.wk.wallpaper:id/tv_date when tv_date
    // is missing, and this is appended to the string that StringDecoder.decode returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

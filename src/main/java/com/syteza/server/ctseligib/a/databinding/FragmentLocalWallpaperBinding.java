/*
 * Wraps the views of the fragment_local_wallpaper layout. The inflate overloads build the layout
 * and pass its root to bind. bind looks up four required descendants by id and keeps them, with
 * the root, in final fields that callers read directly. Lookups run in a fixed order and stop at
 * the first one that returns null. The root must be a NestedScrollView.
 */
package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.syteza.server.ctseligib.a.R;
import com.noober.background.view.BLTextView;

public final class FragmentLocalWallpaperBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is set from the view handed to bind, cast to NestedScrollView only
   * after all four lookups succeed.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView clDynamic;

  @NonNull
  public final ImageView clStatic;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final BLTextView tvSetting;

  private FragmentLocalWallpaperBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView clDynamic, @NonNull ImageView clStatic, @NonNull LinearLayout llContent,
      @NonNull BLTextView tvSetting) {
    this.rootView = rootView;
    this.clDynamic = clDynamic;
    this.clStatic = clStatic;
    this.llContent = llContent;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params from parent. The
    // view is then added by hand below, so it is added once, and only when requested.
    View root = inflater.inflate(R.layout.fragment_local_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalWallpaperBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_dynamic;
      ImageView clDynamic = rootView.findViewById(id);
      if (clDynamic == null) {
        break missingId;
      }

      id = R.id.cl_static;
      ImageView clStatic = rootView.findViewById(id);
      if (clStatic == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      BLTextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so each field of the new binding is
      // non-null. A root of another type fails here with a ClassCastException.
      return new FragmentLocalWallpaperBinding((NestedScrollView) rootView, clDynamic, clStatic,
          llContent, tvSetting);
    }
    // Only a break leads here, so id holds the last id tried. For example, if cl_dynamic and
    // cl_static are found but ll_content is not, the message names ll_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

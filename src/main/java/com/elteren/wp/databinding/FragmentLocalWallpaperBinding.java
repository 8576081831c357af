/*
 * Holds typed references to the views of the fragment_local_wallpaper layout. Both inflate
 * overloads end in bind, which looks up the four required children by ID and builds the instance
 * only when all of them are found. After that, the public fields and getRoot give direct access to
 * the views without any further lookups.
 */
package com.elteren.wp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.elteren.wp.R;
import com.noober.background.view.BLTextView;

public final class FragmentLocalWallpaperBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final ImageView clDynamic;

  @NonNull
  public final ImageView clStatic;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final BLTextView tvSetting;

  private FragmentLocalWallpaperBinding(@NonNull NestedScrollView root,
      @NonNull ImageView clDynamic, @NonNull ImageView clStatic, @NonNull LinearLayout llContent,
      @NonNull BLTextView tvSetting) {
    this.root = root;
    this.clDynamic = clDynamic;
    this.clStatic = clStatic;
    this.llContent = llContent;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  public static @NonNull FragmentLocalWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull FragmentLocalWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit the parent's type. Attaching
    // stays false here and is done just below, so the view is added to the parent at most once.
    View root = inflater.inflate(R.layout.fragment_local_wallpaper, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull FragmentLocalWallpaperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and the first missing view leaves the block. id still holds that
    // view's ID, so a layout without cl_static reports a resource name ending in id/cl_static, and
    // the later IDs are never checked.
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

      // The cast needs the root view to be a NestedScrollView; any other type throws a
      // ClassCastException.
      return new FragmentLocalWallpaperBinding((NestedScrollView) rootView, clDynamic, clStatic,
          llContent, tvSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

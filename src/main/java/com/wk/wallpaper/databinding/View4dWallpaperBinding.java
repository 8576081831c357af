/*
 * Binds the view_4d_wallpaper layout: a ConstraintLayout root holding a LazyControlView, a
 * FrameLayout content area and a cover ImageView. inflate builds the tree and passes it to bind.
 * bind finds the three children by id in order, and the first absent one ends the search with a
 * NullPointerException naming its id.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;
import com.wk.wallpaper.realpage.details.view.real.LazyControlView;

import unnamed.StringDecoder;

public final class View4dWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own LazyControlView, so the view under R.id.controlView must be that class
   * or a subclass, or the assignment in bind raises ClassCastException.
   */
  @NonNull
  public final LazyControlView controlView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ImageView coverImage;

  private View4dWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull LazyControlView controlView, @NonNull FrameLayout contentLayout,
      @NonNull ImageView coverImage) {
    this.rootView = rootView;
    this.controlView = controlView;
    this.contentLayout = contentLayout;
    this.coverImage = coverImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static View4dWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static View4dWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null, because addView is called on it next.
    View root = inflater.inflate(R.layout.view_4d_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static View4dWallpaperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id name is controlView, in camel case, unlike the snake-case ids that follow. It must
      // match the layout exactly.
      id = R.id.controlView;
      LazyControlView controlView = rootView.findViewById(id);
      if (controlView == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_cover_image;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast requires a ConstraintLayout root.
      return new View4dWallpaperBinding((ConstraintLayout) rootView, controlView, contentLayout,
          coverImage);
    }
    // If fl_content is missing, id holds R.id.fl_content at this point, so the message ends with
    // ":id/fl_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

/*
 * Binds the cf_wallpaper_shortcut_small_type0 layout, whose root RelativeLayout holds a frame
 * image and a single shortcut item with its background. inflate builds the tree and hands it to
 * bind. bind resolves three children by id, reuses the root as widgetItem, and throws with the
 * name of the first id it cannot find.
 */
package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.theme.R;

import unnamed.StringDecoder;

public final class CfWallpaperShortcutSmallType0Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final ImageView shortcut1Bg;

  @NonNull
  public final RelativeLayout shortcut1Item;

  /**
   * Same object as rootView: bind assigns the root rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout widgetItem;

  private CfWallpaperShortcutSmallType0Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFrame, @NonNull ImageView shortcut1Bg,
      @NonNull RelativeLayout shortcut1Item, @NonNull RelativeLayout widgetItem) {
    this.rootView = rootView;
    this.ivFrame = ivFrame;
    this.shortcut1Bg = shortcut1Bg;
    this.shortcut1Item = shortcut1Item;
    this.widgetItem = widgetItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfWallpaperShortcutSmallType0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfWallpaperShortcutSmallType0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. When attachToParent is true, parent must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.cf_wallpaper_shortcut_small_type0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfWallpaperShortcutSmallType0Binding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Any failed lookup leaves this block with id set to the missing view's id. For instance, a
    // tree lacking only shortcut1_item reaches the throw with id equal to R.id.shortcut1_item.
    missingId:
    {
      id = R.id.iv_frame;
      ImageView ivFrame = (ImageView) rootView.findViewById(id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.shortcut1_bg;
      ImageView shortcut1Bg = (ImageView) rootView.findViewById(id);
      if (shortcut1Bg == null) {
        break missingId;
      }

      id = R.id.shortcut1_item;
      RelativeLayout shortcut1Item = (RelativeLayout) rootView.findViewById(id);
      if (shortcut1Item == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the inflated root is not a RelativeLayout.
      RelativeLayout widgetItem = (RelativeLayout) rootView;

      return new CfWallpaperShortcutSmallType0Binding((RelativeLayout) rootView, ivFrame,
          shortcut1Bg, shortcut1Item, widgetItem);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

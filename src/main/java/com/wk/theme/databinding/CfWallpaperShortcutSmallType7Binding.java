/*
 * Gives typed access to the views of R.layout.cf_wallpaper_shortcut_small_type7 through final
 * fields filled once, when the binding is created. Control runs from inflate, which builds the
 * tree from the layout, into bind, which checks each expected id in turn and only then calls the
 * private constructor. Callers that already hold an inflated tree can call bind directly. If any
 * expected view is absent, no binding is produced; bind throws a NullPointerException naming the
 * first missing id in lookup order.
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

public final class CfWallpaperShortcutSmallType7Binding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind was given, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final ImageView shortcut1AppIcon;

  @NonNull
  public final ImageView shortcut1Bg;

  @NonNull
  public final RelativeLayout shortcut1Item;

  @NonNull
  public final ImageView shortcut1SelectBorder;

  @NonNull
  public final ImageView shortcut2AppIcon;

  @NonNull
  public final ImageView shortcut2Bg;

  @NonNull
  public final RelativeLayout shortcut2Item;

  @NonNull
  public final ImageView shortcut2SelectBorder;

  @NonNull
  public final ImageView shortcut3AppIcon;

  @NonNull
  public final ImageView shortcut3Bg;

  @NonNull
  public final RelativeLayout shortcut3Item;

  @NonNull
  public final ImageView shortcut3SelectBorder;

  /**
   * Refers to the same object as rootLayout, since both come from the same rootView; there is no
   * separate child with this role.
   */
  @NonNull
  public final RelativeLayout rootLayoutRef;

  @NonNull
  public final ImageView widgetSelectBorder;

  /**
   * Reachable only from bind, so a binding never exists with a null field.
   */
  private CfWallpaperShortcutSmallType7Binding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView ivBg, @NonNull ImageView ivFrame, @NonNull ImageView shortcut1AppIcon,
      @NonNull ImageView shortcut1Bg, @NonNull RelativeLayout shortcut1Item,
      @NonNull ImageView shortcut1SelectBorder, @NonNull ImageView shortcut2AppIcon,
      @NonNull ImageView shortcut2Bg, @NonNull RelativeLayout shortcut2Item,
      @NonNull ImageView shortcut2SelectBorder, @NonNull ImageView shortcut3AppIcon,
      @NonNull ImageView shortcut3Bg, @NonNull RelativeLayout shortcut3Item,
      @NonNull ImageView shortcut3SelectBorder, @NonNull RelativeLayout rootLayoutRef,
      @NonNull ImageView widgetSelectBorder) {
    this.rootLayout = rootLayout;
    this.ivBg = ivBg;
    this.ivFrame = ivFrame;
    this.shortcut1AppIcon = shortcut1AppIcon;
    this.shortcut1Bg = shortcut1Bg;
    this.shortcut1Item = shortcut1Item;
    this.shortcut1SelectBorder = shortcut1SelectBorder;
    this.shortcut2AppIcon = shortcut2AppIcon;
    this.shortcut2Bg = shortcut2Bg;
    this.shortcut2Item = shortcut2Item;
    this.shortcut2SelectBorder = shortcut2SelectBorder;
    this.shortcut3AppIcon = shortcut3AppIcon;
    this.shortcut3Bg = shortcut3Bg;
    this.shortcut3Item = shortcut3Item;
    this.shortcut3SelectBorder = shortcut3SelectBorder;
    this.rootLayoutRef = rootLayoutRef;
    this.widgetSelectBorder = widgetSelectBorder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Shortcut for a tree with no parent: the result is not attached anywhere, and the root's
   * layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static CfWallpaperShortcutSmallType7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfWallpaperShortcutSmallType7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching LayoutParams; attachToRoot
    // stays false so that attaching is controlled solely by the flag checked next.
    View root = inflater.inflate(R.layout.cf_wallpaper_shortcut_small_type7, parent, false);
    // A true flag with a null parent fails here with NullPointerException, so callers must pair
    // attachToParent true with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout and that contains all fifteen ids below; a
   * view of the wrong class under one of those ids throws ClassCastException at its assignment.
   */
  @NonNull
  public static CfWallpaperShortcutSmallType7Binding bind(@NonNull View rootView) {
    // Records which id is being checked, so a failed lookup can report it after leaving the block.
    int id;
    // A failed check breaks out of this block; the constructor call at its end is the only way out
    // that returns a binding.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_frame;
      ImageView ivFrame = rootView.findViewById(id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.shortcut1_app_icon;
      ImageView shortcut1AppIcon = rootView.findViewById(id);
      if (shortcut1AppIcon == null) {
        break missingId;
      }

      id = R.id.shortcut1_bg;
      ImageView shortcut1Bg = rootView.findViewById(id);
      if (shortcut1Bg == null) {
        break missingId;
      }

      id = R.id.shortcut1_item;
      RelativeLayout shortcut1Item = rootView.findViewById(id);
      if (shortcut1Item == null) {
        break missingId;
      }

      id = R.id.shortcut1_select_border;
      ImageView shortcut1SelectBorder = rootView.findViewById(id);
      if (shortcut1SelectBorder == null) {
        break missingId;
      }

      id = R.id.shortcut2_app_icon;
      ImageView shortcut2AppIcon = rootView.findViewById(id);
      if (shortcut2AppIcon == null) {
        break missingId;
      }

      id = R.id.shortcut2_bg;
      ImageView shortcut2Bg = rootView.findViewById(id);
      if (shortcut2Bg == null) {
        break missingId;
      }

      id = R.id.shortcut2_item;
      RelativeLayout shortcut2Item = rootView.findViewById(id);
      if (shortcut2Item == null) {
        break missingId;
      }

      id = R.id.shortcut2_select_border;
      ImageView shortcut2SelectBorder = rootView.findViewById(id);
      if (shortcut2SelectBorder == null) {
        break missingId;
      }

      id = R.id.shortcut3_app_icon;
      ImageView shortcut3AppIcon = rootView.findViewById(id);
      if (shortcut3AppIcon == null) {
        break missingId;
      }

      id = R.id.shortcut3_bg;
      ImageView shortcut3Bg = rootView.findViewById(id);
      if (shortcut3Bg == null) {
        break missingId;
      }

      id = R.id.shortcut3_item;
      RelativeLayout shortcut3Item = rootView.findViewById(id);
      if (shortcut3Item == null) {
        break missingId;
      }

      id = R.id.shortcut3_select_border;
      ImageView shortcut3SelectBorder = rootView.findViewById(id);
      if (shortcut3SelectBorder == null) {
        break missingId;
      }

      // The root is cast, not searched for, so id is not updated here and the following lookup
      // still owns the error report.
      RelativeLayout rootLayoutRef = (RelativeLayout) rootView;

      id = R.id.widget_select_border;
      ImageView widgetSelectBorder = rootView.findViewById(id);
      if (widgetSelectBorder == null) {
        break missingId;
      }

      // All lookups have succeeded by this point, so every argument is non-null as the
      // constructor's annotations require.
      return new CfWallpaperShortcutSmallType7Binding((RelativeLayout) rootView, ivBg, ivFrame,
          shortcut1AppIcon, shortcut1Bg, shortcut1Item, shortcut1SelectBorder, shortcut2AppIcon,
          shortcut2Bg, shortcut2Item, shortcut2SelectBorder, shortcut3AppIcon, shortcut3Bg,
          shortcut3Item, shortcut3SelectBorder, rootLayoutRef, widgetSelectBorder);
    }
    // Converts the failing numeric id into its resource name; for example, a missing shortcut2_bg
    // is reported by that entry's name rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // The decoded prefix and the resource name form the whole message; the exception is unchecked
    // and is not caught within this class.
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

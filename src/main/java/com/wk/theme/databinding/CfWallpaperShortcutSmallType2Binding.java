/*
 * Binds the cf_wallpaper_shortcut_small_type2 layout. Its root RelativeLayout holds a background,
 * a frame, a widget selection border and two shortcut slots, and each slot is made of an item
 * container, background, app icon and selection border. The inflate overloads create the tree from
 * that layout and call bind, which finds each child by id in a fixed order and passes them all to
 * the private constructor. bind throws on the first missing id, so any binding it returns has
 * every field set.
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

public final class CfWallpaperShortcutSmallType2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * Not a separate child: bind stores the root view here, so this field and getRoot() refer to the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout widgetItem;

  @NonNull
  public final ImageView widgetSelectBorder;

  /**
   * Called only from bind once all eleven lookups have found their views, so no field is ever
   * null.
   */
  private CfWallpaperShortcutSmallType2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivFrame, @NonNull ImageView shortcut1AppIcon,
      @NonNull ImageView shortcut1Bg, @NonNull RelativeLayout shortcut1Item,
      @NonNull ImageView shortcut1SelectBorder, @NonNull ImageView shortcut2AppIcon,
      @NonNull ImageView shortcut2Bg, @NonNull RelativeLayout shortcut2Item,
      @NonNull ImageView shortcut2SelectBorder, @NonNull RelativeLayout widgetItem,
      @NonNull ImageView widgetSelectBorder) {
    this.rootView = rootView;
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
    this.widgetItem = widgetItem;
    this.widgetSelectBorder = widgetSelectBorder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfWallpaperShortcutSmallType2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent. The returned root is detached and has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfWallpaperShortcutSmallType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params, but attaching is left to the
    // addView call below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cf_wallpaper_shortcut_small_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfWallpaperShortcutSmallType2Binding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each lookup that returns null breaks out of this labeled block, leaving id set to the view
    // that was not found. Lookups run top to bottom, so if both shortcut2_bg and
    // widget_select_border were missing, only shortcut2_bg would be reported, because it is
    // checked first.
    missingId:
    {
      id = R.id.iv_bg;
      // findViewById also matches rootView itself as well as its descendants. The cast throws a
      // ClassCastException if the view with this id is not an ImageView.
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_frame;
      ImageView ivFrame = (ImageView) rootView.findViewById(id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.shortcut1_app_icon;
      ImageView shortcut1AppIcon = (ImageView) rootView.findViewById(id);
      if (shortcut1AppIcon == null) {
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

      id = R.id.shortcut1_select_border;
      ImageView shortcut1SelectBorder = (ImageView) rootView.findViewById(id);
      if (shortcut1SelectBorder == null) {
        break missingId;
      }

      id = R.id.shortcut2_app_icon;
      ImageView shortcut2AppIcon = (ImageView) rootView.findViewById(id);
      if (shortcut2AppIcon == null) {
        break missingId;
      }

      id = R.id.shortcut2_bg;
      ImageView shortcut2Bg = (ImageView) rootView.findViewById(id);
      if (shortcut2Bg == null) {
        break missingId;
      }

      id = R.id.shortcut2_item;
      RelativeLayout shortcut2Item = (RelativeLayout) rootView.findViewById(id);
      if (shortcut2Item == null) {
        break missingId;
      }

      id = R.id.shortcut2_select_border;
      ImageView shortcut2SelectBorder = (ImageView) rootView.findViewById(id);
      if (shortcut2SelectBorder == null) {
        break missingId;
      }

      // The root is reused as widgetItem without a lookup. The cast fails with a
      // ClassCastException if the layout's root is some other ViewGroup type.
      RelativeLayout widgetItem = (RelativeLayout) rootView;

      id = R.id.widget_select_border;
      ImageView widgetSelectBorder = (ImageView) rootView.findViewById(id);
      if (widgetSelectBorder == null) {
        break missingId;
      }

      return new CfWallpaperShortcutSmallType2Binding((RelativeLayout) rootView, ivBg, ivFrame,
          shortcut1AppIcon, shortcut1Bg, shortcut1Item, shortcut1SelectBorder, shortcut2AppIcon,
          shortcut2Bg, shortcut2Item, shortcut2SelectBorder, widgetItem, widgetSelectBorder);
    }
    // Reached only after a break. id still holds the last searched id, which getResourceName turns
    // into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the decoded prefix followed by that resource name.
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

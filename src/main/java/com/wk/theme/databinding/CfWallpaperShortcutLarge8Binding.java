/*
 * Holds typed references to the views of the cf_wallpaper_shortcut_large_8 layout so callers can
 * reach them without repeated lookups. inflate builds the view tree from the layout resource,
 * optionally adds it to a parent, and hands the tree to bind. bind finds each expected child by id
 * and stops at the first one that is missing, throwing with that id's resource name; otherwise it
 * passes all found views to the private constructor. Every field is final and set once, so each
 * inflated tree needs its own binding. The layout holds fourteen numbered shortcut slots, each
 * with an item container, a background, an app icon and a selection border, plus iv_bg, iv_frame
 * and a widget-level selection border.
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

/**
 * Implements ViewBinding so code written against that interface can get the root through getRoot;
 * every other view is reached through the public final fields.
 */
public final class CfWallpaperShortcutLarge8Binding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout; contentLayout holds this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.iv_bg, the first id bind checks, so a layout without it fails before any
   * other lookup.
   */
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivFrame;

  /**
   * Slot 0's four views start here; every slot from 0 to 13 repeats the same set of app icon,
   * background, item container and selection border, and all are non-null once bind returns.
   */
  @NonNull
  public final ImageView shortcut0AppIcon;

  @NonNull
  public final ImageView shortcut0Bg;

  @NonNull
  public final RelativeLayout shortcut0Item;

  @NonNull
  public final ImageView shortcut0SelectBorder;

  /**
   * Fields follow the lexical order of the ids, so slots 10 to 13 sit between slot 0 and slot 1;
   * the constructor and bind keep that same order, which matters when adding or reordering members
   * because constructor arguments are positional.
   */
  @NonNull
  public final ImageView shortcut10AppIcon;

  @NonNull
  public final ImageView shortcut10Bg;

  @NonNull
  public final RelativeLayout shortcut10Item;

  @NonNull
  public final ImageView shortcut10SelectBorder;

  @NonNull
  public final ImageView shortcut11AppIcon;

  @NonNull
  public final ImageView shortcut11Bg;

  @NonNull
  public final RelativeLayout shortcut11Item;

  @NonNull
  public final ImageView shortcut11SelectBorder;

  @NonNull
  public final ImageView shortcut12AppIcon;

  @NonNull
  public final ImageView shortcut12Bg;

  @NonNull
  public final RelativeLayout shortcut12Item;

  @NonNull
  public final ImageView shortcut12SelectBorder;

  @NonNull
  public final ImageView shortcut13AppIcon;

  @NonNull
  public final ImageView shortcut13Bg;

  @NonNull
  public final RelativeLayout shortcut13Item;

  @NonNull
  public final ImageView shortcut13SelectBorder;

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

  @NonNull
  public final ImageView shortcut4AppIcon;

  @NonNull
  public final ImageView shortcut4Bg;

  @NonNull
  public final RelativeLayout shortcut4Item;

  @NonNull
  public final ImageView shortcut4SelectBorder;

  @NonNull
  public final ImageView shortcut5AppIcon;

  @NonNull
  public final ImageView shortcut5Bg;

  @NonNull
  public final RelativeLayout shortcut5Item;

  @NonNull
  public final ImageView shortcut5SelectBorder;

  @NonNull
  public final ImageView shortcut6AppIcon;

  @NonNull
  public final ImageView shortcut6Bg;

  @NonNull
  public final RelativeLayout shortcut6Item;

  @NonNull
  public final ImageView shortcut6SelectBorder;

  @NonNull
  public final ImageView shortcut7AppIcon;

  @NonNull
  public final ImageView shortcut7Bg;

  @NonNull
  public final RelativeLayout shortcut7Item;

  @NonNull
  public final ImageView shortcut7SelectBorder;

  @NonNull
  public final ImageView shortcut8AppIcon;

  @NonNull
  public final ImageView shortcut8Bg;

  @NonNull
  public final RelativeLayout shortcut8Item;

  @NonNull
  public final ImageView shortcut8SelectBorder;

  @NonNull
  public final ImageView shortcut9AppIcon;

  @NonNull
  public final ImageView shortcut9Bg;

  @NonNull
  public final RelativeLayout shortcut9Item;

  @NonNull
  public final ImageView shortcut9SelectBorder;

  /**
   * Not looked up by id: bind stores the root itself here, so contentLayout and getRoot() return
   * the same object.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Checked last in bind, after contentLayout is taken from the root; a layout missing only this
   * id still fails the whole bind.
   */
  @NonNull
  public final ImageView widgetSelectBorder;

  /**
   * Only bind calls this constructor, passing 61 views in a fixed positional order that matches
   * the fields; most share the ImageView type, so a swapped argument would still compile but would
   * wire views to the wrong fields.
   */
  private CfWallpaperShortcutLarge8Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivFrame, @NonNull ImageView shortcut0AppIcon,
      @NonNull ImageView shortcut0Bg, @NonNull RelativeLayout shortcut0Item,
      @NonNull ImageView shortcut0SelectBorder, @NonNull ImageView shortcut10AppIcon,
      @NonNull ImageView shortcut10Bg, @NonNull RelativeLayout shortcut10Item,
      @NonNull ImageView shortcut10SelectBorder, @NonNull ImageView shortcut11AppIcon,
      @NonNull ImageView shortcut11Bg, @NonNull RelativeLayout shortcut11Item,
      @NonNull ImageView shortcut11SelectBorder, @NonNull ImageView shortcut12AppIcon,
      @NonNull ImageView shortcut12Bg, @NonNull RelativeLayout shortcut12Item,
      @NonNull ImageView shortcut12SelectBorder, @NonNull ImageView shortcut13AppIcon,
      @NonNull ImageView shortcut13Bg, @NonNull RelativeLayout shortcut13Item,
      @NonNull ImageView shortcut13SelectBorder, @NonNull ImageView shortcut1AppIcon,
      @NonNull ImageView shortcut1Bg, @NonNull RelativeLayout shortcut1Item,
      @NonNull ImageView shortcut1SelectBorder, @NonNull ImageView shortcut2AppIcon,
      @NonNull ImageView shortcut2Bg, @NonNull RelativeLayout shortcut2Item,
      @NonNull ImageView shortcut2SelectBorder, @NonNull ImageView shortcut3AppIcon,
      @NonNull ImageView shortcut3Bg, @NonNull RelativeLayout shortcut3Item,
      @NonNull ImageView shortcut3SelectBorder, @NonNull ImageView shortcut4AppIcon,
      @NonNull ImageView shortcut4Bg, @NonNull RelativeLayout shortcut4Item,
      @NonNull ImageView shortcut4SelectBorder, @NonNull ImageView shortcut5AppIcon,
      @NonNull ImageView shortcut5Bg, @NonNull RelativeLayout shortcut5Item,
      @NonNull ImageView shortcut5SelectBorder, @NonNull ImageView shortcut6AppIcon,
      @NonNull ImageView shortcut6Bg, @NonNull RelativeLayout shortcut6Item,
      @NonNull ImageView shortcut6SelectBorder, @NonNull ImageView shortcut7AppIcon,
      @NonNull ImageView shortcut7Bg, @NonNull RelativeLayout shortcut7Item,
      @NonNull ImageView shortcut7SelectBorder, @NonNull ImageView shortcut8AppIcon,
      @NonNull ImageView shortcut8Bg, @NonNull RelativeLayout shortcut8Item,
      @NonNull ImageView shortcut8SelectBorder, @NonNull ImageView shortcut9AppIcon,
      @NonNull ImageView shortcut9Bg, @NonNull RelativeLayout shortcut9Item,
      @NonNull ImageView shortcut9SelectBorder, @NonNull RelativeLayout contentLayout,
      @NonNull ImageView widgetSelectBorder) {
    // Plain assignments with no checks; the non-null guarantee rests on bind having already tested
    // each view before calling here.
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivFrame = ivFrame;
    this.shortcut0AppIcon = shortcut0AppIcon;
    this.shortcut0Bg = shortcut0Bg;
    this.shortcut0Item = shortcut0Item;
    this.shortcut0SelectBorder = shortcut0SelectBorder;
    this.shortcut10AppIcon = shortcut10AppIcon;
    this.shortcut10Bg = shortcut10Bg;
    this.shortcut10Item = shortcut10Item;
    this.shortcut10SelectBorder = shortcut10SelectBorder;
    this.shortcut11AppIcon = shortcut11AppIcon;
    this.shortcut11Bg = shortcut11Bg;
    this.shortcut11Item = shortcut11Item;
    this.shortcut11SelectBorder = shortcut11SelectBorder;
    this.shortcut12AppIcon = shortcut12AppIcon;
    this.shortcut12Bg = shortcut12Bg;
    this.shortcut12Item = shortcut12Item;
    this.shortcut12SelectBorder = shortcut12SelectBorder;
    this.shortcut13AppIcon = shortcut13AppIcon;
    this.shortcut13Bg = shortcut13Bg;
    this.shortcut13Item = shortcut13Item;
    this.shortcut13SelectBorder = shortcut13SelectBorder;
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
    this.shortcut4AppIcon = shortcut4AppIcon;
    this.shortcut4Bg = shortcut4Bg;
    this.shortcut4Item = shortcut4Item;
    this.shortcut4SelectBorder = shortcut4SelectBorder;
    this.shortcut5AppIcon = shortcut5AppIcon;
    this.shortcut5Bg = shortcut5Bg;
    this.shortcut5Item = shortcut5Item;
    this.shortcut5SelectBorder = shortcut5SelectBorder;
    this.shortcut6AppIcon = shortcut6AppIcon;
    this.shortcut6Bg = shortcut6Bg;
    this.shortcut6Item = shortcut6Item;
    this.shortcut6SelectBorder = shortcut6SelectBorder;
    this.shortcut7AppIcon = shortcut7AppIcon;
    this.shortcut7Bg = shortcut7Bg;
    this.shortcut7Item = shortcut7Item;
    this.shortcut7SelectBorder = shortcut7SelectBorder;
    this.shortcut8AppIcon = shortcut8AppIcon;
    this.shortcut8Bg = shortcut8Bg;
    this.shortcut8Item = shortcut8Item;
    this.shortcut8SelectBorder = shortcut8SelectBorder;
    this.shortcut9AppIcon = shortcut9AppIcon;
    this.shortcut9Bg = shortcut9Bg;
    this.shortcut9Item = shortcut9Item;
    this.shortcut9SelectBorder = shortcut9SelectBorder;
    this.contentLayout = contentLayout;
    this.widgetSelectBorder = widgetSelectBorder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that contentLayout holds.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params generated by a
   * parent.
   */
  @NonNull
  public static CfWallpaperShortcutLarge8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static CfWallpaperShortcutLarge8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflating with true would
    // return the parent rather than the layout's own root, and bind needs that root; passing
    // parent still lets it generate layout params for the root.
    View root = inflater.inflate(R.layout.cf_wallpaper_shortcut_large_8, parent, false);
    // Adding the root after inflation gives the same tree as attaching during inflation, while
    // root keeps pointing at the layout's top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated tree lacks any expected id, so a mismatched layout fails here
    // rather than at first use of a field.
    return bind(root);
  }

  @NonNull
  public static CfWallpaperShortcutLarge8Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it survives the break; it always holds the id of the
    // most recent lookup, which after a break is the one that came back null.
    int id;
    // The labeled block gives one failure exit: any null lookup breaks out to the error code
    // below, while full success returns from inside, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.iv_bg;
      // findViewById searches the root and its descendants; null means no view with this id exists
      // anywhere in this tree.
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_frame;
      ImageView ivFrame = rootView.findViewById(id);
      if (ivFrame == null) {
        break missingId;
      }

      // Slot 0's lookups begin; each slot is checked in four steps, app icon, background, item and
      // select border, and any null ends the whole bind.
      id = R.id.shortcut0_app_icon;
      ImageView shortcut0AppIcon = rootView.findViewById(id);
      if (shortcut0AppIcon == null) {
        break missingId;
      }

      id = R.id.shortcut0_bg;
      ImageView shortcut0Bg = rootView.findViewById(id);
      if (shortcut0Bg == null) {
        break missingId;
      }

      id = R.id.shortcut0_item;
      // The target type is inferred from the variable, so a view of some other type under this id
      // fails with ClassCastException rather than a null result.
      RelativeLayout shortcut0Item = rootView.findViewById(id);
      if (shortcut0Item == null) {
        break missingId;
      }

      id = R.id.shortcut0_select_border;
      ImageView shortcut0SelectBorder = rootView.findViewById(id);
      if (shortcut0SelectBorder == null) {
        break missingId;
      }

      // Example: if shortcut10_bg were absent, bind would pass slot 0's four views and
      // shortcut10_app_icon, then break with id set to R.id.shortcut10_bg, so the thrown message
      // ends with that resource's name and no later id is checked.
      id = R.id.shortcut10_app_icon;
      ImageView shortcut10AppIcon = rootView.findViewById(id);
      if (shortcut10AppIcon == null) {
        break missingId;
      }

      id = R.id.shortcut10_bg;
      ImageView shortcut10Bg = rootView.findViewById(id);
      if (shortcut10Bg == null) {
        break missingId;
      }

      id = R.id.shortcut10_item;
      RelativeLayout shortcut10Item = rootView.findViewById(id);
      if (shortcut10Item == null) {
        break missingId;
      }

      id = R.id.shortcut10_select_border;
      ImageView shortcut10SelectBorder = rootView.findViewById(id);
      if (shortcut10SelectBorder == null) {
        break missingId;
      }

      id = R.id.shortcut11_app_icon;
      ImageView shortcut11AppIcon = rootView.findViewById(id);
      if (shortcut11AppIcon == null) {
        break missingId;
      }

      id = R.id.shortcut11_bg;
      ImageView shortcut11Bg = rootView.findViewById(id);
      if (shortcut11Bg == null) {
        break missingId;
      }

      id = R.id.shortcut11_item;
      RelativeLayout shortcut11Item = rootView.findViewById(id);
      if (shortcut11Item == null) {
        break missingId;
      }

      id = R.id.shortcut11_select_border;
      ImageView shortcut11SelectBorder = rootView.findViewById(id);
      if (shortcut11SelectBorder == null) {
        break missingId;
      }

      id = R.id.shortcut12_app_icon;
      ImageView shortcut12AppIcon = rootView.findViewById(id);
      if (shortcut12AppIcon == null) {
        break missingId;
      }

      id = R.id.shortcut12_bg;
      ImageView shortcut12Bg = rootView.findViewById(id);
      if (shortcut12Bg == null) {
        break missingId;
      }

      id = R.id.shortcut12_item;
      RelativeLayout shortcut12Item = rootView.findViewById(id);
      if (shortcut12Item == null) {
        break missingId;
      }

      id = R.id.shortcut12_select_border;
      ImageView shortcut12SelectBorder = rootView.findViewById(id);
      if (shortcut12SelectBorder == null) {
        break missingId;
      }

      id = R.id.shortcut13_app_icon;
      ImageView shortcut13AppIcon = rootView.findViewById(id);
      if (shortcut13AppIcon == null) {
        break missingId;
      }

      id = R.id.shortcut13_bg;
      ImageView shortcut13Bg = rootView.findViewById(id);
      if (shortcut13Bg == null) {
        break missingId;
      }

      id = R.id.shortcut13_item;
      RelativeLayout shortcut13Item = rootView.findViewById(id);
      if (shortcut13Item == null) {
        break missingId;
      }

      id = R.id.shortcut13_select_border;
      ImageView shortcut13SelectBorder = rootView.findViewById(id);
      if (shortcut13SelectBorder == null) {
        break missingId;
      }

      // Slot 1 comes only after slots 10 to 13, following the lexical id order; when several ids
      // are absent, this order decides which one is reported.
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

      id = R.id.shortcut4_app_icon;
      ImageView shortcut4AppIcon = rootView.findViewById(id);
      if (shortcut4AppIcon == null) {
        break missingId;
      }

      id = R.id.shortcut4_bg;
      ImageView shortcut4Bg = rootView.findViewById(id);
      if (shortcut4Bg == null) {
        break missingId;
      }

      id = R.id.shortcut4_item;
      RelativeLayout shortcut4Item = rootView.findViewById(id);
      if (shortcut4Item == null) {
        break missingId;
      }

      id = R.id.shortcut4_select_border;
      ImageView shortcut4SelectBorder = rootView.findViewById(id);
      if (shortcut4SelectBorder == null) {
        break missingId;
      }

      id = R.id.shortcut5_app_icon;
      ImageView shortcut5AppIcon = rootView.findViewById(id);
      if (shortcut5AppIcon == null) {
        break missingId;
      }

      id = R.id.shortcut5_bg;
      ImageView shortcut5Bg = rootView.findViewById(id);
      if (shortcut5Bg == null) {
        break missingId;
      }

      id = R.id.shortcut5_item;
      RelativeLayout shortcut5Item = rootView.findViewById(id);
      if (shortcut5Item == null) {
        break missingId;
      }

      id = R.id.shortcut5_select_border;
      ImageView shortcut5SelectBorder = rootView.findViewById(id);
      if (shortcut5SelectBorder == null) {
        break missingId;
      }

      id = R.id.shortcut6_app_icon;
      ImageView shortcut6AppIcon = rootView.findViewById(id);
      if (shortcut6AppIcon == null) {
        break missingId;
      }

      id = R.id.shortcut6_bg;
      ImageView shortcut6Bg = rootView.findViewById(id);
      if (shortcut6Bg == null) {
        break missingId;
      }

      id = R.id.shortcut6_item;
      RelativeLayout shortcut6Item = rootView.findViewById(id);
      if (shortcut6Item == null) {
        break missingId;
      }

      id = R.id.shortcut6_select_border;
      ImageView shortcut6SelectBorder = rootView.findViewById(id);
      if (shortcut6SelectBorder == null) {
        break missingId;
      }

      id = R.id.shortcut7_app_icon;
      ImageView shortcut7AppIcon = rootView.findViewById(id);
      if (shortcut7AppIcon == null) {
        break missingId;
      }

      id = R.id.shortcut7_bg;
      ImageView shortcut7Bg = rootView.findViewById(id);
      if (shortcut7Bg == null) {
        break missingId;
      }

      id = R.id.shortcut7_item;
      RelativeLayout shortcut7Item = rootView.findViewById(id);
      if (shortcut7Item == null) {
        break missingId;
      }

      id = R.id.shortcut7_select_border;
      ImageView shortcut7SelectBorder = rootView.findViewById(id);
      if (shortcut7SelectBorder == null) {
        break missingId;
      }

      id = R.id.shortcut8_app_icon;
      ImageView shortcut8AppIcon = rootView.findViewById(id);
      if (shortcut8AppIcon == null) {
        break missingId;
      }

      id = R.id.shortcut8_bg;
      ImageView shortcut8Bg = rootView.findViewById(id);
      if (shortcut8Bg == null) {
        break missingId;
      }

      id = R.id.shortcut8_item;
      RelativeLayout shortcut8Item = rootView.findViewById(id);
      if (shortcut8Item == null) {
        break missingId;
      }

      id = R.id.shortcut8_select_border;
      ImageView shortcut8SelectBorder = rootView.findViewById(id);
      if (shortcut8SelectBorder == null) {
        break missingId;
      }

      // Slot 9 is the last numbered slot checked, so a tree missing only slot 9's views gets
      // through 52 successful lookups before failing.
      id = R.id.shortcut9_app_icon;
      ImageView shortcut9AppIcon = rootView.findViewById(id);
      if (shortcut9AppIcon == null) {
        break missingId;
      }

      id = R.id.shortcut9_bg;
      ImageView shortcut9Bg = rootView.findViewById(id);
      if (shortcut9Bg == null) {
        break missingId;
      }

      id = R.id.shortcut9_item;
      RelativeLayout shortcut9Item = rootView.findViewById(id);
      if (shortcut9Item == null) {
        break missingId;
      }

      id = R.id.shortcut9_select_border;
      ImageView shortcut9SelectBorder = rootView.findViewById(id);
      if (shortcut9SelectBorder == null) {
        break missingId;
      }

      // No lookup here: the root itself is used, so a tree whose root is not a RelativeLayout
      // fails at this cast with ClassCastException rather than with the NullPointerException
      // below.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // Checked after the cast, so a root of the wrong type is reported before a missing
      // widget_select_border.
      id = R.id.widget_select_border;
      ImageView widgetSelectBorder = rootView.findViewById(id);
      if (widgetSelectBorder == null) {
        break missingId;
      }

      // Reached only when all 59 lookups succeed; the root is cast again for the rootView
      // argument, so it and contentLayout are the same object.
      return new CfWallpaperShortcutLarge8Binding((RelativeLayout) rootView, ivBg, ivFrame,
          shortcut0AppIcon, shortcut0Bg, shortcut0Item, shortcut0SelectBorder, shortcut10AppIcon,
          shortcut10Bg, shortcut10Item, shortcut10SelectBorder, shortcut11AppIcon, shortcut11Bg,
          shortcut11Item, shortcut11SelectBorder, shortcut12AppIcon, shortcut12Bg, shortcut12Item,
          shortcut12SelectBorder, shortcut13AppIcon, shortcut13Bg, shortcut13Item,
          shortcut13SelectBorder, shortcut1AppIcon, shortcut1Bg, shortcut1Item,
          shortcut1SelectBorder, shortcut2AppIcon, shortcut2Bg, shortcut2Item, shortcut2SelectBorder,
          shortcut3AppIcon, shortcut3Bg, shortcut3Item, shortcut3SelectBorder, shortcut4AppIcon,
          shortcut4Bg, shortcut4Item, shortcut4SelectBorder, shortcut5AppIcon, shortcut5Bg,
          shortcut5Item, shortcut5SelectBorder, shortcut6AppIcon, shortcut6Bg, shortcut6Item,
          shortcut6SelectBorder, shortcut7AppIcon, shortcut7Bg, shortcut7Item, shortcut7SelectBorder,
          shortcut8AppIcon, shortcut8Bg, shortcut8Item, shortcut8SelectBorder, shortcut9AppIcon,
          shortcut9Bg, shortcut9Item, shortcut9SelectBorder, contentLayout, widgetSelectBorder);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full
    // package:type/name string, so for R.id.iv_frame the name ends in id/iv_frame.
    String missingId = rootView.getResources().getResourceName(id);
    // Builds the message from a decoded fixed prefix followed by the resource name and throws
    // NullPointerException, so a caller sees exactly which id was missing from the tree.
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

/*
 * Binds the layout_widget_daily_wallpaper tree, whose RelativeLayout root holds three images, two
 * LinearLayouts and two TextViews. inflate creates the tree, optionally adds it to a parent, and
 * passes the root to bind. bind resolves the children by id in a fixed order and exposes the root
 * twice, as rootView and as container. A missing child stops the search and throws a
 * NullPointerException with that id's resource name, and a root that is not a RelativeLayout fails
 * at the cast.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;

import unnamed.StringDecoder;

public final class LayoutWidgetDailyWallpaperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * Found by R.id.btn_background, which is a separate id from R.id.background used for
   * backgroundImage. Swapping the two ids would swap these fields.
   */
  @NonNull
  public final ImageView buttonBackground;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout refreshLayout;

  @NonNull
  public final LinearLayout settingLayout;

  /**
   * The same object as rootView, set from the root cast in bind rather than from a child lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView monthText;

  private LayoutWidgetDailyWallpaperBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull ImageView buttonBackground,
      @NonNull ImageView image, @NonNull LinearLayout refreshLayout,
      @NonNull LinearLayout settingLayout, @NonNull RelativeLayout container,
      @NonNull TextView dayText, @NonNull TextView monthText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.buttonBackground = buttonBackground;
    this.image = image;
    this.refreshLayout = refreshLayout;
    this.settingLayout = settingLayout;
    this.container = container;
    this.dayText = dayText;
    this.monthText = monthText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetDailyWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetDailyWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_widget_daily_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetDailyWallpaperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in a fixed order, and only the first one that returns null is reported.
      id = R.id.background;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.btn_background;
      ImageView buttonBackground = rootView.findViewById(id);
      if (buttonBackground == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      LinearLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // R.id.ll_setting is also looked up by other bindings, but each search is limited to this
      // root's own subtree.
      id = R.id.ll_setting;
      LinearLayout settingLayout = rootView.findViewById(id);
      if (settingLayout == null) {
        break missingId;
      }

      // The cast falls between the lookups. A wrong root type raises ClassCastException only after
      // the first five children have been found, and before tv_day and tv_month are checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_day;
      // The day and month texts are separate views, so code that fills them must set both.
      TextView dayText = rootView.findViewById(id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView monthText = rootView.findViewById(id);
      if (monthText == null) {
        break missingId;
      }

      // Reached only when all seven child lookups succeed.
      return new LayoutWidgetDailyWallpaperBinding((RelativeLayout) rootView, backgroundImage,
          buttonBackground, image, refreshLayout, settingLayout, container, dayText, monthText);
    }
    // If tv_month is the only missing view, id equals R.id.tv_month, and the message ends with its
    // resource name, of the form "package:id/tv_month".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

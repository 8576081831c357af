/*
 * Holds the views of the layout_setting_buttons_nature layout. The inflate overloads create the
 * layout and pass its root to bind. bind resolves fifteen required descendants by id, in a fixed
 * order, and stores them in final public fields. The root ConstraintLayout is kept twice: as the
 * private rootView returned by getRoot and as the public rootLayout, both the same instance. The
 * first lookup that returns null stops bind, and its id becomes the exception message.
 */
package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syteza.server.ctseligib.a.R;
import com.noober.background.view.BLTextView;

public final class LayoutSettingButtonsNatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed publicly. bind sets it by casting the root rather than
   * through a findViewById lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final HorizontalScrollView horizontalScrollview;

  @NonNull
  public final ImageView ivCharge;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivFavorite;

  /**
   * Typed as a TextView despite its iv prefix. The layout must give iv_name a TextView or a
   * subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final TextView ivName;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llBotton;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llIsVip;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final BLTextView tvSetChargeWallpaper;

  @NonNull
  public final BLTextView tvSetWallpaper;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this private constructor, and only after every lookup has returned non-null,
   * so each field is non-null once an instance exists.
   */
  private LayoutSettingButtonsNatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull HorizontalScrollView horizontalScrollview,
      @NonNull ImageView ivCharge, @NonNull ImageView ivDownload, @NonNull ImageView ivFavorite,
      @NonNull TextView ivName, @NonNull ImageView ivVip, @NonNull LinearLayout llBotton,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llIsVip, @NonNull TextView tvCharge,
      @NonNull TextView tvDownload, @NonNull TextView tvFavorite,
      @NonNull BLTextView tvSetChargeWallpaper, @NonNull BLTextView tvSetWallpaper,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.horizontalScrollview = horizontalScrollview;
    this.ivCharge = ivCharge;
    this.ivDownload = ivDownload;
    this.ivFavorite = ivFavorite;
    this.ivName = ivName;
    this.ivVip = ivVip;
    this.llBotton = llBotton;
    this.llContainer = llContainer;
    this.llIsVip = llIsVip;
    this.tvCharge = tvCharge;
    this.tvDownload = tvDownload;
    this.tvFavorite = tvFavorite;
    this.tvSetChargeWallpaper = tvSetChargeWallpaper;
    this.tvSetWallpaper = tvSetWallpaper;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingButtonsNatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent; the returned root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingButtonsNatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens in the next step, so the root is
    // never added twice.
    View root = inflater.inflate(R.layout.layout_setting_buttons_nature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingButtonsNatureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout therefore fails
      // with a ClassCastException before any missing-id check, and the cast in the constructor
      // call repeats it on the same object.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.horizontal_scrollview;
      HorizontalScrollView horizontalScrollview = rootView.findViewById(id);
      if (horizontalScrollview == null) {
        break missingId;
      }

      id = R.id.iv_charge;
      ImageView ivCharge = rootView.findViewById(id);
      if (ivCharge == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      ImageView ivFavorite = rootView.findViewById(id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.iv_name;
      TextView ivName = rootView.findViewById(id);
      if (ivName == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      // The id is written ll_Botton with a capital B and must match the layout's id exactly.
      id = R.id.ll_Botton;
      LinearLayout llBotton = rootView.findViewById(id);
      if (llBotton == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_is_vip;
      LinearLayout llIsVip = rootView.findViewById(id);
      if (llIsVip == null) {
        break missingId;
      }

      id = R.id.tv_charge;
      TextView tvCharge = rootView.findViewById(id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_favorite;
      TextView tvFavorite = rootView.findViewById(id);
      if (tvFavorite == null) {
        break missingId;
      }

      // Both set buttons are BLTextView. The layout must declare that class or a subclass under
      // these ids, or the assignment throws.
      id = R.id.tv_set_chargeWallpaper;
      BLTextView tvSetChargeWallpaper = rootView.findViewById(id);
      if (tvSetChargeWallpaper == null) {
        break missingId;
      }

      id = R.id.tv_set_wallpaper;
      BLTextView tvSetWallpaper = rootView.findViewById(id);
      if (tvSetWallpaper == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutSettingButtonsNatureBinding((ConstraintLayout) rootView, rootLayout,
          horizontalScrollview, ivCharge, ivDownload, ivFavorite, ivName, ivVip, llBotton,
          llContainer, llIsVip, tvCharge, tvDownload, tvFavorite, tvSetChargeWallpaper,
          tvSetWallpaper, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if every
    // earlier lookup succeeds but tv_title returns null, the message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the views of the R.layout.layout_setting_buttons_real layout to typed public fields, so
 * callers reach each button, icon and label without their own id lookups. The two inflate methods
 * build the view tree and then hand its root to bind. bind looks up 24 children by id in a fixed
 * order and builds the binding only when every one is found. Otherwise it throws a
 * NullPointerException naming the first id it could not find. Instances are immutable, and only
 * bind creates them, so every field is set once and never null.
 */
package com.wk.wallpaper.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.noober.background.view.BLTextView;
import com.wk.wallpaper.R;

import unnamed.StringDecoder;

public final class LayoutSettingButtonsRealBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same ConstraintLayout here and to rootView_, so both hold
   * the inflated root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout callshowLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout llBotton;

  @NonNull
  public final LinearLayout llCallshowSetting;

  @NonNull
  public final LinearLayout llCallshowVoice;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llIsVip;

  @NonNull
  public final LinearLayout llSetCallshow;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * Public alias of the root view. bind fills it with the very object that backs rootView.
   */
  @NonNull
  public final ConstraintLayout rootView_;

  @NonNull
  public final ImageView ivCallshow;

  @NonNull
  public final ImageView ivCallshowVoice;

  @NonNull
  public final ImageView ivCharge;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivFavorite;

  /**
   * Declared as a TextView, and bind looks it up as a TextView under R.id.iv_name.
   */
  @NonNull
  public final TextView ivName;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvCallshow;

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
   * Looked up third in bind but passed last to the constructor, so the constructor's argument
   * order differs from the lookup order.
   */
  @NonNull
  public final HorizontalScrollView horizontalScrollview;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after every
   * lookup has returned a view.
   */
  private LayoutSettingButtonsRealBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout callshowLayout, @NonNull ConstraintLayout constraintLayout,
      @NonNull LinearLayout llBotton, @NonNull LinearLayout llCallshowSetting,
      @NonNull LinearLayout llCallshowVoice, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llIsVip, @NonNull LinearLayout llSetCallshow,
      @NonNull LottieAnimationView lottieView, @NonNull ConstraintLayout rootView_,
      @NonNull ImageView ivCallshow, @NonNull ImageView ivCallshowVoice,
      @NonNull ImageView ivCharge, @NonNull ImageView ivDownload, @NonNull ImageView ivFavorite,
      @NonNull TextView ivName, @NonNull ImageView ivVip, @NonNull TextView tvCallshow,
      @NonNull TextView tvCharge, @NonNull TextView tvDownload, @NonNull TextView tvFavorite,
      @NonNull BLTextView tvSetChargeWallpaper, @NonNull BLTextView tvSetWallpaper,
      @NonNull TextView tvTitle, @NonNull HorizontalScrollView horizontalScrollview) {
    this.rootView = rootView;
    this.callshowLayout = callshowLayout;
    this.constraintLayout = constraintLayout;
    this.llBotton = llBotton;
    this.llCallshowSetting = llCallshowSetting;
    this.llCallshowVoice = llCallshowVoice;
    this.llContainer = llContainer;
    this.llIsVip = llIsVip;
    this.llSetCallshow = llSetCallshow;
    this.lottieView = lottieView;
    this.rootView_ = rootView_;
    this.ivCallshow = ivCallshow;
    this.ivCallshowVoice = ivCallshowVoice;
    this.ivCharge = ivCharge;
    this.ivDownload = ivDownload;
    this.ivFavorite = ivFavorite;
    this.ivName = ivName;
    this.ivVip = ivVip;
    this.tvCallshow = tvCallshow;
    this.tvCharge = tvCharge;
    this.tvDownload = tvDownload;
    this.tvFavorite = tvFavorite;
    this.tvSetChargeWallpaper = tvSetChargeWallpaper;
    this.tvSetWallpaper = tvSetWallpaper;
    this.tvTitle = tvTitle;
    this.horizontalScrollview = horizontalScrollview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. With no parent, the layout's root-level layout_ attributes have
   * nothing to build LayoutParams from, and the root is left unattached.
   */
  @NonNull
  public static LayoutSettingButtonsRealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingButtonsRealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false so that parent only supplies LayoutParams. Attaching
    // is left to the addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.layout_setting_buttons_real, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works on the inflated root whether or not it was attached, so both inflate overloads
    // share the same lookup and failure behaviour.
    return bind(root);
  }

  /**
   * Takes a root that was already inflated, for example one from a RecyclerView holder or an
   * include. It resolves each child by id under that root and either returns a complete binding or
   * throws.
   */
  @NonNull
  public static LayoutSettingButtonsRealBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in 'id'.
    int id;
    missingId: {
      // Lookup order, not field order, decides which id is reported. If both iv_charge and
      // tv_title are absent, the block exits at iv_charge and the message names only that id. Note
      // that the callshowLayout field is read from R.id.cl_callshow.
      id = R.id.cl_callshow;
      LinearLayout callshowLayout = rootView.findViewById(id);
      if (callshowLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.horizontal_scrollview;
      HorizontalScrollView horizontalScrollview = rootView.findViewById(id);
      if (horizontalScrollview == null) {
        break missingId;
      }

      id = R.id.iv_callshow;
      ImageView ivCallshow = rootView.findViewById(id);
      if (ivCallshow == null) {
        break missingId;
      }

      id = R.id.iv_callshow_voice;
      ImageView ivCallshowVoice = rootView.findViewById(id);
      if (ivCallshowVoice == null) {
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

      id = R.id.ll_Botton;
      LinearLayout llBotton = rootView.findViewById(id);
      if (llBotton == null) {
        break missingId;
      }

      id = R.id.ll_callshow_setting;
      LinearLayout llCallshowSetting = rootView.findViewById(id);
      if (llCallshowSetting == null) {
        break missingId;
      }

      id = R.id.ll_callshow_voice;
      LinearLayout llCallshowVoice = rootView.findViewById(id);
      if (llCallshowVoice == null) {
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

      id = R.id.ll_set_callshow;
      LinearLayout llSetCallshow = rootView.findViewById(id);
      if (llSetCallshow == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      // The root itself is treated as the ConstraintLayout. A root of another type throws
      // ClassCastException here, after the first 17 lookups have already succeeded and before the
      // remaining seven run.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tv_callshow;
      TextView tvCallshow = rootView.findViewById(id);
      if (tvCallshow == null) {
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

      // rootView_ appears twice: once for the private rootView returned by getRoot, and once for
      // the public rootView_ field.
      return new LayoutSettingButtonsRealBinding(rootView_, callshowLayout,
          constraintLayout, llBotton, llCallshowSetting, llCallshowVoice, llContainer, llIsVip,
          llSetCallshow, lottieView, rootView_, ivCallshow, ivCallshowVoice, ivCharge, ivDownload,
          ivFavorite, ivName, ivVip, tvCallshow, tvCharge, tvDownload, tvFavorite,
          tvSetChargeWallpaper, tvSetWallpaper, tvTitle, horizontalScrollview);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null.
    // getResourceName turns it into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a fixed decoded prefix with the resource name appended, which tells a
    // maintainer which view the layout XML lacks.
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

/*
 * Binds the fragment_fake_mine layout, with its root BLConstraintLayout, to sixteen public view
 * fields used by a profile-style screen. inflate creates the tree and delegates to bind. bind
 * looks up fifteen children by ID in a fixed sequence, and reuses the root itself for
 * rootConstraintLayout. The constructor then stores them all. Lookups stop at the first absent ID
 * with a NullPointerException, so at most one missing view is reported per call. Each public field
 * is final and is set only in the private constructor.
 */
package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syteza.server.ctseligib.a.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.xiang.yun.component.views.RoundImageView;

public final class FragmentFakeMineBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final CheckBox cbWallpaperVoice;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final BLLinearLayout llDownload;

  @NonNull
  public final BLLinearLayout llFunctionSwitchSetting;

  @NonNull
  public final BLLinearLayout llLike;

  /**
   * Declared as a plain LinearLayout, unlike the other ll rows that are BLLinearLayout. The layout
   * must use a compatible class here, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final BLLinearLayout llOnlineService;

  @NonNull
  public final BLLinearLayout llReset;

  @NonNull
  public final BLLinearLayout llSetting;

  @NonNull
  public final BLLinearLayout llUsed;

  @NonNull
  public final BLLinearLayout llWallpaperVoice;

  /**
   * The same object as rootView, made public under a second name. It comes from a cast and not
   * from an ID lookup, so it can never trigger the missing-view error.
   */
  @NonNull
  public final BLConstraintLayout rootConstraintLayout;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private, so instances exist only after bind has found every child. Arguments follow the field
   * order.
   */
  private FragmentFakeMineBinding(@NonNull BLConstraintLayout rootView,
      @NonNull CheckBox cbWallpaperVoice, @NonNull RoundImageView ivAvatar,
      @NonNull ImageView ivSetting, @NonNull ImageView ivVip, @NonNull BLLinearLayout llDownload,
      @NonNull BLLinearLayout llFunctionSwitchSetting, @NonNull BLLinearLayout llLike,
      @NonNull LinearLayout llLogin, @NonNull BLLinearLayout llOnlineService,
      @NonNull BLLinearLayout llReset, @NonNull BLLinearLayout llSetting,
      @NonNull BLLinearLayout llUsed, @NonNull BLLinearLayout llWallpaperVoice,
      @NonNull BLConstraintLayout rootConstraintLayout, @NonNull TextView tvLogin,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.cbWallpaperVoice = cbWallpaperVoice;
    this.ivAvatar = ivAvatar;
    this.ivSetting = ivSetting;
    this.ivVip = ivVip;
    this.llDownload = llDownload;
    this.llFunctionSwitchSetting = llFunctionSwitchSetting;
    this.llLike = llLike;
    this.llLogin = llLogin;
    this.llOnlineService = llOnlineService;
    this.llReset = llReset;
    this.llSetting = llSetting;
    this.llUsed = llUsed;
    this.llWallpaperVoice = llWallpaperVoice;
    this.rootConstraintLayout = rootConstraintLayout;
    this.tvLogin = tvLogin;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFakeMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree; the caller decides where getRoot is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFakeMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout root instead of the parent. The parent only
    // contributes layout parameters.
    View root = inflater.inflate(R.layout.fragment_fake_mine, parent, false);
    // A true flag with a null parent throws here, so attaching needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFakeMineBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookups run in this order. If several IDs are absent, only the first in this sequence,
      // starting with cb_wallpaper_voice, appears in the error.
      id = R.id.cb_wallpaper_voice;
      CheckBox cbWallpaperVoice = rootView.findViewById(id);
      if (cbWallpaperVoice == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_download;
      BLLinearLayout llDownload = rootView.findViewById(id);
      if (llDownload == null) {
        break missingId;
      }

      // The ID is ll_FunctionSwitchSetting, in mixed case, while the field is
      // llFunctionSwitchSetting. Renaming the layout ID means changing this line by hand.
      id = R.id.ll_FunctionSwitchSetting;
      BLLinearLayout llFunctionSwitchSetting = rootView.findViewById(id);
      if (llFunctionSwitchSetting == null) {
        break missingId;
      }

      id = R.id.ll_like;
      BLLinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = rootView.findViewById(id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_online_service;
      BLLinearLayout llOnlineService = rootView.findViewById(id);
      if (llOnlineService == null) {
        break missingId;
      }

      id = R.id.ll_reset;
      BLLinearLayout llReset = rootView.findViewById(id);
      if (llReset == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      BLLinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_used;
      BLLinearLayout llUsed = rootView.findViewById(id);
      if (llUsed == null) {
        break missingId;
      }

      id = R.id.ll_wallpaper_voice;
      BLLinearLayout llWallpaperVoice = rootView.findViewById(id);
      if (llWallpaperVoice == null) {
        break missingId;
      }

      // The root is reused instead of being searched for. If the root is not a BLConstraintLayout,
      // this cast throws ClassCastException before the remaining lookups run.
      BLConstraintLayout rootConstraintLayout = (BLConstraintLayout) rootView;

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is cast a second time here. The same object fills both the private rootView and
      // the public rootConstraintLayout.
      return new FragmentFakeMineBinding((BLConstraintLayout) rootView, cbWallpaperVoice, ivAvatar,
          ivSetting, ivVip, llDownload, llFunctionSwitchSetting, llLike, llLogin, llOnlineService,
          llReset, llSetting, llUsed, llWallpaperVoice, rootConstraintLayout, tvLogin, tvMessage);
    }
    // id was last set by the lookup that failed. For example, if every view but tv_message is
    // present, the message names tv_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

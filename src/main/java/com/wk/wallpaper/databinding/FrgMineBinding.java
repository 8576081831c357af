/*
 * Binds the views of the frg_mine layout to typed fields so callers can reach them without looking
 * each one up. Callers either inflate the layout through inflate, or pass an already inflated view
 * to bind. bind looks up each id under the root in a fixed order and builds an instance only if
 * every view is found. If a view is missing, it throws an exception that names the resource of the
 * first missing id. The root must be a RelativeLayout, because bind casts it to that type for both
 * getRoot and rootLayout.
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
import androidx.viewpager2.widget.ViewPager2;

import com.noober.background.view.BLLinearLayout;
import com.wk.wallpaper.R;
import com.xiang.yun.component.views.RoundImageView;

import unnamed.StringDecoder;

/**
 * Instances are immutable holders: each field is assigned once in the private constructor, and the
 * only way to get an instance is through bind.
 */
public final class FrgMineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivUsed;

  @NonNull
  public final RoundImageView ivVip;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final LinearLayout llDiyWallpaper;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llFunctionSwitchSetting;

  @NonNull
  public final LinearLayout llHousehold;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final BLLinearLayout llMiddle;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final LinearLayout llOnlineService;

  /**
   * Holds the same object as the private root field, because bind casts the root view itself
   * rather than looking up a child id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tv4dBtn;

  @NonNull
  public final TextView tvFirstBtn;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNicknameToast;

  @NonNull
  public final TextView tvSecondBtn;

  @NonNull
  public final TextView tvUsed;

  @NonNull
  public final TextView tvUsed2;

  @NonNull
  public final View viewMineBg;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so the non-null checks in bind are the only route to an instance, and every public
   * field is non-null afterwards.
   */
  private FrgMineBinding(@NonNull RelativeLayout root, @NonNull RoundImageView avatar,
      @NonNull ImageView ivSetting, @NonNull ImageView ivUsed, @NonNull RoundImageView ivVip,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout llAvatar,
      @NonNull LinearLayout llDiyWallpaper, @NonNull LinearLayout llDownload,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llFunctionSwitchSetting,
      @NonNull LinearLayout llHousehold, @NonNull LinearLayout llLike,
      @NonNull BLLinearLayout llMiddle, @NonNull LinearLayout llNickname,
      @NonNull LinearLayout llOnlineService, @NonNull RelativeLayout rootLayout,
      @NonNull TextView tv4dBtn, @NonNull TextView tvFirstBtn, @NonNull TextView tvNickname,
      @NonNull TextView tvNicknameToast, @NonNull TextView tvSecondBtn, @NonNull TextView tvUsed,
      @NonNull TextView tvUsed2, @NonNull View viewMineBg, @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.avatar = avatar;
    this.ivSetting = ivSetting;
    this.ivUsed = ivUsed;
    this.ivVip = ivVip;
    this.linearLayout2 = linearLayout2;
    this.llAvatar = llAvatar;
    this.llDiyWallpaper = llDiyWallpaper;
    this.llDownload = llDownload;
    this.llFeedback = llFeedback;
    this.llFunctionSwitchSetting = llFunctionSwitchSetting;
    this.llHousehold = llHousehold;
    this.llLike = llLike;
    this.llMiddle = llMiddle;
    this.llNickname = llNickname;
    this.llOnlineService = llOnlineService;
    this.rootLayout = rootLayout;
    this.tv4dBtn = tv4dBtn;
    this.tvFirstBtn = tvFirstBtn;
    this.tvNickname = tvNickname;
    this.tvNicknameToast = tvNicknameToast;
    this.tvSecondBtn = tvSecondBtn;
    this.tvUsed = tvUsed;
    this.tvUsed2 = tvUsed2;
    this.viewMineBg = viewMineBg;
    this.viewPager = viewPager;
  }

  /**
   * Returns the top view of the inflated hierarchy, which is what a fragment would hand back as
   * its content view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_* attributes get no parent from
   * which to build LayoutParams.
   */
  @NonNull
  public static FrgMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false to the inflater so it returns the layout's own root, not the parent; the
    // parent is still passed so LayoutParams are built from it.
    View root = inflater.inflate(R.layout.frg_mine, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException, so
      // callers must pass a parent whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id before its lookup, so the id is still set when a check breaks out. For
   * example, if avatar is found but iv_setting is not, id holds R.id.iv_setting and the message
   * names that resource. The typed findViewById casts its result, so a view of the wrong class
   * under a matching id throws ClassCastException rather than reaching the null check.
   */
  @NonNull
  public static FrgMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar;
      RoundImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_used;
      ImageView ivUsed = rootView.findViewById(id);
      if (ivUsed == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      RoundImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      LinearLayout llAvatar = rootView.findViewById(id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.ll_diy_wallpaper;
      LinearLayout llDiyWallpaper = rootView.findViewById(id);
      if (llDiyWallpaper == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = rootView.findViewById(id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = rootView.findViewById(id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_FunctionSwitchSetting;
      LinearLayout llFunctionSwitchSetting = rootView.findViewById(id);
      if (llFunctionSwitchSetting == null) {
        break missingId;
      }

      id = R.id.ll_household;
      LinearLayout llHousehold = rootView.findViewById(id);
      if (llHousehold == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_middle;
      BLLinearLayout llMiddle = rootView.findViewById(id);
      if (llMiddle == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayout llNickname = rootView.findViewById(id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.ll_online_service;
      LinearLayout llOnlineService = rootView.findViewById(id);
      if (llOnlineService == null) {
        break missingId;
      }

      // No lookup or null check is needed here, since the root view exists; if it is not a
      // RelativeLayout, the cast throws ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_4d_btn;
      TextView tv4dBtn = rootView.findViewById(id);
      if (tv4dBtn == null) {
        break missingId;
      }

      id = R.id.tv_first_btn;
      TextView tvFirstBtn = rootView.findViewById(id);
      if (tvFirstBtn == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_nicknameToast;
      TextView tvNicknameToast = rootView.findViewById(id);
      if (tvNicknameToast == null) {
        break missingId;
      }

      id = R.id.tv_second_btn;
      TextView tvSecondBtn = rootView.findViewById(id);
      if (tvSecondBtn == null) {
        break missingId;
      }

      id = R.id.tv_used;
      TextView tvUsed = rootView.findViewById(id);
      if (tvUsed == null) {
        break missingId;
      }

      id = R.id.tv_used2;
      TextView tvUsed2 = rootView.findViewById(id);
      if (tvUsed2 == null) {
        break missingId;
      }

      id = R.id.view_mine_bg;
      View viewMineBg = rootView.findViewById(id);
      if (viewMineBg == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all the lookups above succeeded; the root is cast a second time for the
      // private root field.
      return new FrgMineBinding((RelativeLayout) rootView, avatar, ivSetting, ivUsed, ivVip,
          linearLayout2, llAvatar, llDiyWallpaper, llDownload, llFeedback,
          llFunctionSwitchSetting, llHousehold, llLike, llMiddle, llNickname, llOnlineService,
          rootLayout, tv4dBtn, tvFirstBtn, tvNickname, tvNicknameToast, tvSecondBtn, tvUsed,
          tvUsed2, viewMineBg, viewPager);
    }
    // Turns the numeric id left by the failed step into its resource name, so the error names the
    // view as it appears in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The message prefix is decoded at run time and the resource name is appended to it.
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

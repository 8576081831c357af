/*
 * Holds typed references to the views of the activity_setting_real layout, so callers reach each
 * view once instead of searching for it again. Either inflate overload builds the view tree and
 * passes it to bind. bind looks up twenty child ids in a fixed order and stops at the first one it
 * cannot find, throwing an exception that names that id. Only when every view is present does it
 * build the instance. The root must be a ConstraintLayout and is exposed twice, through getRoot()
 * and through the constraintLayout field.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;

import unnamed.StringDecoder;

/**
 * Every field is final and is set once by the private constructor, so instances come only from
 * bind or from the inflate methods that call it.
 */
public final class ActivitySettingRealBinding implements ViewBinding {
  /**
   * The root of the inflated layout; the same object is also published as constraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbCheckDefault;

  @NonNull
  public final CheckBox cbLocalPush;

  @NonNull
  public final CheckBox cbLockscreenVoice;

  @NonNull
  public final CheckBox cbWallpaperVoice;

  /**
   * This view is not looked up by id: bind fills it by casting the root view, so it is the same
   * object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llFunction;

  @NonNull
  public final RelativeLayout rlAboutUs;

  @NonNull
  public final RelativeLayout rlCache;

  @NonNull
  public final RelativeLayout rlDefault;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlLocalPush;

  @NonNull
  public final RelativeLayout rlLockscreenVoice;

  @NonNull
  public final RelativeLayout rlPay;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlWallpaperVoice;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvFeedbackConnect;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final TextView tvQqNum;

  @NonNull
  public final TextView tvTitle;

  private ActivitySettingRealBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbCheckDefault, @NonNull CheckBox cbLocalPush,
      @NonNull CheckBox cbLockscreenVoice, @NonNull CheckBox cbWallpaperVoice,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivBack,
      @NonNull LinearLayout llFunction, @NonNull RelativeLayout rlAboutUs,
      @NonNull RelativeLayout rlCache, @NonNull RelativeLayout rlDefault,
      @NonNull RelativeLayout rlFeedback, @NonNull RelativeLayout rlLocalPush,
      @NonNull RelativeLayout rlLockscreenVoice, @NonNull RelativeLayout rlPay,
      @NonNull RelativeLayout rlPrivacyPolicy, @NonNull RelativeLayout rlWallpaperVoice,
      @NonNull TextView tvCache, @NonNull TextView tvFeedbackConnect, @NonNull TextView tvLogOut,
      @NonNull TextView tvQqNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbCheckDefault = cbCheckDefault;
    this.cbLocalPush = cbLocalPush;
    this.cbLockscreenVoice = cbLockscreenVoice;
    this.cbWallpaperVoice = cbWallpaperVoice;
    this.constraintLayout = constraintLayout;
    this.ivBack = ivBack;
    this.llFunction = llFunction;
    this.rlAboutUs = rlAboutUs;
    this.rlCache = rlCache;
    this.rlDefault = rlDefault;
    this.rlFeedback = rlFeedback;
    this.rlLocalPush = rlLocalPush;
    this.rlLockscreenVoice = rlLockscreenVoice;
    this.rlPay = rlPay;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlWallpaperVoice = rlWallpaperVoice;
    this.tvCache = tvCache;
    this.tvFeedbackConnect = tvFeedbackConnect;
    this.tvLogOut = tvLogOut;
    this.tvQqNum = tvQqNum;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout; the cast in bind guarantees the root
   * has that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is not attached
   * to one.
   */
  @NonNull
  public static ActivitySettingRealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingRealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets LayoutInflater use parent only to build layout params, so the tree is
    // complete before it is attached below and bound.
    View root = inflater.inflate(R.layout.activity_setting_real, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingRealBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the id that was not found; the block can be left normally only through its return.
    missingId: {
      id = R.id.cb_check_default;
      CheckBox cbCheckDefault = rootView.findViewById(id);
      if (cbCheckDefault == null) {
        break missingId;
      }

      id = R.id.cb_local_push;
      CheckBox cbLocalPush = rootView.findViewById(id);
      if (cbLocalPush == null) {
        break missingId;
      }

      id = R.id.cb_lockscreen_voice;
      CheckBox cbLockscreenVoice = rootView.findViewById(id);
      if (cbLockscreenVoice == null) {
        break missingId;
      }

      id = R.id.cb_wallpaper_voice;
      CheckBox cbWallpaperVoice = rootView.findViewById(id);
      if (cbWallpaperVoice == null) {
        break missingId;
      }

      // The cast runs between lookups: if the root is not a ConstraintLayout, it throws
      // ClassCastException before the later ids are checked, instead of the NullPointerException
      // used for missing views.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_function;
      LinearLayout llFunction = rootView.findViewById(id);
      if (llFunction == null) {
        break missingId;
      }

      id = R.id.rl_about_us;
      RelativeLayout rlAboutUs = rootView.findViewById(id);
      if (rlAboutUs == null) {
        break missingId;
      }

      id = R.id.rl_cache;
      RelativeLayout rlCache = rootView.findViewById(id);
      if (rlCache == null) {
        break missingId;
      }

      id = R.id.rl_default;
      RelativeLayout rlDefault = rootView.findViewById(id);
      if (rlDefault == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = rootView.findViewById(id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rl_local_push;
      RelativeLayout rlLocalPush = rootView.findViewById(id);
      if (rlLocalPush == null) {
        break missingId;
      }

      id = R.id.rl_lockscreen_voice;
      RelativeLayout rlLockscreenVoice = rootView.findViewById(id);
      if (rlLockscreenVoice == null) {
        break missingId;
      }

      id = R.id.rl_pay;
      RelativeLayout rlPay = rootView.findViewById(id);
      if (rlPay == null) {
        break missingId;
      }

      id = R.id.rl_privacyPolicy;
      RelativeLayout rlPrivacyPolicy = rootView.findViewById(id);
      if (rlPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.rl_wallpaper_voice;
      RelativeLayout rlWallpaperVoice = rootView.findViewById(id);
      if (rlWallpaperVoice == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = rootView.findViewById(id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_feedback_connect;
      TextView tvFeedbackConnect = rootView.findViewById(id);
      if (tvFeedbackConnect == null) {
        break missingId;
      }

      id = R.id.tv_logOut;
      TextView tvLogOut = rootView.findViewById(id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.tv_qq_num;
      TextView tvQqNum = rootView.findViewById(id);
      if (tvQqNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the root is cast again here for
      // the rootView argument.
      return new ActivitySettingRealBinding((ConstraintLayout) rootView, cbCheckDefault,
          cbLocalPush, cbLockscreenVoice, cbWallpaperVoice, constraintLayout, ivBack, llFunction,
          rlAboutUs, rlCache, rlDefault, rlFeedback, rlLocalPush, rlLockscreenVoice, rlPay,
          rlPrivacyPolicy, rlWallpaperVoice, tvCache, tvFeedbackConnect, tvLogOut, tvQqNum,
          tvTitle);
    }
    // Example: if rl_pay is absent, id still holds R.id.rl_pay, and getResourceName returns its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the result of StringDecoder.decode followed by the resource name, so the
    // failure names the layout view that this binding needs and could not find.
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

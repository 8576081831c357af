/*
 * Binds the views of the activity_call_show_setting layout to typed fields, so callers do not have
 * to look each one up. A caller can use either inflate method, and both end in bind, or it can
 * pass an already inflated tree straight to bind. bind looks up all twenty-five child views by
 * resource id. It builds the object through the private constructor only when every lookup
 * succeeds, so each public field is non-null afterwards. The root view is held privately and is
 * returned by getRoot.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLRelativeLayout;
import com.wk.wallpaper.R;

import unnamed.StringDecoder;

public final class ActivityCallShowSettingBinding implements ViewBinding {
  /**
   * Root of the tree, the same object that was passed to bind, cast to ConstraintLayout. It is
   * exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is assigned once in the constructor from a lookup in bind and is never
   * reassigned. Holding the binding therefore keeps references to all of these views.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ConstraintLayout clAutoStart;

  @NonNull
  public final ConstraintLayout clFloat;

  @NonNull
  public final ConstraintLayout clNotification;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final ConstraintLayout clSystem;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final BLRelativeLayout rlSwitch;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvAutoStart;

  @NonNull
  public final TextView tvAutoStartMsg;

  @NonNull
  public final TextView tvAutoStartState;

  @NonNull
  public final TextView tvFloat;

  @NonNull
  public final TextView tvFloatMsg;

  @NonNull
  public final TextView tvFloatState;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvNotificationMsg;

  @NonNull
  public final TextView tvNotificationState;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneMsg;

  @NonNull
  public final TextView tvPhoneState;

  @NonNull
  public final TextView tvSystem;

  @NonNull
  public final TextView tvSystemMsg;

  @NonNull
  public final TextView tvSystemState;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null
   * before calling it.
   */
  private ActivityCallShowSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull ConstraintLayout clAutoStart,
      @NonNull ConstraintLayout clFloat, @NonNull ConstraintLayout clNotification,
      @NonNull ConstraintLayout clPhone, @NonNull ConstraintLayout clSystem,
      @NonNull ImageView ivBack, @NonNull BLRelativeLayout rlSwitch,
      @NonNull RelativeLayout rlToolbar, @NonNull TextView textView, @NonNull TextView tvAutoStart,
      @NonNull TextView tvAutoStartMsg, @NonNull TextView tvAutoStartState,
      @NonNull TextView tvFloat, @NonNull TextView tvFloatMsg, @NonNull TextView tvFloatState,
      @NonNull TextView tvNotification, @NonNull TextView tvNotificationMsg,
      @NonNull TextView tvNotificationState, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneMsg, @NonNull TextView tvPhoneState, @NonNull TextView tvSystem,
      @NonNull TextView tvSystemMsg, @NonNull TextView tvSystemState) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.clAutoStart = clAutoStart;
    this.clFloat = clFloat;
    this.clNotification = clNotification;
    this.clPhone = clPhone;
    this.clSystem = clSystem;
    this.ivBack = ivBack;
    this.rlSwitch = rlSwitch;
    this.rlToolbar = rlToolbar;
    this.textView = textView;
    this.tvAutoStart = tvAutoStart;
    this.tvAutoStartMsg = tvAutoStartMsg;
    this.tvAutoStartState = tvAutoStartState;
    this.tvFloat = tvFloat;
    this.tvFloatMsg = tvFloatMsg;
    this.tvFloatState = tvFloatState;
    this.tvNotification = tvNotification;
    this.tvNotificationMsg = tvNotificationMsg;
    this.tvNotificationState = tvNotificationState;
    this.tvPhone = tvPhone;
    this.tvPhoneMsg = tvPhoneMsg;
    this.tvPhoneState = tvPhoneState;
    this.tvSystem = tvSystem;
    this.tvSystemMsg = tvSystemMsg;
    this.tvSystemState = tvSystemState;
  }

  /**
   * Returns the outermost view of the layout, the one bind was called with, as ViewBinding
   * requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallShowSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallShowSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent is used only to build matching layout
    // params for the root. Attaching is done by hand below so that the returned view is the
    // layout's own root; with attachment the inflater would return the parent, and bind would then
    // get the wrong view.
    View root = inflater.inflate(R.layout.activity_call_show_setting, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallShowSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. Breaking out of this labeled block
    // therefore leaves id holding the first view that was not found. The code after the block runs
    // only in that case.
    missingId: {
      id = R.id.checkbox;
      // findViewById searches rootView and all of its descendants, not only its direct children.
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss. For example, if checkbox and
      // cl_auto_start are found but cl_float is not, the block is left with id equal to
      // R.id.cl_float, and no later id is looked up.
      id = R.id.cl_auto_start;
      ConstraintLayout clAutoStart = rootView.findViewById(id);
      if (clAutoStart == null) {
        break missingId;
      }

      id = R.id.cl_float;
      ConstraintLayout clFloat = rootView.findViewById(id);
      if (clFloat == null) {
        break missingId;
      }

      id = R.id.cl_notification;
      ConstraintLayout clNotification = rootView.findViewById(id);
      if (clNotification == null) {
        break missingId;
      }

      id = R.id.cl_phone;
      ConstraintLayout clPhone = rootView.findViewById(id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.cl_system;
      ConstraintLayout clSystem = rootView.findViewById(id);
      if (clSystem == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_switch;
      BLRelativeLayout rlSwitch = rootView.findViewById(id);
      if (rlSwitch == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = rootView.findViewById(id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_auto_start;
      TextView tvAutoStart = rootView.findViewById(id);
      if (tvAutoStart == null) {
        break missingId;
      }

      id = R.id.tv_auto_start_msg;
      TextView tvAutoStartMsg = rootView.findViewById(id);
      if (tvAutoStartMsg == null) {
        break missingId;
      }

      id = R.id.tv_auto_start_state;
      TextView tvAutoStartState = rootView.findViewById(id);
      if (tvAutoStartState == null) {
        break missingId;
      }

      id = R.id.tv_float;
      TextView tvFloat = rootView.findViewById(id);
      if (tvFloat == null) {
        break missingId;
      }

      id = R.id.tv_float_msg;
      TextView tvFloatMsg = rootView.findViewById(id);
      if (tvFloatMsg == null) {
        break missingId;
      }

      id = R.id.tv_float_state;
      TextView tvFloatState = rootView.findViewById(id);
      if (tvFloatState == null) {
        break missingId;
      }

      id = R.id.tv_notification;
      TextView tvNotification = rootView.findViewById(id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tv_notification_msg;
      TextView tvNotificationMsg = rootView.findViewById(id);
      if (tvNotificationMsg == null) {
        break missingId;
      }

      id = R.id.tv_notification_state;
      TextView tvNotificationState = rootView.findViewById(id);
      if (tvNotificationState == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_msg;
      TextView tvPhoneMsg = rootView.findViewById(id);
      if (tvPhoneMsg == null) {
        break missingId;
      }

      id = R.id.tv_phone_state;
      TextView tvPhoneState = rootView.findViewById(id);
      if (tvPhoneState == null) {
        break missingId;
      }

      id = R.id.tv_system;
      TextView tvSystem = rootView.findViewById(id);
      if (tvSystem == null) {
        break missingId;
      }

      id = R.id.tv_system_msg;
      TextView tvSystemMsg = rootView.findViewById(id);
      if (tvSystemMsg == null) {
        break missingId;
      }

      id = R.id.tv_system_state;
      TextView tvSystemState = rootView.findViewById(id);
      if (tvSystemState == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups have succeeded. The cast assumes the layout
      // root is a ConstraintLayout; any other root type throws ClassCastException here.
      return new ActivityCallShowSettingBinding((ConstraintLayout) rootView, checkbox, clAutoStart,
          clFloat, clNotification, clPhone, clSystem, ivBack, rlSwitch, rlToolbar, textView,
          tvAutoStart, tvAutoStartMsg, tvAutoStartState, tvFloat, tvFloatMsg, tvFloatState,
          tvNotification, tvNotificationMsg, tvNotificationState, tvPhone, tvPhoneMsg,
          tvPhoneState, tvSystem, tvSystemMsg, tvSystemState);
    }
    // getResourceName turns the numeric id into its full name of the form package:type/entry. A
    // missing cl_float view, for instance, yields a name ending in id/cl_float.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once with a NullPointerException whose message is the string returned by
    // StringDecoder.decode followed by that name. The caller never receives a partly filled
    // binding.
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

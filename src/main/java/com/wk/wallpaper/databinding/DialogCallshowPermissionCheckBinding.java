/*
 * Binds the views of one inflated dialog layout to typed final fields, so callers reach each view
 * without doing their own lookups. Callers either go through one of the inflate overloads, which
 * inflate the layout and pass its root to bind, or call bind directly on a root they already hold.
 * bind looks up twenty-five views in a fixed order and stops at the first one it cannot find,
 * throwing with that view's resource name. If it finds them all, it hands every view to the
 * private constructor, which only stores them, and the object holds no other state.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.wk.wallpaper.R;
import com.wk.wallpaper.view.RoundConstraintLayout;

import unnamed.StringDecoder;

public final class DialogCallshowPermissionCheckBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot. bind sets it by
   * casting the view it was given, so it is that same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is set once in the constructor from the matching bind lookup. None is null
   * once bind returns, because bind throws before constructing if any lookup fails.
   */
  @NonNull
  public final ConstraintLayout clAutoStart;

  @NonNull
  public final RoundConstraintLayout clDialog;

  @NonNull
  public final ConstraintLayout clFloat;

  @NonNull
  public final ConstraintLayout clNotification;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final ConstraintLayout clSystem;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivClose1;

  @NonNull
  public final BLLinearLayout llContent;

  /**
   * This field is filled from the id next, so its name does not follow the id-to-field pattern of
   * the other fields.
   */
  @NonNull
  public final BLTextView nextButton;

  @NonNull
  public final TextView tvAutoStart;

  @NonNull
  public final TextView tvAutoStartMsg;

  @NonNull
  public final BLTextView tvAutoStartState;

  @NonNull
  public final TextView tvFloat;

  @NonNull
  public final TextView tvFloatMsg;

  @NonNull
  public final BLTextView tvFloatState;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvNotificationMsg;

  @NonNull
  public final BLTextView tvNotificationState;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneMsg;

  @NonNull
  public final BLTextView tvPhoneState;

  @NonNull
  public final TextView tvSystem;

  @NonNull
  public final TextView tvSystemMsg;

  @NonNull
  public final BLTextView tvSystemState;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor just stores each one.
   */
  private DialogCallshowPermissionCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clAutoStart, @NonNull RoundConstraintLayout clDialog,
      @NonNull ConstraintLayout clFloat, @NonNull ConstraintLayout clNotification,
      @NonNull ConstraintLayout clPhone, @NonNull ConstraintLayout clSystem,
      @NonNull ImageView ivClose, @NonNull ImageView ivClose1, @NonNull BLLinearLayout llContent,
      @NonNull BLTextView nextButton, @NonNull TextView tvAutoStart,
      @NonNull TextView tvAutoStartMsg, @NonNull BLTextView tvAutoStartState,
      @NonNull TextView tvFloat, @NonNull TextView tvFloatMsg, @NonNull BLTextView tvFloatState,
      @NonNull TextView tvNotification, @NonNull TextView tvNotificationMsg,
      @NonNull BLTextView tvNotificationState, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneMsg, @NonNull BLTextView tvPhoneState, @NonNull TextView tvSystem,
      @NonNull TextView tvSystemMsg, @NonNull BLTextView tvSystemState) {
    this.rootView = rootView;
    this.clAutoStart = clAutoStart;
    this.clDialog = clDialog;
    this.clFloat = clFloat;
    this.clNotification = clNotification;
    this.clPhone = clPhone;
    this.clSystem = clSystem;
    this.ivClose = ivClose;
    this.ivClose1 = ivClose1;
    this.llContent = llContent;
    this.nextButton = nextButton;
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
   * Returns the same view passed to bind, typed as RelativeLayout to match the cast bind performs.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. The root's layout attributes then get no parent to
   * build layout params from, and the caller must add the root to a container itself.
   */
  @NonNull
  public static DialogCallshowPermissionCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and then adds the root by hand. Parent is only used
   * to build the root's layout params, and bind receives the inflated root rather than the parent
   * that inflating with attach true would return.
   */
  @NonNull
  public static DialogCallshowPermissionCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_callshow_permission_check, parent, false);
    // Passing true with a null parent ends in a NullPointerException from addView, so callers that
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path runs through bind, so a layout lacking any expected id fails here with
    // that id's name.
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so the bound views may sit at any depth.
   * The root itself must be a RelativeLayout, or the cast before construction throws
   * ClassCastException.
   */
  @NonNull
  public static DialogCallshowPermissionCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed check breaks out of this labelled block, skipping the return, with id still holding
    // the id just searched. For example, if cl_float is absent, cl_auto_start and cl_dialog are
    // found first and id is left as R.id.cl_float. The order is fixed, so when several views are
    // missing only the first one is reported.
    missingId: {
      id = R.id.cl_auto_start;
      ConstraintLayout clAutoStart = rootView.findViewById(id);
      if (clAutoStart == null) {
        break missingId;
      }

      id = R.id.cl_dialog;
      RoundConstraintLayout clDialog = rootView.findViewById(id);
      if (clDialog == null) {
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

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_close1;
      ImageView ivClose1 = rootView.findViewById(id);
      if (ivClose1 == null) {
        break missingId;
      }

      id = R.id.ll_content;
      BLLinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.next;
      BLTextView nextButton = rootView.findViewById(id);
      if (nextButton == null) {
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
      BLTextView tvAutoStartState = rootView.findViewById(id);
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
      BLTextView tvFloatState = rootView.findViewById(id);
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
      BLTextView tvNotificationState = rootView.findViewById(id);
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
      BLTextView tvPhoneState = rootView.findViewById(id);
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
      BLTextView tvSystemState = rootView.findViewById(id);
      if (tvSystemState == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded, so every argument meets the
      // constructor's non-null annotations.
      return new DialogCallshowPermissionCheckBinding((RelativeLayout) rootView, clAutoStart,
          clDialog, clFloat, clNotification, clPhone, clSystem, ivClose, ivClose1, llContent,
          nextButton, tvAutoStart, tvAutoStartMsg, tvAutoStartState, tvFloat, tvFloatMsg,
          tvFloatState, tvNotification, tvNotificationMsg, tvNotificationState, tvPhone,
          tvPhoneMsg, tvPhoneState, tvSystem, tvSystemMsg, tvSystemState);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, such as one
    // ending in id/cl_float. It throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the text StringDecoder.decode returns for a fixed input, followed by that
    // resource name.
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

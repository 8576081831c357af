/*
 * Binds R.layout.dialog_setup_step, whose root is a ConstraintLayout, to an object with one final
 * field per view that the code needs. inflate creates the tree, then bind finds sixteen children
 * by id in a fixed order and passes them all to the private constructor. bind throws at the first
 * id it cannot find and reports that id's resource name. Callers therefore get either a fully
 * populated binding or an exception, never a partial one.
 */
package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.wk.theme.R;
import com.wk.wallpaper.view.RoundConstraintLayout;

import unnamed.StringDecoder;

public final class DialogSetupStepBinding implements ViewBinding {
  /**
   * The dialog's root view, returned by getRoot; unlike the child fields, it has no public field
   * of its own.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RoundConstraintLayout bgClLayout;

  @NonNull
  public final ImageView ipIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivClose1;

  @NonNull
  public final BLRelativeLayout rlItemShortcut;

  @NonNull
  public final BLRelativeLayout rlItemWidget;

  @NonNull
  public final BLRelativeLayout rlItemWp;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final BLTextView tvNum1;

  @NonNull
  public final BLTextView tvNum2;

  @NonNull
  public final BLTextView tvNum3;

  @NonNull
  public final BLTextView tvSettingShortcut;

  @NonNull
  public final BLTextView tvSettingWidget;

  @NonNull
  public final BLTextView tvSettingWp;

  /**
   * Private, so bind is the only source of instances, and it guarantees that all sixteen children
   * were found.
   */
  private DialogSetupStepBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RoundConstraintLayout bgClLayout, @NonNull ImageView ipIcon,
      @NonNull ImageView ivClose, @NonNull ImageView ivClose1,
      @NonNull BLRelativeLayout rlItemShortcut, @NonNull BLRelativeLayout rlItemWidget,
      @NonNull BLRelativeLayout rlItemWp, @NonNull Space space, @NonNull TextView textView18,
      @NonNull TextView textView19, @NonNull BLTextView tvNum1, @NonNull BLTextView tvNum2,
      @NonNull BLTextView tvNum3, @NonNull BLTextView tvSettingShortcut,
      @NonNull BLTextView tvSettingWidget, @NonNull BLTextView tvSettingWp) {
    this.rootLayout = rootLayout;
    this.bgClLayout = bgClLayout;
    this.ipIcon = ipIcon;
    this.ivClose = ivClose;
    this.ivClose1 = ivClose1;
    this.rlItemShortcut = rlItemShortcut;
    this.rlItemWidget = rlItemWidget;
    this.rlItemWp = rlItemWp;
    this.space = space;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvSettingShortcut = tvSettingShortcut;
    this.tvSettingWidget = tvSettingWidget;
    this.tvSettingWp = tvSettingWp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Produces a tree without a parent; it is not attached, and its root gets no LayoutParams from a
   * container.
   */
  @NonNull
  public static DialogSetupStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetupStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but attachToRoot false lets the inflater build the root's LayoutParams
    // from that parent while deferring attachment to the explicit check below.
    View root = inflater.inflate(R.layout.dialog_setup_step, parent, false);
    // When this flag is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast at the return throws ClassCastException; the
   * children may sit anywhere below it, since findViewById searches the whole subtree.
   */
  @NonNull
  public static DialogSetupStepBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a failed check it names the view that could not be
    // found.
    int id;
    // Any failed check breaks here and skips the return, leading to the error path after the
    // block.
    missingId: {
      id = R.id.bg_cl_layout;
      // findViewById is generic, so the result is cast to the declared type on assignment; a view
      // of another class under bg_cl_layout throws ClassCastException instead of failing the null
      // check.
      RoundConstraintLayout bgClLayout = rootView.findViewById(id);
      if (bgClLayout == null) {
        break missingId;
      }

      id = R.id.ip_icon;
      ImageView ipIcon = rootView.findViewById(id);
      if (ipIcon == null) {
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

      id = R.id.rl_item_shortcut;
      BLRelativeLayout rlItemShortcut = rootView.findViewById(id);
      if (rlItemShortcut == null) {
        break missingId;
      }

      id = R.id.rl_item_widget;
      BLRelativeLayout rlItemWidget = rootView.findViewById(id);
      if (rlItemWidget == null) {
        break missingId;
      }

      id = R.id.rl_item_wp;
      BLRelativeLayout rlItemWp = rootView.findViewById(id);
      if (rlItemWp == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = rootView.findViewById(id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.tv_num_1;
      BLTextView tvNum1 = rootView.findViewById(id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tv_num_2;
      BLTextView tvNum2 = rootView.findViewById(id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tv_num_3;
      BLTextView tvNum3 = rootView.findViewById(id);
      if (tvNum3 == null) {
        break missingId;
      }

      id = R.id.tv_setting_shortcut;
      BLTextView tvSettingShortcut = rootView.findViewById(id);
      if (tvSettingShortcut == null) {
        break missingId;
      }

      id = R.id.tv_setting_widget;
      BLTextView tvSettingWidget = rootView.findViewById(id);
      if (tvSettingWidget == null) {
        break missingId;
      }

      id = R.id.tv_setting_wp;
      BLTextView tvSettingWp = rootView.findViewById(id);
      if (tvSettingWp == null) {
        break missingId;
      }

      // Reached only after all sixteen checks pass; the argument order must match the
      // constructor's parameter order, since several parameters share a type and a swap would
      // still compile.
      return new DialogSetupStepBinding((ConstraintLayout) rootView, bgClLayout, ipIcon, ivClose,
          ivClose1, rlItemShortcut, rlItemWidget, rlItemWp, space, textView18, textView19, tvNum1,
          tvNum2, tvNum3, tvSettingShortcut, tvSettingWidget, tvSettingWp);
    }
    // Example: if tv_num_2 is absent, id still holds R.id.tv_num_2, and that entry's resource name
    // is what gets reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the prefix returned by StringDecoder.decode followed by the resource name;
    // the unchecked exception reaches whoever called bind or inflate.
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

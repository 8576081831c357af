/*
 * Binds the dialog_shortcut_permission layout, a RelativeLayout root that holds a
 * RoundConstraintLayout, three ImageViews and three TextViews. inflate creates the tree and
 * delegates to bind. bind looks up the seven children by id in a fixed order and only then calls
 * the private constructor, so every field of a returned binding is set. If the layout lacks one of
 * these ids, bind fails with a NullPointerException naming the first absent id, instead of failing
 * later where the view is used.
 */
package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.theme.R;
import com.wk.wallpaper.view.RoundConstraintLayout;

import unnamed.StringDecoder;

public final class DialogShortcutPermissionBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * findViewById's generic result is assigned to RoundConstraintLayout, so the view under
   * cl_dialog must be that type or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final RoundConstraintLayout clDialog;

  @NonNull
  public final ImageView ivClose1;

  @NonNull
  public final ImageView ivClose2;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogShortcutPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundConstraintLayout clDialog, @NonNull ImageView ivClose1,
      @NonNull ImageView ivClose2, @NonNull ImageView ivTopBg, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clDialog = clDialog;
    this.ivClose1 = ivClose1;
    this.ivClose2 = ivClose2;
    this.ivTopBg = ivTopBg;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShortcutPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShortcutPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_shortcut_permission, parent, false);
    // The inflater above is always told not to attach, so this is the only place the root joins
    // parent, and parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShortcutPermissionBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its resource name.
    int id;
    // The lookups run top to bottom and the first break leaves the block. For example, if both
    // iv_close1 and tv_title are absent, only iv_close1 is reported.
    missingId: {
      id = R.id.cl_dialog;
      RoundConstraintLayout clDialog = rootView.findViewById(id);
      if (clDialog == null) {
        break missingId;
      }

      id = R.id.iv_close1;
      ImageView ivClose1 = rootView.findViewById(id);
      if (ivClose1 == null) {
        break missingId;
      }

      id = R.id.iv_close2;
      ImageView ivClose2 = rootView.findViewById(id);
      if (ivClose2 == null) {
        break missingId;
      }

      id = R.id.iv_topBg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout for this cast to succeed.
      return new DialogShortcutPermissionBinding((RelativeLayout) rootView, clDialog, ivClose1,
          ivClose2, ivTopBg, tvCancel, tvConfirm, tvTitle);
    }
    // id is the value set just before the failed lookup, so the name describes exactly the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

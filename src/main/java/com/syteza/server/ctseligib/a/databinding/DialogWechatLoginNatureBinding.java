/*
 * Binds the dialog_wechat_login_nature layout, whose root is itself a BL-prefixed
 * ConstraintLayout, to typed fields such as the checkbox, avatar image and privacy text views.
 * Both inflate overloads create the tree and forward its root to bind. bind resolves eleven ids in
 * field order and either constructs the binding or throws on the first id it cannot find.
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

public final class DialogWechatLoginNatureBinding implements ViewBinding {
  /**
   * Typed as the concrete BLConstraintLayout, so getRoot hands callers that type without a cast.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ipIcon;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BLLinearLayout llLogin;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvProtocol;

  private DialogWechatLoginNatureBinding(@NonNull BLConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull ImageView image, @NonNull ImageView ipIcon,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivClose, @NonNull BLLinearLayout llLogin,
      @NonNull LinearLayout llPrivacy, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView tvPrivacy, @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.image = image;
    this.ipIcon = ipIcon;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.llLogin = llLogin;
    this.llPrivacy = llPrivacy;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.tvPrivacy = tvPrivacy;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatLoginNatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are ignored until the view is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWechatLoginNatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so that root is the layout's own top view rather than the parent.
    // The parent argument still shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_wechat_login_nature, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent = true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWechatLoginNatureBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // Each lookup that returns null jumps past the return to the error path, with id holding the
    // failed id. findViewById also checks rootView itself and every nested child, so views inside
    // ll_privacy are found as well.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ip_icon;
      ImageView ipIcon = rootView.findViewById(id);
      if (ipIcon == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_login;
      BLLinearLayout llLogin = rootView.findViewById(id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = rootView.findViewById(id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      // Only reached with all eleven views present. The cast throws ClassCastException if the root
      // is not a BLConstraintLayout.
      return new DialogWechatLoginNatureBinding((BLConstraintLayout) rootView, checkbox, image,
          ipIcon, ivAvatar, ivClose, llLogin, llPrivacy, textView5, textView6, tvPrivacy,
          tvProtocol);
    }
    // getResourceName converts the stored id into its package:type/entry name, giving the
    // exception a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

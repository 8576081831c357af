/*
 * Exposes the views of the dialog_vip_or_ad_bottom_nature layout as twelve final fields beside a
 * ConstraintLayout root. Data flows one way: inflate builds the tree, bind resolves each required
 * id under the root, and the private constructor stores the results. bind stops at the first id it
 * cannot find and throws, so a caller either gets a fully populated binding or an exception naming
 * the missing view.
 */
package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syteza.server.ctseligib.a.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;

public final class DialogVipOrAdBottomNatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ipIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivClose1;

  @NonNull
  public final ImageView ivIp;

  @NonNull
  public final BLLinearLayout llAd;

  @NonNull
  public final BLLinearLayout llConfirmVip;

  @NonNull
  public final BLConstraintLayout roundLayout;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvConfirmVip;

  /**
   * Private, so bind is the only way to build an instance. It keeps the references exactly as
   * found and does no further checking.
   */
  private DialogVipOrAdBottomNatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ipIcon, @NonNull ImageView ivClose,
      @NonNull ImageView ivClose1, @NonNull ImageView ivIp, @NonNull BLLinearLayout llAd,
      @NonNull BLLinearLayout llConfirmVip, @NonNull BLConstraintLayout roundLayout,
      @NonNull TextView textView18, @NonNull TextView textView19, @NonNull TextView tvAd,
      @NonNull TextView tvConfirmVip) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ipIcon = ipIcon;
    this.ivClose = ivClose;
    this.ivClose1 = ivClose1;
    this.ivIp = ivIp;
    this.llAd = llAd;
    this.llConfirmVip = llConfirmVip;
    this.roundLayout = roundLayout;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.tvAd = tvAd;
    this.tvConfirmVip = tvConfirmVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipOrAdBottomNatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root's own layout_ sizes are therefore
    // not applied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipOrAdBottomNatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind expects.
    // With true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_vip_or_ad_bottom_nature, parent, false);
    if (attachToParent) {
      // attachToParent = true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipOrAdBottomNatureBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // The order of lookups follows the field order. If, say, the first four views exist but iv_ip
    // does not, the break leaves id at R.id.iv_ip and the message reports iv_ip. Later ids are not
    // checked.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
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

      id = R.id.iv_ip;
      ImageView ivIp = rootView.findViewById(id);
      if (ivIp == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      BLLinearLayout llAd = rootView.findViewById(id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.ll_confirm_vip;
      BLLinearLayout llConfirmVip = rootView.findViewById(id);
      if (llConfirmVip == null) {
        break missingId;
      }

      id = R.id.round_layout;
      BLConstraintLayout roundLayout = rootView.findViewById(id);
      if (roundLayout == null) {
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

      id = R.id.tv_ad;
      TextView tvAd = rootView.findViewById(id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_confirm_vip;
      TextView tvConfirmVip = rootView.findViewById(id);
      if (tvConfirmVip == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogVipOrAdBottomNatureBinding((ConstraintLayout) rootView, frameLayout, ipIcon,
          ivClose, ivClose1, ivIp, llAd, llConfirmVip, roundLayout, textView18, textView19, tvAd,
          tvConfirmVip);
    }
    // Reached only by a break. getResourceName expands the integer id to its package:type/entry
    // name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException keeps the @NonNull promise of bind: no half-bound instance is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

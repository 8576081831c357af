/*
 * Binds the dialog_vip_or_ad_bottom layout to typed references for ten child views under a
 * RelativeLayout root. inflate creates the tree and passes it to bind. bind searches rootView and
 * its descendants for each id in turn and builds an instance whose fields never change. The first
 * id with no match ends the search, and bind throws a NullPointerException naming it, so a
 * partially bound instance never exists.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;

import unnamed.StringDecoder;

/**
 * A view binding class for the layout com.wk.wallpaper.R.layout.dialog_vip_or_ad_bottom.
 */
public final class DialogVipOrAdBottomBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot with the RelativeLayout type instead of plain View.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ipIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivClose1;

  @NonNull
  public final LinearLayout llAd;

  @NonNull
  public final LinearLayout llConfirmVip;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvConfirmVip;

  private DialogVipOrAdBottomBinding(@NonNull RelativeLayout root,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ipIcon, @NonNull ImageView ivClose,
      @NonNull ImageView ivClose1, @NonNull LinearLayout llAd,
      @NonNull LinearLayout llConfirmVip, @NonNull TextView textView18,
      @NonNull TextView textView19, @NonNull TextView tvAd, @NonNull TextView tvConfirmVip) {
    this.root = root;
    this.frameLayout = frameLayout;
    this.ipIcon = ipIcon;
    this.ivClose = ivClose;
    this.ivClose1 = ivClose1;
    this.llAd = llAd;
    this.llConfirmVip = llConfirmVip;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.tvAd = tvAd;
    this.tvConfirmVip = tvConfirmVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogVipOrAdBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container can produce layout params for the root, so the root's
    // layout_ attributes from XML go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipOrAdBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout's own root, which bind casts,
    // instead of parent, while parent still supplies layout params. The manual addView that
    // follows requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_vip_or_ad_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipOrAdBottomBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Each lookup assigns id first, so leaving this block by break leaves id at the failing view.
    // For example, with both ll_ad and tv_ad missing, only ll_ad is reported, because it is
    // checked earlier.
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

      id = R.id.ll_ad;
      LinearLayout llAd = rootView.findViewById(id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.ll_confirm_vip;
      LinearLayout llConfirmVip = rootView.findViewById(id);
      if (llConfirmVip == null) {
        break missingId;
      }

      // findViewById also matches rootView itself, so an id on the root would satisfy this and the
      // other lookups.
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

      // Reached only when all ten views were found. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new DialogVipOrAdBottomBinding((RelativeLayout) rootView, frameLayout, ipIcon, ivClose,
          ivClose1, llAd, llConfirmVip, textView18, textView19, tvAd, tvConfirmVip);
    }
    // getResourceName yields the package-qualified form, such as com.wk.wallpaper:id/ip_icon,
    // which is appended to the decoded fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

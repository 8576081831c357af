/*
 * Binds the five child views of the activity_charge_list layout to typed fields. Both inflate
 * methods pass through bind. bind checks each id in turn and constructs the binding only when none
 * is missing; otherwise it throws with the name of the first missing view.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;
import com.wk.wallpaper.view.RoundConstraintLayout;

import unnamed.StringDecoder;

public final class ActivityChargeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ipIcon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RoundConstraintLayout roundConstraintLayout3;

  private ActivityChargeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ImageView ipIcon, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull RoundConstraintLayout roundConstraintLayout3) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ipIcon = ipIcon;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.roundConstraintLayout3 = roundConstraintLayout3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so bind receives the layout root rather than the parent. Attaching
    // happens below when requested, and it then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_charge_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeListBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its id first, so leaving the block early keeps the id of the first
    // missing view. If fl_content is absent, for example, no other id is checked.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ip_icon;
      ImageView ipIcon = rootView.findViewById(id);
      if (ipIcon == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.roundConstraintLayout3;
      RoundConstraintLayout roundConstraintLayout3 = rootView.findViewById(id);
      if (roundConstraintLayout3 == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root must be a ConstraintLayout or the
      // cast throws.
      return new ActivityChargeListBinding((ConstraintLayout) rootView, flContent, ipIcon, ivBack,
          ivBg, roundConstraintLayout3);
    }
    // Resolves the id to its full package:type/entry name for the exception message, which is
    // built from StringDecoder.decode plus this name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

/*
 * Binds the views of the activity_aboutus layout to typed final fields so callers can reach them
 * without looking them up. inflate builds the view tree and passes its root to bind. bind looks up
 * each required child by id and hands them all to the private constructor, so a binding only
 * exists once every lookup has succeeded. The root must be a ConstraintLayout, and it is exposed
 * both through getRoot and as clCurrent.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;
import com.xiang.yun.component.views.RoundImageView;

import unnamed.StringDecoder;

/**
 * Every field is final and set once in the constructor, so an instance always points at the views
 * of the single tree it was bound from.
 */
public final class ActivityAboutusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityAboutusDeviceId;

  @NonNull
  public final RoundImageView activityAboutusLogo;

  @NonNull
  public final TextView activityAboutusTitle;

  @NonNull
  public final TextView activityAboutusVersion;

  @NonNull
  public final TextView activityInfoTitle;

  @NonNull
  public final Button btnXmoss;

  /**
   * This is not looked up by id. bind casts the root view itself, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout clCurrent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final RelativeLayout rlGreement;

  @NonNull
  public final RelativeLayout rlLaunchSetting;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final RelativeLayout rlStatement;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final TextView tvTitle;

  private ActivityAboutusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityAboutusDeviceId, @NonNull RoundImageView activityAboutusLogo,
      @NonNull TextView activityAboutusTitle, @NonNull TextView activityAboutusVersion,
      @NonNull TextView activityInfoTitle, @NonNull Button btnXmoss,
      @NonNull ConstraintLayout clCurrent, @NonNull ImageView ivBack,
      @NonNull LinearLayout llLogo, @NonNull RelativeLayout rlGreement,
      @NonNull RelativeLayout rlLaunchSetting, @NonNull RelativeLayout rlPrivacy,
      @NonNull RelativeLayout rlSetting, @NonNull RelativeLayout rlStatement,
      @NonNull TextView tvBottom, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.activityAboutusDeviceId = activityAboutusDeviceId;
    this.activityAboutusLogo = activityAboutusLogo;
    this.activityAboutusTitle = activityAboutusTitle;
    this.activityAboutusVersion = activityAboutusVersion;
    this.activityInfoTitle = activityInfoTitle;
    this.btnXmoss = btnXmoss;
    this.clCurrent = clCurrent;
    this.ivBack = ivBack;
    this.llLogo = llLogo;
    this.rlGreement = rlGreement;
    this.rlLaunchSetting = rlLaunchSetting;
    this.rlPrivacy = rlPrivacy;
    this.rlSetting = rlSetting;
    this.rlStatement = rlStatement;
    this.tvBottom = tvBottom;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout root gets no layout params from a parent, so its layout_*
    // attributes meant for a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root rather than the parent, and
    // that root is the view bind needs. Passing parent still lets the root's layout params be
    // generated from it.
    View root = inflater.inflate(R.layout.activity_aboutus, parent, false);
    // The view is attached here rather than by the inflater. parent is dereferenced only on this
    // branch, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.activity_aboutus_device_id;
      // findViewById searches the root and its descendants. A null result means no view in the
      // tree has this id, and the lookups after it are skipped.
      TextView activityAboutusDeviceId = rootView.findViewById(id);
      if (activityAboutusDeviceId == null) {
        break missingId;
      }

      id = R.id.activity_aboutus_logo;
      RoundImageView activityAboutusLogo = rootView.findViewById(id);
      if (activityAboutusLogo == null) {
        break missingId;
      }

      id = R.id.activity_aboutus_title;
      TextView activityAboutusTitle = rootView.findViewById(id);
      if (activityAboutusTitle == null) {
        break missingId;
      }

      id = R.id.activity_aboutus_version;
      TextView activityAboutusVersion = rootView.findViewById(id);
      if (activityAboutusVersion == null) {
        break missingId;
      }

      id = R.id.activity_info_title;
      TextView activityInfoTitle = rootView.findViewById(id);
      if (activityInfoTitle == null) {
        break missingId;
      }

      id = R.id.btn_xmoss;
      Button btnXmoss = rootView.findViewById(id);
      if (btnXmoss == null) {
        break missingId;
      }

      // The root itself is used instead of a lookup, so this step cannot hit the missing-view
      // path. A root that is not a ConstraintLayout throws ClassCastException here rather than the
      // NullPointerException below.
      ConstraintLayout clCurrent = (ConstraintLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_logo;
      LinearLayout llLogo = rootView.findViewById(id);
      if (llLogo == null) {
        break missingId;
      }

      id = R.id.rl_greement;
      RelativeLayout rlGreement = rootView.findViewById(id);
      if (rlGreement == null) {
        break missingId;
      }

      id = R.id.rl_launchSetting;
      RelativeLayout rlLaunchSetting = rootView.findViewById(id);
      if (rlLaunchSetting == null) {
        break missingId;
      }

      id = R.id.rl_privacy;
      RelativeLayout rlPrivacy = rootView.findViewById(id);
      if (rlPrivacy == null) {
        break missingId;
      }

      id = R.id.rl_setting;
      RelativeLayout rlSetting = rootView.findViewById(id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.rl_statement;
      RelativeLayout rlStatement = rootView.findViewById(id);
      if (rlStatement == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all fifteen lookups returned a view. The root is passed twice,
      // once as rootView and once as clCurrent.
      return new ActivityAboutusBinding((ConstraintLayout) rootView, activityAboutusDeviceId,
          activityAboutusLogo, activityAboutusTitle, activityAboutusVersion, activityInfoTitle,
          btnXmoss, clCurrent, ivBack, llLogo, rlGreement, rlLaunchSetting, rlPrivacy, rlSetting,
          rlStatement, tvBottom, tvTitle);
    }
    // id still holds the last id tried, which is the one that failed. For a missing iv_back,
    // getResourceName gives a name of the form package:id/iv_back, which is appended to the text
    // returned by StringDecoder.decode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

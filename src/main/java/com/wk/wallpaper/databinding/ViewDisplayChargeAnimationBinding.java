/*
 * Binds the views of the charge-animation display layout to typed fields, so callers reach sixteen
 * child views without their own lookups. Either inflate overload reads the layout resource and
 * passes the root to bind. bind looks up each child by id in a fixed order and builds the binding
 * only when every one is found. The first absent view stops the lookups and raises a
 * NullPointerException naming its resource. Every field is final and set once in the private
 * constructor.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.wk.wallpaper.R;

import unnamed.StringDecoder;

public final class ViewDisplayChargeAnimationBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, unlike the child fields, which are public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkboxAnim;

  @NonNull
  public final CheckBox checkboxMute;

  @NonNull
  public final ConstraintLayout dynamicLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final ImageView staticIcon;

  @NonNull
  public final BLLinearLayout settingLayout;

  @NonNull
  public final LinearLayout switchAnimLayout;

  @NonNull
  public final LinearLayout switchMuteLayout;

  @NonNull
  public final ImageView loadingView;

  @NonNull
  public final BLTextView changeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final BLTextView percentText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final FrameLayout videoParent;

  /**
   * Private so that instances come only from bind, which has already confirmed that every argument
   * was found.
   */
  private ViewDisplayChargeAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkboxAnim, @NonNull CheckBox checkboxMute,
      @NonNull ConstraintLayout dynamicLayout, @NonNull ImageView closeIcon,
      @NonNull ImageView coverImage, @NonNull ImageView settingIcon, @NonNull ImageView staticIcon,
      @NonNull BLLinearLayout settingLayout, @NonNull LinearLayout switchAnimLayout,
      @NonNull LinearLayout switchMuteLayout, @NonNull ImageView loadingView,
      @NonNull BLTextView changeText, @NonNull TextView dateText, @NonNull BLTextView percentText,
      @NonNull TextView timeText, @NonNull FrameLayout videoParent) {
    this.rootView = rootView;
    this.checkboxAnim = checkboxAnim;
    this.checkboxMute = checkboxMute;
    this.dynamicLayout = dynamicLayout;
    this.closeIcon = closeIcon;
    this.coverImage = coverImage;
    this.settingIcon = settingIcon;
    this.staticIcon = staticIcon;
    this.settingLayout = settingLayout;
    this.switchAnimLayout = switchAnimLayout;
    this.switchMuteLayout = switchMuteLayout;
    this.loadingView = loadingView;
    this.changeText = changeText;
    this.dateText = dateText;
    this.percentText = percentText;
    this.timeText = timeText;
    this.videoParent = videoParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDisplayChargeAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: no layout params come from a parent and nothing is attached, so the
    // caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDisplayChargeAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the inflater returns the
    // layout root rather than parent. Passing parent still lets the root take layout params
    // generated by that parent.
    View root = inflater.inflate(R.layout.view_display_charge_animation, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView, so that
    // combination requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDisplayChargeAnimationBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    // Any lookup that finds nothing breaks out of this labelled block, and only its last statement
    // returns, so code after the block runs with id holding the missing view's id. Example: if
    // tv_date is absent, the twelve views before it are found, id is set to R.id.tv_date and the
    // block exits at that check.
    missingId: {
      id = R.id.checkbox_anim;
      CheckBox checkboxAnim = rootView.findViewById(id);
      if (checkboxAnim == null) {
        break missingId;
      }

      id = R.id.checkbox_mute;
      CheckBox checkboxMute = rootView.findViewById(id);
      if (checkboxMute == null) {
        break missingId;
      }

      id = R.id.cl_dynamic;
      ConstraintLayout dynamicLayout = rootView.findViewById(id);
      if (dynamicLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_cover_image;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView settingIcon = rootView.findViewById(id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.iv_static;
      ImageView staticIcon = rootView.findViewById(id);
      if (staticIcon == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      // findViewById's result is cast to the declared variable type, so a view with this id that
      // is not a BLLinearLayout fails with ClassCastException rather than a break.
      BLLinearLayout settingLayout = rootView.findViewById(id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.ll_switch_anim;
      LinearLayout switchAnimLayout = rootView.findViewById(id);
      if (switchAnimLayout == null) {
        break missingId;
      }

      id = R.id.ll_switch_mute;
      LinearLayout switchMuteLayout = rootView.findViewById(id);
      if (switchMuteLayout == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ImageView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_change;
      BLTextView changeText = rootView.findViewById(id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      BLTextView percentText = rootView.findViewById(id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.view_video_item_video_parent;
      FrameLayout videoParent = rootView.findViewById(id);
      if (videoParent == null) {
        break missingId;
      }

      // The layout root itself must be a ConstraintLayout; any other root throws
      // ClassCastException here even when all children are present.
      return new ViewDisplayChargeAnimationBinding((ConstraintLayout) rootView, checkboxAnim,
          checkboxMute, dynamicLayout, closeIcon, coverImage, settingIcon, staticIcon,
          settingLayout, switchAnimLayout, switchMuteLayout, loadingView, changeText, dateText,
          percentText, timeText, videoParent);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed directly by the resource name, with no separator
    // added here.
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

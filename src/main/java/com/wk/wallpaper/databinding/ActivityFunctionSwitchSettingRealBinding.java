/*
 * Binds the view tree of the activity_function_switch_setting_real layout to typed fields, so
 * callers reach its checkboxes, containers, images and text views without repeated lookups.
 * Callers start with an inflate method, which inflates the layout and hands the root to bind, or
 * they call bind directly on a root they already hold. bind looks up every required id in a fixed
 * order and stops at the first one that is absent, throwing with that id's resource name. Only
 * when all 36 children are found does it call the private constructor. The resulting object keeps
 * the root and every child as final references and exposes the root through getRoot.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;

import unnamed.StringDecoder;

/**
 * Holds one reference per required child view plus the root. Instances come only from bind, so
 * every field is non-null once an instance exists.
 */
public final class ActivityFunctionSwitchSettingRealBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of seven checkboxes, each bound in bind from its matching cb_ id; the field names are
   * those ids in camel case, for example cb_charge_voice becomes cbChargeVoice.
   */
  @NonNull
  public final CheckBox cbCharge;

  @NonNull
  public final CheckBox cbChargeVoice;

  @NonNull
  public final CheckBox cbCheckDefault;

  @NonNull
  public final CheckBox cbHousehold;

  @NonNull
  public final CheckBox cbLocalPush;

  @NonNull
  public final CheckBox cbLockscreenVoice;

  @NonNull
  public final CheckBox cbWallpaperVoice;

  /**
   * ConstraintLayout containers: clInitialization comes from cl_initialization, while the
   * constraintLayoutN fields use their layout ids unchanged.
   */
  @NonNull
  public final ConstraintLayout clInitialization;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  /**
   * Image views; the numbered names are the layout ids as written, and ivBack is bound from
   * iv_back.
   */
  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * RelativeLayout rows bound from rl_default, rl_local_push and rl_lockscreen_voice.
   */
  @NonNull
  public final RelativeLayout rlDefault;

  @NonNull
  public final RelativeLayout rlLocalPush;

  @NonNull
  public final RelativeLayout rlLockscreenVoice;

  /**
   * Text views: the numbered ones keep their layout ids, and the tv_ ones are converted to camel
   * case.
   */
  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvChargeVoice;

  @NonNull
  public final TextView tvHousehold;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWallpaperVoice;

  /**
   * These three are typed as plain View, so bind stores them without a cast and callers get only
   * View methods.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Private, so bind, after all its null checks, is the only caller. Arguments follow the same
   * order as the fields and as the lookups in bind.
   */
  private ActivityFunctionSwitchSettingRealBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbCharge, @NonNull CheckBox cbChargeVoice, @NonNull CheckBox cbCheckDefault,
      @NonNull CheckBox cbHousehold, @NonNull CheckBox cbLocalPush,
      @NonNull CheckBox cbLockscreenVoice, @NonNull CheckBox cbWallpaperVoice,
      @NonNull ConstraintLayout clInitialization, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ImageView imageView17, @NonNull ImageView imageView18, @NonNull ImageView imageView28,
      @NonNull ImageView imageView7, @NonNull ImageView imageView8, @NonNull ImageView ivBack,
      @NonNull LinearLayout linearLayout3, @NonNull RelativeLayout rlDefault,
      @NonNull RelativeLayout rlLocalPush, @NonNull RelativeLayout rlLockscreenVoice,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView16,
      @NonNull TextView textView17, @NonNull TextView textView28, @NonNull TextView textView6,
      @NonNull TextView textView8, @NonNull TextView tvCharge, @NonNull TextView tvChargeVoice,
      @NonNull TextView tvHousehold, @NonNull TextView tvTitle, @NonNull TextView tvWallpaperVoice,
      @NonNull View view3, @NonNull View view4, @NonNull View view5) {
    this.rootView = rootView;
    this.cbCharge = cbCharge;
    this.cbChargeVoice = cbChargeVoice;
    this.cbCheckDefault = cbCheckDefault;
    this.cbHousehold = cbHousehold;
    this.cbLocalPush = cbLocalPush;
    this.cbLockscreenVoice = cbLockscreenVoice;
    this.cbWallpaperVoice = cbWallpaperVoice;
    this.clInitialization = clInitialization;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.imageView28 = imageView28;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.ivBack = ivBack;
    this.linearLayout3 = linearLayout3;
    this.rlDefault = rlDefault;
    this.rlLocalPush = rlLocalPush;
    this.rlLockscreenVoice = rlLockscreenVoice;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView28 = textView28;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.tvCharge = tvCharge;
    this.tvChargeVoice = tvChargeVoice;
    this.tvHousehold = tvHousehold;
    this.tvTitle = tvTitle;
    this.tvWallpaperVoice = tvWallpaperVoice;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  /**
   * Satisfies ViewBinding by returning the root as a ConstraintLayout; the cast in bind is what
   * makes that type hold.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent. The
   * caller must still add getRoot to a view tree or set it as content.
   */
  @NonNull
  public static ActivityFunctionSwitchSettingRealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, because addView is called on it; a
   * null parent with true throws NullPointerException.
   */
  @NonNull
  public static ActivityFunctionSwitchSettingRealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards. The parent only
    // supplies layout params, and the returned root is the inflated view itself rather than the
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_function_switch_setting_real, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a lookup in bind fails, the view stays added to the
    // parent when the exception propagates.
    return bind(root);
  }

  /**
   * Builds the binding from an existing root. Each child cast throws ClassCastException if its id
   * resolves to a view of another class. The final cast of rootView throws the same way if the
   * root is not a ConstraintLayout, and that cast runs only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityFunctionSwitchSettingRealBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the one that was
    // missing.
    int id;
    // Labelled block: any failed lookup breaks out to the throw below, while success leaves
    // through the return at the end of the block.
    missingId: {
      // findViewById searches the whole subtree, including rootView itself. Because lookups run in
      // this order, when two ids are missing only the earlier one is reported.
      id = R.id.cb_charge;
      CheckBox cbCharge = (CheckBox) rootView.findViewById(id);
      if (cbCharge == null) {
        break missingId;
      }

      id = R.id.cb_charge_voice;
      CheckBox cbChargeVoice = (CheckBox) rootView.findViewById(id);
      if (cbChargeVoice == null) {
        break missingId;
      }

      id = R.id.cb_check_default;
      CheckBox cbCheckDefault = (CheckBox) rootView.findViewById(id);
      if (cbCheckDefault == null) {
        break missingId;
      }

      id = R.id.cb_household;
      CheckBox cbHousehold = (CheckBox) rootView.findViewById(id);
      if (cbHousehold == null) {
        break missingId;
      }

      id = R.id.cb_local_push;
      CheckBox cbLocalPush = (CheckBox) rootView.findViewById(id);
      if (cbLocalPush == null) {
        break missingId;
      }

      id = R.id.cb_lockscreen_voice;
      CheckBox cbLockscreenVoice = (CheckBox) rootView.findViewById(id);
      if (cbLockscreenVoice == null) {
        break missingId;
      }

      id = R.id.cb_wallpaper_voice;
      CheckBox cbWallpaperVoice = (CheckBox) rootView.findViewById(id);
      if (cbWallpaperVoice == null) {
        break missingId;
      }

      id = R.id.cl_initialization;
      ConstraintLayout clInitialization = (ConstraintLayout) rootView.findViewById(id);
      if (clInitialization == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = (ConstraintLayout) rootView.findViewById(id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = (ImageView) rootView.findViewById(id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = (ImageView) rootView.findViewById(id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.imageView28;
      ImageView imageView28 = (ImageView) rootView.findViewById(id);
      if (imageView28 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = (ImageView) rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = (ImageView) rootView.findViewById(id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.rl_default;
      RelativeLayout rlDefault = (RelativeLayout) rootView.findViewById(id);
      if (rlDefault == null) {
        break missingId;
      }

      id = R.id.rl_local_push;
      RelativeLayout rlLocalPush = (RelativeLayout) rootView.findViewById(id);
      if (rlLocalPush == null) {
        break missingId;
      }

      id = R.id.rl_lockscreen_voice;
      RelativeLayout rlLockscreenVoice = (RelativeLayout) rootView.findViewById(id);
      if (rlLockscreenVoice == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = (TextView) rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = (TextView) rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = (TextView) rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = (TextView) rootView.findViewById(id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = (TextView) rootView.findViewById(id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = (TextView) rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = (TextView) rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_charge;
      TextView tvCharge = (TextView) rootView.findViewById(id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tv_charge_voice;
      TextView tvChargeVoice = (TextView) rootView.findViewById(id);
      if (tvChargeVoice == null) {
        break missingId;
      }

      id = R.id.tv_household;
      TextView tvHousehold = (TextView) rootView.findViewById(id);
      if (tvHousehold == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wallpaper_voice;
      TextView tvWallpaperVoice = (TextView) rootView.findViewById(id);
      if (tvWallpaperVoice == null) {
        break missingId;
      }

      id = R.id.view3;
      // No cast is needed here, since findViewById already returns View.
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only when all 36 lookups returned non-null.
      return new ActivityFunctionSwitchSettingRealBinding((ConstraintLayout) rootView, cbCharge,
          cbChargeVoice, cbCheckDefault, cbHousehold, cbLocalPush, cbLockscreenVoice,
          cbWallpaperVoice, clInitialization, constraintLayout2, constraintLayout3, constraintLayout4,
          imageView17, imageView18, imageView28, imageView7, imageView8, ivBack, linearLayout3,
          rlDefault, rlLocalPush, rlLockscreenVoice, textView11, textView12, textView16, textView17,
          textView28, textView6, textView8, tvCharge, tvChargeVoice, tvHousehold, tvTitle,
          tvWallpaperVoice, view3, view4, view5);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded prefix followed by that name. The NullPointerException escapes to
    // whoever called bind or inflate.
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

/*
 * Gives typed access to the views of R.layout.layout_unity_control_item, whose root is a
 * ConstraintLayout. inflate creates the tree and optionally attaches it, then defers to bind. bind
 * resolves 15 children by id in a fixed order and returns an immutable binding only when all are
 * present. Otherwise it reports the first missing id through a NullPointerException.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.wk.wallpaper.R;

import unnamed.StringDecoder;

public final class LayoutUnityControlItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind sets it from the view it was given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout hideLayout;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivItemImg;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llPreview;

  @NonNull
  public final BLLinearLayout llSetting;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final FrameLayout playerParent;

  @NonNull
  public final BLTextView tvBackground;

  @NonNull
  public final BLTextView tvEmoji1;

  @NonNull
  public final BLTextView tvEmoji2;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final BLTextView tvTitlePreview;

  /**
   * Private, so bind, after all 15 lookups succeed, is the only caller. That is why every public
   * field can be marked NonNull.
   */
  private LayoutUnityControlItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout hideLayout, @NonNull ImageView ivGuide, @NonNull ImageView ivItemImg,
      @NonNull ImageView ivPreview, @NonNull ImageView ivVip, @NonNull ImageView ivVoice,
      @NonNull LinearLayout llPreview, @NonNull BLLinearLayout llSetting,
      @NonNull LottieAnimationView loadingView, @NonNull FrameLayout playerParent,
      @NonNull BLTextView tvBackground, @NonNull BLTextView tvEmoji1, @NonNull BLTextView tvEmoji2,
      @NonNull TextView tvPreview, @NonNull BLTextView tvTitlePreview) {
    this.rootView = rootView;
    this.hideLayout = hideLayout;
    this.ivGuide = ivGuide;
    this.ivItemImg = ivItemImg;
    this.ivPreview = ivPreview;
    this.ivVip = ivVip;
    this.ivVoice = ivVoice;
    this.llPreview = llPreview;
    this.llSetting = llSetting;
    this.loadingView = loadingView;
    this.playerParent = playerParent;
    this.tvBackground = tvBackground;
    this.tvEmoji1 = tvEmoji1;
    this.tvEmoji2 = tvEmoji2;
    this.tvPreview = tvPreview;
    this.tvTitlePreview = tvTitlePreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnityControlItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the XML root are not resolved into LayoutParams, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnityControlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only shapes LayoutParams. The optional
    // addView below does the attaching, keeping it to one add.
    View root = inflater.inflate(R.layout.layout_unity_control_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already-inflated root and searches it for each child id in turn. Any absent id ends
   * the search and turns into an exception instead of a partly filled binding.
   */
  @NonNull
  public static LayoutUnityControlItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in 'id'.
    int id;
    missingId: {
      // The order of these lookups fixes which id a failure names. With both ll_setting and
      // tv_preview removed, the block exits at ll_setting and only that name is reported.
      id = R.id.hide_layout;
      LinearLayout hideLayout = rootView.findViewById(id);
      if (hideLayout == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.iv_item_img;
      ImageView ivItemImg = rootView.findViewById(id);
      if (ivItemImg == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = rootView.findViewById(id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ll_preview;
      LinearLayout llPreview = rootView.findViewById(id);
      if (llPreview == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      BLLinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LottieAnimationView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.player_parent;
      FrameLayout playerParent = rootView.findViewById(id);
      if (playerParent == null) {
        break missingId;
      }

      id = R.id.tv_background;
      BLTextView tvBackground = rootView.findViewById(id);
      if (tvBackground == null) {
        break missingId;
      }

      id = R.id.tv_emoji_1;
      BLTextView tvEmoji1 = rootView.findViewById(id);
      if (tvEmoji1 == null) {
        break missingId;
      }

      id = R.id.tv_emoji_2;
      BLTextView tvEmoji2 = rootView.findViewById(id);
      if (tvEmoji2 == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = rootView.findViewById(id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_title_preview;
      BLTextView tvTitlePreview = rootView.findViewById(id);
      if (tvTitlePreview == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups passed. A root of
      // another type therefore fails with ClassCastException only once every child id has been
      // found.
      return new LayoutUnityControlItemBinding((ConstraintLayout) rootView, hideLayout, ivGuide,
          ivItemImg, ivPreview, ivVip, ivVoice, llPreview, llSetting, loadingView, playerParent,
          tvBackground, tvEmoji1, tvEmoji2, tvPreview, tvTitlePreview);
    }
    // Reached only through a break, so id is the id that findViewById could not resolve.
    // getResourceName converts it to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Appends that resource name to a fixed decoded prefix, so the exception states exactly which
    // view id the layout is missing.
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

/*
 * Holds typed references to the thirteen child views of the layout_unity_control_item_gravity
 * layout, so callers reach each view through a field instead of repeated id lookups. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each child by id in a
 * fixed order and builds the holder only when every lookup succeeds. The first missing child ends
 * the search and raises a NullPointerException naming that id. The root must be a
 * ConstraintLayout, or the cast in bind fails.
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

public final class LayoutUnityControlItemGravityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout hideLayout;

  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView vipImage;

  @NonNull
  public final LinearLayout previewLayout;

  @NonNull
  public final BLLinearLayout settingLayout;

  /**
   * Lottie animation view found by R.id.loading_view. Like every public field here, it is final
   * and set once in the constructor, so it stays non-null for the binding's lifetime.
   */
  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final FrameLayout playerParent;

  @NonNull
  public final BLTextView backgroundText;

  @NonNull
  public final BLTextView emojiText;

  @NonNull
  public final TextView previewText;

  @NonNull
  public final BLTextView titleText;

  private LayoutUnityControlItemGravityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout hideLayout, @NonNull ImageView guideImage,
      @NonNull ImageView itemImage, @NonNull ImageView previewImage, @NonNull ImageView vipImage,
      @NonNull LinearLayout previewLayout, @NonNull BLLinearLayout settingLayout,
      @NonNull LottieAnimationView loadingView, @NonNull FrameLayout playerParent,
      @NonNull BLTextView backgroundText, @NonNull BLTextView emojiText,
      @NonNull TextView previewText, @NonNull BLTextView titleText) {
    this.rootView = rootView;
    this.hideLayout = hideLayout;
    this.guideImage = guideImage;
    this.itemImage = itemImage;
    this.previewImage = previewImage;
    this.vipImage = vipImage;
    this.previewLayout = previewLayout;
    this.settingLayout = settingLayout;
    this.loadingView = loadingView;
    this.playerParent = playerParent;
    this.backgroundText = backgroundText;
    this.emojiText = emojiText;
    this.previewText = previewText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnityControlItemGravityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnityControlItemGravityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater create LayoutParams matching
    // the parent's type, and attachment is done on the next line instead. If attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_unity_control_item_gravity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a child id is missing the exception is thrown
    // while the root is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutUnityControlItemGravityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so on failure it names the first missing view in
    // lookup order rather than any later one.
    int id;
    // Any break leaves this labeled block, skipping the return and falling through to the error
    // path below.
    missingId: {
      id = R.id.hide_layout;
      // findViewById searches the root and its descendants. The result is cast to the variable's
      // declared type, so a view of the wrong class under this id raises ClassCastException
      // instead of the missing-id error.
      LinearLayout hideLayout = rootView.findViewById(id);
      if (hideLayout == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView guideImage = rootView.findViewById(id);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.iv_item_img;
      ImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView previewImage = rootView.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView vipImage = rootView.findViewById(id);
      if (vipImage == null) {
        break missingId;
      }

      id = R.id.ll_preview;
      LinearLayout previewLayout = rootView.findViewById(id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      BLLinearLayout settingLayout = rootView.findViewById(id);
      if (settingLayout == null) {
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
      BLTextView backgroundText = rootView.findViewById(id);
      if (backgroundText == null) {
        break missingId;
      }

      id = R.id.tv_emoji_1;
      BLTextView emojiText = rootView.findViewById(id);
      if (emojiText == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView previewText = rootView.findViewById(id);
      if (previewText == null) {
        break missingId;
      }

      id = R.id.tv_title_preview;
      BLTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups are non-null. The cast requires the layout's root
      // to be a ConstraintLayout.
      return new LayoutUnityControlItemGravityBinding((ConstraintLayout) rootView, hideLayout,
          guideImage, itemImage, previewImage, vipImage, previewLayout, settingLayout, loadingView,
          playerParent, backgroundText, emojiText, previewText, titleText);
    }
    // getResourceName gives a "package:type/entry" string. For example, if hide_layout is found
    // but iv_guide is not, id equals R.id.iv_guide and the name ends in ":id/iv_guide".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the decoded prefix with the resource name appended directly, with
    // no separator added here.
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

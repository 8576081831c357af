/*
 * Binds the children of the adapter_theme_item layout to typed fields so callers can reach them
 * without looking them up again. Both inflate overloads inflate the layout and pass the root to
 * bind, and bind can also be called directly on a root that is already inflated. bind looks up
 * five children by id in a fixed order and builds the binding only when every one is found. The
 * first missing child ends the lookups and raises a NullPointerException whose message names that
 * id.
 */
package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wk.theme.R;
import com.xiang.yun.component.views.RatioFrameLayout;
import com.xiang.yun.component.views.RoundImageView;

import unnamed.StringDecoder;

public final class AdapterThemeItemBinding implements ViewBinding {
  /**
   * Root handed back by getRoot. bind casts the incoming view to ConstraintLayout, so the layout
   * root must be that type or the cast throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The children below are final and are assigned once in the constructor, so a binding stays tied
   * to the views it was built from.
   */
  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final RatioFrameLayout ivImageFl;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvDebugMsg;

  @NonNull
  public final TextView tvTitle;

  private AdapterThemeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivImage, @NonNull RatioFrameLayout ivImageFl,
      @NonNull ImageView ivLogo, @NonNull TextView tvDebugMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivImageFl = ivImageFl;
    this.ivLogo = ivLogo;
    this.tvDebugMsg = tvDebugMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent from which to generate layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand means the inflated root, not the parent, reaches
    // bind. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_theme_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterThemeItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so that the error can name it.
    int id;
    // Each step stores the id before its lookup, so after a break, id still holds the child that
    // was not found. For example, if iv_logo is absent, id is R.id.iv_logo, and tv_debug_msg and
    // tv_title are never searched.
    missingId: {
      id = R.id.iv_image;
      RoundImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_image_fl;
      RatioFrameLayout ivImageFl = rootView.findViewById(id);
      if (ivImageFl == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_debug_msg;
      TextView tvDebugMsg = rootView.findViewById(id);
      if (tvDebugMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterThemeItemBinding((ConstraintLayout) rootView, ivImage, ivImageFl, ivLogo,
          tvDebugMsg, tvTitle);
    }
    // Reached only through a break. getResourceName turns the id into its package:type/name form,
    // which is appended to the decoded prefix to build the message.
    String missingId = StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}

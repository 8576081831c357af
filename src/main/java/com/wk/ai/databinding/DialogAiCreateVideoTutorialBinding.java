/*
 * Gives typed access to the views of the dialog_ai_create_video_tutorial layout: a confirm text, a
 * CardView, a SurfaceView, a close icon and a title. The inflate overloads build the tree and pass
 * it to bind. bind checks five ids in order and either returns the holder or throws, naming the
 * first id it did not find.
 */
package com.wk.ai.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.wk.ai.R;

import unnamed.StringDecoder;

public final class DialogAiCreateVideoTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnConfirm;

  @NonNull
  public final CardView flVideo;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as SurfaceView, so the view under R.id.iv_video must be a SurfaceView or its cast in
   * bind throws ClassCastException.
   */
  @NonNull
  public final SurfaceView ivVideo;

  @NonNull
  public final TextView tvTitle;

  private DialogAiCreateVideoTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView btnConfirm, @NonNull CardView flVideo, @NonNull ImageView ivClose,
      @NonNull SurfaceView ivVideo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.flVideo = flVideo;
    this.ivClose = ivClose;
    this.ivVideo = ivVideo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiCreateVideoTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container to build its LayoutParams from and stays
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiCreateVideoTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so a true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ai_create_video_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiCreateVideoTutorialBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so leaving the block early keeps the missing id.
    // findViewById searches the whole subtree, so these views need not be direct children of the
    // root.
    missingId: {
      id = R.id.btn_confirm;
      BLTextView btnConfirm = (BLTextView) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.fl_video;
      CardView flVideo = (CardView) rootView.findViewById(id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_video;
      SurfaceView ivVideo = (SurfaceView) rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAiCreateVideoTutorialBinding((ConstraintLayout) rootView, btnConfirm, flVideo,
          ivClose, ivVideo, tvTitle);
    }
    // Only a failed lookup reaches here; it turns the remembered id into its package-qualified
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

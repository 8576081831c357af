/*
 * Binds seven child views of one inflated layout with a RelativeLayout root to typed fields.
 * Either inflate overload inflates the layout and passes the root to bind. bind looks up each id
 * in a fixed order and throws naming the first missing one. Otherwise it hands all seven views and
 * the cast root to the private constructor, which only stores them.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;
import com.wk.wallpaper.view.RoundConstraintLayout;

import unnamed.StringDecoder;

public final class DialogGuidePermissionOpenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundConstraintLayout clDialog;

  /**
   * Filled from the id imageView10, just as textView is filled from textView20, so these two field
   * names drop the ids' trailing numbers.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivClose1;

  @NonNull
  public final ImageView ivClose2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to obtain an instance is through bind, after every lookup has
   * succeeded.
   */
  private DialogGuidePermissionOpenBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundConstraintLayout clDialog, @NonNull ImageView imageView,
      @NonNull ImageView ivClose1, @NonNull ImageView ivClose2, @NonNull TextView textView,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clDialog = clDialog;
    this.imageView = imageView;
    this.ivClose1 = ivClose1;
    this.ivClose2 = ivClose2;
    this.textView = textView;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuidePermissionOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuidePermissionOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand, so bind always gets the inflated root.
    // A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_guide_permission_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuidePermissionOpenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null result breaks out with id still holding that lookup's id. For example, if iv_close2
    // is missing, cl_dialog, imageView10 and iv_close1 are found first and id ends as
    // R.id.iv_close2. Only the first missing id in this order is reported.
    missingId: {
      id = R.id.cl_dialog;
      RoundConstraintLayout clDialog = rootView.findViewById(id);
      if (clDialog == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_close1;
      ImageView ivClose1 = rootView.findViewById(id);
      if (ivClose1 == null) {
        break missingId;
      }

      id = R.id.iv_close2;
      ImageView ivClose2 = rootView.findViewById(id);
      if (ivClose2 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other type makes this cast throw
      // ClassCastException.
      return new DialogGuidePermissionOpenBinding((RelativeLayout) rootView, clDialog, imageView,
          ivClose1, ivClose2, textView, tvConfirm, tvTitle);
    }
    // Resolves the failing id to its package:id/entry name; an id with no resource makes this
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

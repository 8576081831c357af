/*
 * Binds the dialog_normal_planet layout to typed view references. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up seven child views by id and stores them, with
 * the RelativeLayout root, in a new immutable instance. The lookups stop at the first id that has
 * no matching view, and bind then throws a NullPointerException that names that id.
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

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.wk.wallpaper.R;

import unnamed.StringDecoder;

/**
 * A view binding class for the layout com.wk.wallpaper.R.layout.dialog_normal_planet.
 */
public final class DialogNormalPlanetBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, so the ViewBinding interface method exposes the
   * root with the narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final BLConstraintLayout clDialog;

  @NonNull
  public final ImageView ivClose1;

  @NonNull
  public final ImageView ivClose2;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogNormalPlanetBinding(@NonNull RelativeLayout root,
      @NonNull BLConstraintLayout clDialog, @NonNull ImageView ivClose1,
      @NonNull ImageView ivClose2, @NonNull ImageView ivTopBg, @NonNull TextView tvCancel,
      @NonNull BLTextView tvConfirm, @NonNull TextView tvTitle) {
    this.root = root;
    this.clDialog = clDialog;
    this.ivClose1 = ivClose1;
    this.ivClose2 = ivClose2;
    this.ivTopBg = ivTopBg;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogNormalPlanetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, so the
    // root's own layout_ attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalPlanetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply layout params, and it makes inflate return the
    // layout's own root rather than parent, which is what bind expects. When attachToParent is
    // true, the view is added by hand and parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_normal_planet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalPlanetBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Every lookup below sets id before searching, so breaking out of this block leaves id holding
    // the first view that was not found. Ids after it are never checked.
    missingId: {
      id = R.id.cl_dialog;
      BLConstraintLayout clDialog = rootView.findViewById(id);
      if (clDialog == null) {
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

      id = R.id.iv_topBg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new DialogNormalPlanetBinding((RelativeLayout) rootView, clDialog, ivClose1, ivClose2,
          ivTopBg, tvCancel, tvConfirm, tvTitle);
    }
    // Turns the numeric id into its full resource name, for example com.wk.wallpaper:id/tv_cancel
    // when tv_cancel was the missing view. The name is then appended to the fixed message decoded
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

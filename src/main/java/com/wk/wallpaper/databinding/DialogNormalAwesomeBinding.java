/*
 * Wraps the dialog_normal_awesome layout, whose container and confirm text are BLConstraintLayout
 * and BLTextView rather than plain framework views. It exposes the RelativeLayout root plus seven
 * children as typed fields. inflate builds the tree, and bind resolves each child by id in
 * declaration order, throwing on the first one missing. A binding is therefore only ever returned
 * with all fields filled.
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

public final class DialogNormalAwesomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BLConstraintLayout dialogLayout;

  @NonNull
  public final ImageView closeButton1;

  @NonNull
  public final ImageView closeButton2;

  @NonNull
  public final ImageView topBackground;

  @NonNull
  public final TextView cancelText;

  /**
   * Typed as BLTextView, so the view under tv_confirm must be that class or a subclass.
   */
  @NonNull
  public final BLTextView confirmText;

  @NonNull
  public final TextView titleText;

  /**
   * Private; bind is the only caller, and it passes views it has already null-checked.
   */
  private DialogNormalAwesomeBinding(@NonNull RelativeLayout rootView,
      @NonNull BLConstraintLayout dialogLayout, @NonNull ImageView closeButton1,
      @NonNull ImageView closeButton2, @NonNull ImageView topBackground,
      @NonNull TextView cancelText, @NonNull BLTextView confirmText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.closeButton1 = closeButton1;
    this.closeButton2 = closeButton2;
    this.topBackground = topBackground;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormalAwesomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false lets a non-null parent supply layout params. The later
   * addView attaches it, so attachToParent true with a null parent throws.
   */
  @NonNull
  public static DialogNormalAwesomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_normal_awesome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalAwesomeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Each break leaves id at the lookup that returned null, which is what the error path reports.
    missingId: {
      id = R.id.cl_dialog;
      BLConstraintLayout dialogLayout = rootView.findViewById(id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.iv_close1;
      ImageView closeButton1 = rootView.findViewById(id);
      if (closeButton1 == null) {
        break missingId;
      }

      id = R.id.iv_close2;
      ImageView closeButton2 = rootView.findViewById(id);
      if (closeButton2 == null) {
        break missingId;
      }

      id = R.id.iv_topBg;
      ImageView topBackground = rootView.findViewById(id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // findViewById infers BLTextView from this declaration. If tv_confirm is some other
      // TextView, the implicit cast throws ClassCastException instead of reaching the null check.
      BLTextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogNormalAwesomeBinding((RelativeLayout) rootView, dialogLayout, closeButton1,
          closeButton2, topBackground, cancelText, confirmText, titleText);
    }
    // Only the failed id is resolved to a name. For example, with tv_cancel absent, the message
    // ends with the full resource name of tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

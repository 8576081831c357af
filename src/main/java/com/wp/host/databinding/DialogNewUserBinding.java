/*
 * Binds the dialog_new_user layout to its cancel button, content container, guideline, close,
 * header and title images, a RecyclerView list and a number text. inflate inflates the layout and
 * hands the root to bind. bind resolves each child in a fixed order and either builds the binding
 * or throws with the first missing id's resource name. Nothing here configures the views, so the
 * list has no adapter and the texts keep their layout values until callers set them.
 */
package com.wp.host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.wp.host.R;

import unnamed.StringDecoder;

public final class DialogNewUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView cancelButton;

  /**
   * A child found by its own id, distinct from the private root. Styling applied to it does not
   * touch the root.
   */
  @NonNull
  public final BLConstraintLayout contentLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView numText;

  /**
   * Looked up by the tv_title id but typed as ImageView. The view under that id must be an
   * ImageView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView titleImage;

  private DialogNewUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView cancelButton, @NonNull BLConstraintLayout contentLayout,
      @NonNull Guideline guideline, @NonNull ImageView closeImage, @NonNull ImageView headerImage,
      @NonNull RecyclerView listView, @NonNull TextView numText, @NonNull ImageView titleImage) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.contentLayout = contentLayout;
    this.guideline = guideline;
    this.closeImage = closeImage;
    this.headerImage = headerImage;
    this.listView = listView;
    this.numText = numText;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching is done separately below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_new_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. For example, with both iv_close and tv_title missing, only
    // iv_close is reported, because it is checked first.
    missingId: {
      id = com.wk.ai.R.id.btn_cancel;
      BLTextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cl_content;
      BLConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      // The id comes from a different R class. The lookup compares only its int value against ids
      // in the inflated tree.
      id = cn.prisanex.notification.R.id.rv_list;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = com.garnetra.elabor.R.id.tv_num_text;
      TextView numText = rootView.findViewById(id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The generic result is cast to ImageView on assignment. A TextView under this id would
      // throw ClassCastException rather than reach the null check.
      ImageView titleImage = rootView.findViewById(id);
      if (titleImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // child lookups have already succeeded.
      return new DialogNewUserBinding((ConstraintLayout) rootView, cancelButton, contentLayout,
          guideline, closeImage, headerImage, listView, numText, titleImage);
    }
    // id holds the last value assigned before the failed lookup. It is rendered as
    // package:type/name and appended to the decoded message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

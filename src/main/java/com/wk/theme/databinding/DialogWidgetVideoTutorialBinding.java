/*
 * Binds the dialog_widget_video_tutorial layout: a ConstraintLayout root with two TextViews and
 * two ImageViews. inflate produces the tree and passes it to bind. bind resolves the four ids in
 * order and builds the binding through the private constructor only when all four are present.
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

import unnamed.StringDecoder;

public final class DialogWidgetVideoTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * DialogTableDecorationBinding reads the id bl_tab as a BLLinearLayout, but here it is read as a
   * TextView, so in this layout the view under bl_tab must be a TextView or a subclass.
   */
  @NonNull
  public final TextView blTab;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so it is called only from bind once no lookup returned null.
   */
  private DialogWidgetVideoTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView blTab, @NonNull ImageView ivClose, @NonNull ImageView ivVideo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blTab = blTab;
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
  public static DialogWidgetVideoTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWidgetVideoTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; when attachToParent is true the code below adds
    // the root, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_widget_video_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWidgetVideoTutorialBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out with id set to the missing view's id, skipping the return below.
    missingId: {
      id = R.id.bl_tab;
      TextView blTab = rootView.findViewById(id);
      if (blTab == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new DialogWidgetVideoTutorialBinding((ConstraintLayout) rootView, blTab, ivClose,
          ivVideo, tvTitle);
    }
    // For example, if iv_video is absent, the message ends with the full name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

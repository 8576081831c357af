/*
 * Binds the adapter_theme_preview_item layout, whose only looked-up child is a RoundImageView, to
 * a typed field. The inflate overloads inflate the layout without attaching it, optionally add it
 * to the parent, then call bind. bind finds iv_image and returns the binding, or throws a
 * NullPointerException naming the id when the child is absent.
 */
package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wk.theme.R;
import com.xiang.yun.component.views.RoundImageView;

import unnamed.StringDecoder;

public final class AdapterThemePreviewItemBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivImage;

  private AdapterThemePreviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterThemePreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterThemePreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation lets bind receive the item root itself. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_theme_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterThemePreviewItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so that the error can name it.
    int id;
    // With a single lookup, a break can only mean iv_image was not found under rootView.
    missingId: {
      id = R.id.iv_image;
      RoundImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      return new AdapterThemePreviewItemBinding((ConstraintLayout) rootView, ivImage);
    }
    // The resource name of the missing id is appended to the decoded prefix, so the message tells
    // which view the layout lacks.
    String missingId = StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}

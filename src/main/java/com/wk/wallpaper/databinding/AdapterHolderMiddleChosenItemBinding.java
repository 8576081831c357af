/*
 * Binds the adapter_holder_middle_chosen_item layout: a ConstraintLayout root holding one
 * ImageView. The inflate overloads inflate the layout, attach it only on request and then call
 * bind, which looks up the image by id and throws when it is absent.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;

import unnamed.StringDecoder;

public final class AdapterHolderMiddleChosenItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id iv, not an id named image.
   */
  @NonNull
  public final ImageView image;

  private AdapterHolderMiddleChosenItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHolderMiddleChosenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHolderMiddleChosenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; a null parent is allowed only while
    // attachToParent is false.
    View root = inflater.inflate(R.layout.adapter_holder_middle_chosen_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHolderMiddleChosenItemBinding bind(@NonNull View rootView) {
    // Looks up the child view; a missing id is reported below.
    int id;
    missingId: {
      // The lookup goes through findViewById on the root, so it also finds an iv view nested
      // deeper in the tree.
      id = R.id.iv;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new AdapterHolderMiddleChosenItemBinding((ConstraintLayout) rootView, image);
    }
    // Only iv can be missing, so the message is always the decoded prefix followed by a name of
    // the form package:id/iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

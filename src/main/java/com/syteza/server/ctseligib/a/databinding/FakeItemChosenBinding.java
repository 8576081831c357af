/*
 * Holds direct references to the children of a list-item layout whose root is a
 * BLConstraintLayout, so callers never have to look them up again. Both inflate overloads build
 * the view tree and pass its root to bind. bind finds each child by id and returns a new binding
 * only when all four are present. bind can also wrap a view that was inflated elsewhere. Every
 * field is final and is set only by the private constructor, so a binding never changes after it
 * is built.
 */
package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syteza.server.ctseligib.a.R;
import com.noober.background.view.BLConstraintLayout;
import com.xiang.yun.component.views.RoundImageView;

public final class FakeItemChosenBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final FrameLayout flImage;

  /**
   * Bound from the layout id iv_1, not iv_image, so renaming that id in the layout makes bind
   * throw.
   */
  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  private FakeItemChosenBinding(@NonNull BLConstraintLayout rootView, @NonNull FrameLayout flImage,
      @NonNull RoundImageView ivImage, @NonNull TextView tvMessage, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.ivImage = ivImage;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FakeItemChosenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FakeItemChosenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent is false lets the parent supply layout parameters
    // for root. It also makes inflate return root itself rather than the parent, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.fake_item_chosen, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FakeItemChosenBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; on the first missing one, id names it in the exception.
    int id;
    missingId: {
      id = R.id.fl_image;
      FrameLayout flImage = rootView.findViewById(id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.iv_1;
      RoundImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a BLConstraintLayout, even when all
      // four children were found.
      return new FakeItemChosenBinding((BLConstraintLayout) rootView, flImage, ivImage, tvMessage,
          tvName);
    }
    // Reached only through a break. For example, if fl_image and iv_1 are found but tv_message is
    // not, id still holds tv_message and the message ends with id/tv_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the single fl_content child of the activity_chosen_detail layout. Both inflate methods go
 * through bind, which throws if that view is missing and otherwise wraps it with the root.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;

import unnamed.StringDecoder;

public final class ActivityChosenDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  private ActivityChosenDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChosenDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChosenDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout root. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_chosen_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChosenDetailBinding bind(@NonNull View rootView) {
    // With only one view to find, no labeled block is needed; the check happens inline.
    int id = R.id.fl_content;
    FrameLayout flContent = rootView.findViewById(id);
    if (flContent == null) {
      // Builds the exception message from the decoded prefix and the full resource name of
      // fl_content.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
    }
    // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException is
    // thrown.
    return new ActivityChosenDetailBinding((ConstraintLayout) rootView, flContent);
  }
}

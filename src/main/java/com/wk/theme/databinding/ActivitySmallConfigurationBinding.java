/*
 * Wraps the root of the activity_small_configuration layout. That layout has no child views with
 * ids to bind, so the binding holds only its ConstraintLayout root. Both inflate overloads end in
 * bind, which rejects a null root and casts it.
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

import unnamed.StringDecoder;

public final class ActivitySmallConfigurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivitySmallConfigurationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmallConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmallConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching is done by addView below. A true flag
    // with a null parent therefore fails there with NullPointerException.
    View root = inflater.inflate(R.layout.activity_small_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmallConfigurationBinding bind(@NonNull View rootView) {
    // The null check still runs because Java callers can pass null despite the annotation. The
    // cast below throws ClassCastException if the root is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("o8FWLXJG/L1vX1GFbSREVw=="));
    }
    return new ActivitySmallConfigurationBinding((ConstraintLayout) rootView);
  }
}

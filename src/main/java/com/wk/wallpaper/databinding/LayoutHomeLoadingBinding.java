/*
 * Binds layout_home_loading, a FrameLayout that holds a LottieAnimationView. inflate builds the
 * tree and calls bind, which needs only one lookup because the second field is the root itself. A
 * missing animation view raises a NullPointerException carrying the id's resource name.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.wk.wallpaper.R;

import unnamed.StringDecoder;

public final class LayoutHomeLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LottieAnimationView lottieView;

  private LayoutHomeLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.container = container;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeLoadingBinding bind(@NonNull View rootView) {
    // The root view itself is also exposed as the container field.
    FrameLayout container = (FrameLayout) rootView;

    int id;
    missingId: {
      // The field lottieView is bound to the id lottie_view1; renaming that id in the layout would
      // make this lookup return null.
      id = R.id.lottie_view1;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      // rootView and container refer to the same FrameLayout, so getRoot() and container return
      // one object.
      return new LayoutHomeLoadingBinding((FrameLayout) rootView, container, lottieView);
    }
    // Runs only when lottie_view1 is absent. Its resource name is appended to the
    // StringDecoder.decode result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

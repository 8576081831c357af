/*
 * Binds the activity_preview_4d layout to three typed child views plus its ConstraintLayout root.
 * The inflate overloads build the view tree and pass it to bind. bind looks up the recycler view,
 * the rounded container and the Lottie view in that order. Only when all three are found does bind
 * construct the binding; otherwise it throws an exception naming the first missing id.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.wk.wallpaper.R;
import com.wk.wallpaper.view.RoundConstraintLayout;

import unnamed.StringDecoder;

public final class ActivityPreview4dBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundConstraintLayout clContainer;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * Only bind calls this constructor, after all three lookups have returned views.
   */
  private ActivityPreview4dBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RoundConstraintLayout clContainer,
      @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.clContainer = clContainer;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreview4dBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreview4dBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams; attaching happens below. If attachToParent is
    // true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_preview_4d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreview4dBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it names the missing view. For example, if
    // only lottie_view1 is absent, the first two checks pass and id ends as R.id.lottie_view1.
    missingId: {
      // The field recyclerView is filled from the id activity_video_recyclerview, not from
      // recycler_view.
      id = R.id.activity_video_recyclerview;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.cl_container;
      RoundConstraintLayout clContainer = (RoundConstraintLayout) rootView.findViewById(id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.lottie_view1;
      LottieAnimationView lottieView = (LottieAnimationView) rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityPreview4dBinding((ConstraintLayout) rootView, recyclerView, clContainer,
          lottieView);
    }
    // Reached only through a break; the failing id becomes its resource name, which follows a
    // decoded prefix in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=")
            .concat(missingId));
  }
}

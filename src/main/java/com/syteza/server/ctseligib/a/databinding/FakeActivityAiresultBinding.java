/*
 * Binds a layout whose root is a ConstraintLayout to eleven public view fields plus the private
 * root. inflate loads the layout and passes its root to bind, which casts the root, looks up ten
 * descendants by id in a fixed order and builds the instance through the private constructor. The
 * root is stored twice, as the private rootView returned by getRoot and as the public
 * rootContainer, and both are the same object. A missing descendant makes bind throw a
 * NullPointerException that names the first absent id.
 */
package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.syteza.server.ctseligib.a.R;
import com.noober.background.view.BLLinearLayout;
import com.xiang.yun.component.views.RatioFrameLayout;
import com.xiang.yun.component.views.RoundImageView;

public final class FakeActivityAiresultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, and bind takes it from the root by a cast rather than by
   * an id lookup, so it can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final LinearLayout flBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundImageView ivResult;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final BLLinearLayout llAgain;

  @NonNull
  public final BLLinearLayout llDownload;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LottieAnimationView lottieView1;

  @NonNull
  public final RatioFrameLayout radio;

  @NonNull
  public final TextView tvTitle;

  private FakeActivityAiresultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer, @NonNull LinearLayout flBottom,
      @NonNull ImageView ivBack, @NonNull RoundImageView ivResult, @NonNull ImageView ivVip,
      @NonNull BLLinearLayout llAgain, @NonNull BLLinearLayout llDownload,
      @NonNull LinearLayout llLoading, @NonNull LottieAnimationView lottieView1,
      @NonNull RatioFrameLayout radio, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.flBottom = flBottom;
    this.ivBack = ivBack;
    this.ivResult = ivResult;
    this.ivVip = ivVip;
    this.llAgain = llAgain;
    this.llDownload = llDownload;
    this.llLoading = llLoading;
    this.lottieView1 = lottieView1;
    this.radio = radio;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FakeActivityAiresultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the addView branch below is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FakeActivityAiresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here, and attaching is left to the explicit
    // addView so that bind always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fake_activity_airesult, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FakeActivityAiresultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every null lookup breaks to the code after this block, so the return inside is reached only
    // when all ten views were found.
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any id is checked.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.fl_bottom;
      LinearLayout flBottom = rootView.findViewById(id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_result;
      RoundImageView ivResult = rootView.findViewById(id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_again;
      BLLinearLayout llAgain = rootView.findViewById(id);
      if (llAgain == null) {
        break missingId;
      }

      id = R.id.ll_download;
      BLLinearLayout llDownload = rootView.findViewById(id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = rootView.findViewById(id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.lottie_view1;
      LottieAnimationView lottieView1 = rootView.findViewById(id);
      if (lottieView1 == null) {
        break missingId;
      }

      id = R.id.radio;
      RatioFrameLayout radio = rootView.findViewById(id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time here, yielding the same object already held in
      // rootContainer.
      return new FakeActivityAiresultBinding((ConstraintLayout) rootView, rootContainer, flBottom,
          ivBack, ivResult, ivVip, llAgain, llDownload, llLoading, lottieView1, radio, tvTitle);
    }
    // id still holds the lookup that failed, and its resource name goes into the exception
    // message; for example, R.id.lottie_view1 is reported if the LottieAnimationView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the activity_airesult layout. Both inflate overloads inflate the layout and
 * hand its root to bind, which looks up ten child views by id and stores them with the root in
 * final fields. The root must be a ConstraintLayout and is exposed both through getRoot() and as
 * the container field. If any child is missing, bind throws a NullPointerException naming the
 * first missing id in lookup order.
 */
package com.wk.ai.databinding;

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
import com.noober.background.view.BLLinearLayout;
import com.wk.ai.R;
import com.xiang.yun.component.views.RatioFrameLayout;
import com.xiang.yun.component.views.RoundImageView;

import unnamed.StringDecoder;

public final class ActivityAiresultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills this field by casting the root itself.
   */
  @NonNull
  public final ConstraintLayout container;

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
  public final LottieAnimationView lottieView;

  @NonNull
  public final RatioFrameLayout radioFrame;

  @NonNull
  public final TextView titleText;

  private ActivityAiresultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LinearLayout flBottom,
      @NonNull ImageView ivBack, @NonNull RoundImageView ivResult, @NonNull ImageView ivVip,
      @NonNull BLLinearLayout llAgain, @NonNull BLLinearLayout llDownload,
      @NonNull LinearLayout llLoading, @NonNull LottieAnimationView lottieView,
      @NonNull RatioFrameLayout radioFrame, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.flBottom = flBottom;
    this.ivBack = ivBack;
    this.ivResult = ivResult;
    this.ivVip = ivVip;
    this.llAgain = llAgain;
    this.llDownload = llDownload;
    this.llLoading = llLoading;
    this.lottieView = lottieView;
    this.radioFrame = radioFrame;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiresultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no parent to generate layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root rather than the parent;
    // attaching is done by hand below so bind still receives that root.
    View root = inflater.inflate(R.layout.activity_airesult, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiresultBinding bind(@NonNull View rootView) {
    // This cast throws ClassCastException if the view passed in is not a ConstraintLayout.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // id always holds the last id tried, so after a break it names the view that was not found.
    int id;
    // A null lookup breaks out of this labeled block, skipping the constructor and falling through
    // to the shared error path.
    missingId: {
      // Lookups run in a fixed order and the first null stops them; for example, if fl_bottom is
      // found but iv_back is not, id equals R.id.iv_back when the block exits, and only that name
      // is reported.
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

      // The lottieView field is bound from lottie_view1 and radioFrame from radio, so the field
      // names do not match these ids.
      id = R.id.lottie_view1;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.radio;
      RatioFrameLayout radioFrame = rootView.findViewById(id);
      if (radioFrame == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new ActivityAiresultBinding((ConstraintLayout) rootView, container, flBottom, ivBack,
          ivResult, ivVip, llAgain, llDownload, llLoading, lottieView, radioFrame, titleText);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId1 = rootView.getResources().getResourceName(id);
    // The message is a fixed decoded prefix followed by that resource name.
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=") + missingId1);
  }
}

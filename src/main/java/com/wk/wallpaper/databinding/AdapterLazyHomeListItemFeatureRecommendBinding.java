/*
 * Wraps the adapter_lazy_home_list_item_feature_recommend layout, a ConstraintLayout root with
 * four icons, a BLLinearLayout and a welcome TextView. Inflation passes the root to bind, which
 * looks up six ids in sequence and builds the holder only when none is absent. Its ids are a
 * superset of the 110716 binding's ids, adding iv_ip and tv_welcome.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;
import com.wk.wallpaper.R;

import unnamed.StringDecoder;

public final class AdapterLazyHomeListItemFeatureRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chargeIcon;

  @NonNull
  public final ImageView dailyIcon;

  /**
   * ipIcon comes from iv_ip, the one icon absent from the 110716 variant of this layout.
   */
  @NonNull
  public final ImageView ipIcon;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final BLLinearLayout featureLayout;

  @NonNull
  public final TextView tvWelcome;

  private AdapterLazyHomeListItemFeatureRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chargeIcon, @NonNull ImageView dailyIcon, @NonNull ImageView ipIcon,
      @NonNull ImageView vipIcon, @NonNull BLLinearLayout featureLayout,
      @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.chargeIcon = chargeIcon;
    this.dailyIcon = dailyIcon;
    this.ipIcon = ipIcon;
    this.vipIcon = vipIcon;
    this.featureLayout = featureLayout;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLazyHomeListItemFeatureRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLazyHomeListItemFeatureRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root and leaves attachment to the step below; with attachToParent true
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_lazy_home_list_item_feature_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLazyHomeListItemFeatureRecommendBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, naming its id.
    int id;
    // Lookups go iv_charge, iv_daily, iv_ip, iv_vip, ll_feature, tv_welcome. If only tv_welcome is
    // missing, five views are found before the break and the error names tv_welcome.
    missingId: {
      id = R.id.iv_charge;
      ImageView chargeIcon = rootView.findViewById(id);
      if (chargeIcon == null) {
        break missingId;
      }

      id = R.id.iv_daily;
      ImageView dailyIcon = rootView.findViewById(id);
      if (dailyIcon == null) {
        break missingId;
      }

      id = R.id.iv_ip;
      ImageView ipIcon = rootView.findViewById(id);
      if (ipIcon == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView vipIcon = rootView.findViewById(id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.ll_feature;
      BLLinearLayout featureLayout = rootView.findViewById(id);
      if (featureLayout == null) {
        break missingId;
      }

      id = R.id.tv_welcome;
      TextView tvWelcome = rootView.findViewById(id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; another root type throws ClassCastException after
      // all six lookups succeed.
      return new AdapterLazyHomeListItemFeatureRecommendBinding((ConstraintLayout) rootView,
          chargeIcon, dailyIcon, ipIcon, vipIcon, featureLayout, tvWelcome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed StringDecoder prefix with the resource name held in id.
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

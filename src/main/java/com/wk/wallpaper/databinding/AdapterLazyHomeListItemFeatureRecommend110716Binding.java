/*
 * Holds typed references for the adapter_lazy_home_list_item_feature_recommend_110716 layout:
 * three icons and a BLLinearLayout under a ConstraintLayout root. The inflate overloads create the
 * tree and call bind, which finds the four children by id and returns a holder only if all exist.
 * It uses the same ids as AdapterLazyHomeListItemFeatureRecommendBinding minus iv_ip and
 * tv_welcome, so code shared between the two can rely only on the four common fields.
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

import com.noober.background.view.BLLinearLayout;
import com.wk.wallpaper.R;

import unnamed.StringDecoder;

public final class AdapterLazyHomeListItemFeatureRecommend110716Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chargeIcon;

  @NonNull
  public final ImageView dailyIcon;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final BLLinearLayout featureLayout;

  private AdapterLazyHomeListItemFeatureRecommend110716Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chargeIcon, @NonNull ImageView dailyIcon, @NonNull ImageView vipIcon,
      @NonNull BLLinearLayout featureLayout) {
    this.rootView = rootView;
    this.chargeIcon = chargeIcon;
    this.dailyIcon = dailyIcon;
    this.vipIcon = vipIcon;
    this.featureLayout = featureLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLazyHomeListItemFeatureRecommend110716Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLazyHomeListItemFeatureRecommend110716Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred, so the inflated root rather than the parent reaches bind; a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_lazy_home_list_item_feature_recommend_110716, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLazyHomeListItemFeatureRecommend110716Binding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, naming its id.
    int id;
    // The order is iv_charge, iv_daily, iv_vip, ll_feature; id keeps the current one, so a failed
    // search leaves the block naming it.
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

      id = R.id.iv_vip;
      ImageView vipIcon = rootView.findViewById(id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.ll_feature;
      // The BLLinearLayout type is inferred from the assignment, so a view of another class under
      // ll_feature throws ClassCastException.
      BLLinearLayout featureLayout = rootView.findViewById(id);
      if (featureLayout == null) {
        break missingId;
      }

      return new AdapterLazyHomeListItemFeatureRecommend110716Binding((ConstraintLayout) rootView,
          chargeIcon, dailyIcon, vipIcon, featureLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fixed StringDecoder prefix plus the missing resource name.
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

/*
 * Holds typed references to the adapter_household layout: a ConstraintLayout root with a delete
 * icon, a rounded item image, a bottom button and a number label, both BLTextView. The inflate
 * overloads produce the view tree and hand it to bind, which is also used directly on views that
 * already exist. bind looks up the four children in a fixed order and returns an instance only
 * when all are present. No child field aliases the root.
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

import com.noober.background.view.BLTextView;
import com.wk.wallpaper.R;
import com.xiang.yun.component.views.RoundImageView;

import unnamed.StringDecoder;

public final class AdapterHouseholdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelImg;

  @NonNull
  public final RoundImageView ivItemImg;

  @NonNull
  public final BLTextView tvBottomBtn;

  @NonNull
  public final BLTextView tvNum;

  private AdapterHouseholdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelImg,
      @NonNull RoundImageView ivItemImg, @NonNull BLTextView tvBottomBtn,
      @NonNull BLTextView tvNum) {
    this.rootView = rootView;
    this.ivDelImg = ivDelImg;
    this.ivItemImg = ivItemImg;
    this.tvBottomBtn = tvBottomBtn;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHouseholdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHouseholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here without attaching; attachment follows only if
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_household, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHouseholdBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the error path reports the first view in the order
    // iv_del_img, iv_item_img, tv_bottom_btn, tv_num that is absent.
    missingId: {
      id = R.id.iv_del_img;
      ImageView ivDelImg = (ImageView) rootView.findViewById(id);
      if (ivDelImg == null) {
        break missingId;
      }

      id = R.id.iv_item_img;
      RoundImageView ivItemImg = (RoundImageView) rootView.findViewById(id);
      if (ivItemImg == null) {
        break missingId;
      }

      id = R.id.tv_bottom_btn;
      // Both tv_bottom_btn and tv_num are cast to BLTextView, so a plain TextView under either id
      // throws ClassCastException rather than taking the missing-view path.
      BLTextView tvBottomBtn = (BLTextView) rootView.findViewById(id);
      if (tvBottomBtn == null) {
        break missingId;
      }

      id = R.id.tv_num;
      BLTextView tvNum = (BLTextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed, so no public field is null.
      return new AdapterHouseholdBinding((ConstraintLayout) rootView, ivDelImg, ivItemImg,
          tvBottomBtn, tvNum);
    }
    // With tv_num missing, the text becomes the string from StringDecoder.decode plus
    // com.wk.wallpaper:id/tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

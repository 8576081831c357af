/*
 * Binds the adapter_label_item_110714 layout, a BLLinearLayout root holding an icon image and a
 * text view. Both inflate overloads end in bind, which finds the two children by id and throws a
 * NullPointerException naming any that is missing. The root is kept both as rootView and as the
 * public layout field, so the two always refer to the same view.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;
import com.wk.wallpaper.R;

import unnamed.StringDecoder;

public final class AdapterLabelItem110714Binding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final BLLinearLayout layout;

  @NonNull
  public final TextView tvText;

  private AdapterLabelItem110714Binding(@NonNull BLLinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull BLLinearLayout layout, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layout = layout;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLabelItem110714Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLabelItem110714Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation borrows layout params from the parent but does not attach; attachToParent true
    // then adds the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_label_item_110714, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLabelItem110714Binding bind(@NonNull View rootView) {
    int id;
    // The block's break leaves id on the child that failed, iv_icon first and tv_text second.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // layout is the root cast to BLLinearLayout with no lookup, so a root of another class
      // throws ClassCastException before tv_text is checked.
      BLLinearLayout layout = (BLLinearLayout) rootView;

      id = R.id.tv_text;
      TextView tvText = (TextView) rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new AdapterLabelItem110714Binding((BLLinearLayout) rootView, ivIcon, layout, tvText);
    }
    // The exception text is the string from StringDecoder.decode followed by a name such as
    // com.wk.wallpaper:id/tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

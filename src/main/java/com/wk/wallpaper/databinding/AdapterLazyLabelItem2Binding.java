/*
 * Binds the R.layout.adapter_lazy_label_item_2 layout, whose root is a BLLinearLayout holding an
 * icon ImageView and a TextView. inflate builds the view and delegates to bind. bind resolves
 * iv_icon and then tv_text, and throws at the first id that findViewById returns null for. The
 * root view is stored both as rootView and as contentLayout, so the two fields always refer to the
 * same object.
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

public final class AdapterLazyLabelItem2Binding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  /**
   * Same instance as rootView, exposed under its own field name.
   */
  @NonNull
  public final BLLinearLayout contentLayout;

  @NonNull
  public final TextView textView;

  private AdapterLazyLabelItem2Binding(@NonNull BLLinearLayout rootView,
      @NonNull ImageView iconImage, @NonNull BLLinearLayout contentLayout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLazyLabelItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLazyLabelItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; addView below attaches the view when asked, and
    // a null parent then throws.
    View root = inflater.inflate(R.layout.adapter_lazy_label_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLazyLabelItem2Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, leaving id set to the id that was not found.
    missingId: {
      id = R.id.iv_icon;
      ImageView iconImage = (ImageView) rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      // Taken from the root cast rather than from a lookup, so no null check is needed.
      BLLinearLayout contentLayout = (BLLinearLayout) rootView;

      // Reassigning id here lets the shared error path name tv_text rather than iv_icon when only
      // the text view is missing.
      id = R.id.tv_text;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new AdapterLazyLabelItem2Binding((BLLinearLayout) rootView, iconImage, contentLayout,
          textView);
    }
    // getResourceName converts the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

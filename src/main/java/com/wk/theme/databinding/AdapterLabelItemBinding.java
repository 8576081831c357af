/*
 * Binds an adapter_label_item view whose BLLinearLayout root is exposed both as rootView and as
 * layout, plus one text child. With a single lookup, bind throws directly instead of using a
 * labeled block.
 */
package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;
import com.wk.theme.R;

import unnamed.StringDecoder;

public final class AdapterLabelItemBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  /**
   * Same object as rootView; it is not looked up by id.
   */
  @NonNull
  public final BLLinearLayout layout;

  @NonNull
  public final TextView tvText;

  private AdapterLabelItemBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLLinearLayout layout, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLabelItemBinding bind(@NonNull View rootView) {
    // The root is cast before the lookup. A root of the wrong type therefore fails with
    // ClassCastException before a missing tv_text could be reported.
    BLLinearLayout layout = (BLLinearLayout) rootView;

    int id = R.id.tv_text;
    TextView tvText = rootView.findViewById(id);
    if (tvText == null) {
      // Names the missing view by its full resource name, which is appended to the decoded prefix.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
    }

    return new AdapterLabelItemBinding((BLLinearLayout) rootView, layout, tvText);
  }
}

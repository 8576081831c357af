/*
 * Binds a LinearLayout panel holding a background LinearLayout, a RecyclerView of labels and a
 * close TextView. It looks up the same three ids in the same order as the album panel binding:
 * ll_bg, rv_list, tv_close. The inflate overloads inflate layout_all_label_110714 and pass the
 * root to bind. Success requires all three children, and the first absent one is reported by
 * resource name in a NullPointerException.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;

import unnamed.StringDecoder;

public final class LayoutAllLabel110714Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final RecyclerView labelList;

  @NonNull
  public final TextView closeText;

  /**
   * Reached only from bind when every lookup returned a view, keeping all fields non-null.
   */
  private LayoutAllLabel110714Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backgroundLayout, @NonNull RecyclerView labelList,
      @NonNull TextView closeText) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.labelList = labelList;
    this.closeText = closeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAllLabel110714Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no container layout params. Attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAllLabel110714Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. addView below performs the attach and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_all_label_110714, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAllLabel110714Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup failure breaks out with id left at the failed view, so the code after this block
    // always knows which child is missing.
    missingId: {
      id = R.id.ll_bg;
      LinearLayout backgroundLayout = rootView.findViewById(id);
      if (backgroundLayout == null) {
        break missingId;
      }

      // For example, a layout lacking rv_list exits here with id equal to R.id.rv_list, and
      // tv_close is never searched.
      id = R.id.rv_list;
      RecyclerView labelList = rootView.findViewById(id);
      if (labelList == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView closeText = rootView.findViewById(id);
      if (closeText == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A different root type throws ClassCastException.
      return new LayoutAllLabel110714Binding((LinearLayout) rootView, backgroundLayout, labelList,
          closeText);
    }
    // The package:type/entry name from getResourceName is concatenated onto the decoded prefix to
    // form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

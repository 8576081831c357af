/*
 * Wraps a list-item view whose root is a ConstraintLayout and exposes its one TextView child as
 * the field dateTimeText. Both inflate overloads end in bind. bind looks the child up by
 * R.id.tv_date_time and then either returns a new binding or throws a NullPointerException that
 * names the missing id.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;

import unnamed.StringDecoder;

public final class AdapterLazyHomeListItemRecommend110715Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTimeText;

  private AdapterLazyHomeListItemRecommend110715Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateTimeText) {
    this.rootView = rootView;
    this.dateTimeText = dateTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLazyHomeListItemRecommend110715Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLazyHomeListItemRecommend110715Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the parent only supplies layout
    // params; attaching happens separately through addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_lazy_home_list_item_recommend_110715, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLazyHomeListItemRecommend110715Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the shared error path, with id still
    // holding the id that could not be found.
    missingId: {
      id = R.id.tv_date_time;
      TextView dateTimeText = (TextView) rootView.findViewById(id);
      if (dateTimeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout, before
      // any binding is built.
      return new AdapterLazyHomeListItemRecommend110715Binding((ConstraintLayout) rootView,
          dateTimeText);
    }
    // getResourceName turns the failing numeric id into its full resource name, which is appended
    // to the decoded message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

/*
 * Holds typed references to the views of the adapter_lazy_home_list_aditem layout, whose root is a
 * RoundConstraintLayout. The inflate overloads create the tree and delegate to bind, which
 * resolves five children by id in a fixed order and throws on the first one absent. The container
 * field and getRoot return the same root object, so either may be used to reach the item's outer
 * view.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;
import com.wk.wallpaper.view.RoundConstraintLayout;

import unnamed.StringDecoder;

public final class AdapterLazyHomeListAditemBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final FrameLayout advancedViewContainer;

  @NonNull
  public final ImageView ivAdtag;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundConstraintLayout container;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private AdapterLazyHomeListAditemBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull FrameLayout advancedViewContainer, @NonNull ImageView ivAdtag,
      @NonNull ImageView ivClose, @NonNull RoundConstraintLayout container,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.advancedViewContainer = advancedViewContainer;
    this.ivAdtag = ivAdtag;
    this.ivClose = ivClose;
    this.container = container;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLazyHomeListAditemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLazyHomeListAditemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root, not the parent, because attachment is deferred; when
    // attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.adapter_lazy_home_list_aditem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLazyHomeListAditemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, naming its id.
    int id;
    // Lookups run advanced_view_container, ivAdtag, iv_close, tvDesc, tvTitle. If, say, iv_close
    // is absent, id still holds it when control leaves the block, so the error names iv_close and
    // the last two ids are never searched.
    missingId: {
      id = R.id.advanced_view_container;
      FrameLayout advancedViewContainer = rootView.findViewById(id);
      if (advancedViewContainer == null) {
        break missingId;
      }

      id = R.id.ivAdtag;
      ImageView ivAdtag = rootView.findViewById(id);
      if (ivAdtag == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, before tvDesc and tvTitle are
      // looked up.
      RoundConstraintLayout container = (RoundConstraintLayout) rootView;

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterLazyHomeListAditemBinding((RoundConstraintLayout) rootView,
          advancedViewContainer, ivAdtag, ivClose, container, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Same message form as the other bindings here: a fixed prefix from StringDecoder plus the
    // missing view's full resource name.
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

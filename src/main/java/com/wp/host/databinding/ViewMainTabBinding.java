/*
 * Binds the view_main_tab layout, whose root is exposed twice: as the private root returned by
 * getRoot and as the public tabRoot field. bind casts the root, then finds the icon and the name
 * by id. If either lookup fails, it throws with that view's resource name.
 */
package com.wp.host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wp.host.R;

import unnamed.StringDecoder;

public final class ViewMainTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, since bind passes the one cast root for both parameters.
   */
  @NonNull
  public final RelativeLayout tabRoot;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final TextView tabName;

  private ViewMainTabBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout tabRoot,
      @NonNull ImageView tabIcon, @NonNull TextView tabName) {
    this.rootView = rootView;
    this.tabRoot = tabRoot;
    this.tabIcon = tabIcon;
    this.tabName = tabName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false, so inflate returns the tab root itself; attaching happens
    // separately when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // The root needs no id lookup and so can never be reported as missing; a root that is not a
      // RelativeLayout fails here with ClassCastException instead.
      RelativeLayout tabRoot = (RelativeLayout) rootView;

      // Storing the id before each lookup lets the break report exactly which of the two views was
      // absent.
      id = R.id.tab_icon;
      ImageView tabIcon = rootView.findViewById(R.id.tab_icon);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tab_name;
      TextView tabName = rootView.findViewById(R.id.tab_name);
      if (tabName == null) {
        break missingId;
      }

      return new ViewMainTabBinding(((RelativeLayout) rootView), tabRoot, tabIcon, tabName);
    }
    // The numeric id becomes its resource name, for example package:id/tab_name, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

/*
 * Binds the view_ad_container layout by inflating it directly into a caller-supplied parent, so
 * the parent itself becomes the binding's root. Only one child, a FrameLayout, is resolved by id.
 * If it cannot be found, a NullPointerException naming its id is thrown.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;

import unnamed.StringDecoder;

public final class ViewAdContainerBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever was passed to bind. Through inflate, that is the
   * parent ViewGroup.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout adFragmentLayout;

  private ViewAdContainerBinding(@NonNull View rootView, @NonNull FrameLayout adFragmentLayout) {
    this.rootView = rootView;
    this.adFragmentLayout = adFragmentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail here, before the inflater is called.
    if (parent == null) {
      throw new NullPointerException(StringDecoder.decode("7pSb21vSWssT8ZM+SdktzA=="));
    }

    // The two-argument inflate attaches the inflated content to parent, so the lookup in bind must
    // start from parent.
    inflater.inflate(R.layout.view_ad_container, parent);
    // The search covers all of parent's subtree. If parent already contained a view with the id
    // ad_fragment_1, the lookup could return that view instead of the new one.
    return bind(parent);
  }

  @NonNull
  public static ViewAdContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_fragment_1;
      // The FrameLayout found under R.id.ad_fragment_1 is the only child this binding exposes.
      FrameLayout adFragmentLayout = rootView.findViewById(id);
      if (adFragmentLayout == null) {
        break missingId;
      }

      // The binding stores the parent as its root, so getRoot returns the caller's own container.
      return new ViewAdContainerBinding(rootView, adFragmentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If ad_fragment_1 is missing, the message is the decoded prefix followed by that id's
    // resource name.
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

/*
 * Binds the fragment_fuli_wrapper layout: a FrameLayout root, exposed both through getRoot and as
 * layout, plus one FrameLayout child with id fuli_fr_container. inflate builds the tree and defers
 * to bind, which throws if that child is missing.
 */
package com.wp.host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wp.host.R;

import unnamed.StringDecoder;

public final class FragmentFuliWrapperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final FrameLayout container;

  private FragmentFuliWrapperBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layout, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.layout = layout;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuliWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuliWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root parent-generated layout
    // parameters. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_fuli_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuliWrapperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root needs no lookup; a root that is not a FrameLayout fails here with
      // ClassCastException.
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.fuli_fr_container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      return new FragmentFuliWrapperBinding((FrameLayout) rootView, layout, container);
    }
    // Only reached when the container lookup returned null; that id's resource name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

/*
 * Binds the adapter_holder_4d_middle_title_content layout, a ConstraintLayout root with a single
 * title TextView. The inflate overloads inflate the layout, attach it to the parent only on
 * request, and then pass the root to bind, which checks for the title view.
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

/**
 * Only the title text is exposed; the root stays private and is reached through getRoot().
 */
public final class AdapterHolder4dMiddleTitleContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private AdapterHolder4dMiddleTitleContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHolder4dMiddleTitleContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHolder4dMiddleTitleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with a null parent, attachToParent must be false or
    // the next line throws.
    View root = inflater.inflate(R.layout.adapter_holder_4d_middle_title_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHolder4dMiddleTitleContentBinding bind(@NonNull View rootView) {
    // Looks up the child view; a missing id is reported below.
    int id;
    // The block exits early on a missing view; falling out of it is the only path to the throw
    // below.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise a ClassCastException
      // is thrown instead of the missing-id error.
      return new AdapterHolder4dMiddleTitleContentBinding((ConstraintLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If tv_title is absent the message is the decoded prefix joined to the resource name, for
    // example package:id/tv_title.
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

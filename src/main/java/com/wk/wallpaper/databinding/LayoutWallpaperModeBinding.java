/*
 * Gives typed access to the layout_wallpaper_mode tree: its ConstraintLayout root, a Guideline,
 * two LinearLayouts and a TextView. The inflate overloads build the tree and delegate to bind.
 * bind casts the root first, then looks up the four children by id in order. The first child that
 * is absent stops the search with a NullPointerException naming its id.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;

import unnamed.StringDecoder;

public final class LayoutWallpaperModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout voiceCloseLayout;

  @NonNull
  public final LinearLayout voiceOpenLayout;

  @NonNull
  public final TextView modeText;

  private LayoutWallpaperModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Guideline guideline,
      @NonNull LinearLayout voiceCloseLayout, @NonNull LinearLayout voiceOpenLayout,
      @NonNull TextView modeText) {
    this.rootView = rootView;
    this.container = container;
    this.guideline = guideline;
    this.voiceCloseLayout = voiceCloseLayout;
    this.voiceOpenLayout = voiceOpenLayout;
    this.modeText = modeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWallpaperModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWallpaperModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_wallpaper_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWallpaperModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any child lookup. A root that is not a ConstraintLayout therefore
      // fails with ClassCastException before any missing-id check can run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.guideline;
      // A Guideline is a zero-size view used only as a constraint anchor, yet it is still found by
      // id like the other children.
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ll_voice_close;
      LinearLayout voiceCloseLayout = rootView.findViewById(id);
      if (voiceCloseLayout == null) {
        break missingId;
      }

      id = R.id.ll_voice_open;
      LinearLayout voiceOpenLayout = rootView.findViewById(id);
      if (voiceOpenLayout == null) {
        break missingId;
      }

      // The layout's id is textView, but the field is named modeText, so renaming the id in the
      // layout means changing this line as well.
      id = R.id.textView;
      TextView modeText = rootView.findViewById(id);
      if (modeText == null) {
        break missingId;
      }

      // rootView is cast again here, so the same object fills both the rootView and container
      // parameters.
      return new LayoutWallpaperModeBinding((ConstraintLayout) rootView, container, guideline,
          voiceCloseLayout, voiceOpenLayout, modeText);
    }
    // For example, if guideline and ll_voice_close are found but ll_voice_open is not, id still
    // holds R.id.ll_voice_open, and the message ends in ":id/ll_voice_open".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

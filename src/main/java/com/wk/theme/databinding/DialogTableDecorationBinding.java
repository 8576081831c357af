/*
 * Holds typed references into the dialog_table_decoration layout: a ConstraintLayout root
 * containing a BLLinearLayout, an ImageView, three TextViews and a ViewPager2. inflate builds the
 * tree and hands it to bind. bind checks all six ids in order and constructs the binding only when
 * every lookup returned a view, so callers can use the fields without null checks.
 */
package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.noober.background.view.BLLinearLayout;
import com.wk.theme.R;

import unnamed.StringDecoder;

public final class DialogTableDecorationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLLinearLayout blTab;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvFirstTab;

  @NonNull
  public final TextView tvSecondTab;

  @NonNull
  public final TextView tvTitle;

  /**
   * Looked up under the id viewpage, whose spelling differs from this field name, so search the
   * layout for viewpage when editing it.
   */
  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Private; instances come only from bind, after the six lookups succeed.
   */
  private DialogTableDecorationBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLLinearLayout blTab, @NonNull ImageView ivClose, @NonNull TextView tvFirstTab,
      @NonNull TextView tvSecondTab, @NonNull TextView tvTitle, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.blTab = blTab;
    this.ivClose = ivClose;
    this.tvFirstTab = tvFirstTab;
    this.tvSecondTab = tvSecondTab;
    this.tvTitle = tvTitle;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout, which matches the cast performed in bind.
    return rootView;
  }

  @NonNull
  public static DialogTableDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTableDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the view is added to parent by the code below, and a null parent
    // then throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_table_decoration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTableDecorationBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its resource name.
    int id;
    // Each lookup searches rootView and its descendants, so ids that other layouts also use, such
    // as iv_close and tv_title, resolve only within this tree.
    missingId: {
      id = R.id.bl_tab;
      BLLinearLayout blTab = rootView.findViewById(id);
      if (blTab == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_first_tab;
      TextView tvFirstTab = rootView.findViewById(id);
      if (tvFirstTab == null) {
        break missingId;
      }

      id = R.id.tv_second_tab;
      TextView tvSecondTab = rootView.findViewById(id);
      if (tvSecondTab == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpage;
      ViewPager2 viewPage = rootView.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a ConstraintLayout.
      return new DialogTableDecorationBinding((ConstraintLayout) rootView, blTab, ivClose,
          tvFirstTab, tvSecondTab, tvTitle, viewPage);
    }
    // The resource name of the last id tried becomes the suffix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

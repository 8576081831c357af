/*
 * Binds widget_setting_layout_large using the same six child ids and view types as the other
 * widget-setting bindings in this package, so all three layouts must declare that id set. inflate
 * creates the tree and calls bind. bind resolves each child in order and throws with the name of
 * the first missing id. The root appears both behind getRoot and in the public rootView field, and
 * both refer to the same view.
 */
package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.theme.R;

import unnamed.StringDecoder;

public final class WidgetSettingLayoutLargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout descLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView line3;

  @NonNull
  public final TextView title;

  /**
   * rootView and root hold the same LinearLayout, both taken from the single argument passed to
   * bind.
   */
  @NonNull
  public final LinearLayout rootView;

  private WidgetSettingLayoutLargeBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout descLayout, @NonNull LinearLayout headerLayout,
      @NonNull TextView line1, @NonNull TextView line2, @NonNull TextView line3,
      @NonNull TextView title, @NonNull LinearLayout rootView) {
    this.root = root;
    this.descLayout = descLayout;
    this.headerLayout = headerLayout;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.title = title;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WidgetSettingLayoutLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and receives no container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSettingLayoutLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used by the inflater only for layout parameters; addView below does the attaching
    // and throws NullPointerException for a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_setting_layout_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSettingLayoutLargeBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are absent: desc_layout is checked
      // first and title last.
      id = R.id.desc_layout;
      LinearLayout descLayout = rootView.findViewById(id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      TextView line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // An unchecked cast: widget_setting_layout_large must have a LinearLayout as its top view,
      // or ClassCastException is thrown here.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new WidgetSettingLayoutLargeBinding((LinearLayout) rootView, descLayout, headerLayout,
          line1, line2, line3, title, rootView_);
    }
    // id is the failing lookup's id; with only line2 missing, the message ends in
    // "package:id/line2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

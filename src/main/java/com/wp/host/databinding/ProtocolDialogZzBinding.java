/*
 * Wraps the views of the protocol_dialog_zz layout, whose root is a BLLinearLayout and whose
 * scroll area is a BLScrollView. Both inflate overloads produce the view tree and hand it to bind.
 * bind finds the six children by id and builds the binding only when all are present; otherwise it
 * throws naming the first missing one. Callers read children from the public final fields and the
 * root from getRoot.
 */
package com.wp.host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLScrollView;
import com.noober.background.view.BLTextView;
import com.wp.host.R;

import unnamed.StringDecoder;

public final class ProtocolDialogZzBinding implements ViewBinding {
  /**
   * Root of the tree, cast from the View given to bind, so the layout's top element must be a
   * BLLinearLayout.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLTextView agreeButton;

  @NonNull
  public final BLTextView disagreeButton;

  @NonNull
  public final BLScrollView scrollContent;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView titleView;

  private ProtocolDialogZzBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLTextView agreeButton, @NonNull BLTextView disagreeButton,
      @NonNull BLScrollView scrollContent, @NonNull TextView descView, @NonNull TextView detailView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.disagreeButton = disagreeButton;
    this.scrollContent = scrollContent;
    this.descView = descView;
    this.detailView = detailView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProtocolDialogZzBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProtocolDialogZzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed for attach so the returned view is the inflated root itself; the parent,
    // when given, only shapes its layout params.
    View root = inflater.inflate(R.layout.protocol_dialog_zz, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProtocolDialogZzBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // id is set before each lookup, so when a lookup yields null the break carries the id of that
    // view to the error below; checks stop at the first miss.
    missingId: {
      id = R.id.agree;
      BLTextView agreeButton = rootView.findViewById(R.id.agree);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.disagree;
      BLTextView disagreeButton = rootView.findViewById(R.id.disagree);
      if (disagreeButton == null) {
        break missingId;
      }

      id = R.id.sv_content;
      BLScrollView scrollContent = rootView.findViewById(R.id.sv_content);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descView = rootView.findViewById(R.id.tv_desc);
      if (descView == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView detailView = rootView.findViewById(R.id.tv_detail);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleView = rootView.findViewById(R.id.tv_title);
      if (titleView == null) {
        break missingId;
      }

      // Only reached once all six lookups succeeded.
      return new ProtocolDialogZzBinding(((BLLinearLayout) rootView), agreeButton, disagreeButton,
          scrollContent, descView, detailView, titleView);
    }
    // Converts the stored id to its resource name, for example package:id/sv_content, to say which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

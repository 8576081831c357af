/*
 * Wraps the views of the protocol_dialog_tf layout in one object, so callers reach each child
 * through a typed field instead of repeated id lookups. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up all seven children by id and constructs the binding only when
 * every one is found. If one is missing, it throws with that view's resource name. The root is
 * kept private and returned by getRoot.
 */
package com.wp.host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.wp.host.R;

import unnamed.StringDecoder;

public final class ProtocolDialogTfBinding implements ViewBinding {
  /**
   * Holds the tree root, cast to RelativeLayout in bind, so the layout's top element must be of
   * that type or the cast fails.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BLTextView agreeButton;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final BLTextView disagreeButton;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView titleView;

  private ProtocolDialogTfBinding(@NonNull RelativeLayout rootView, @NonNull BLTextView agreeButton,
      @NonNull LinearLayout content, @NonNull BLTextView disagreeButton,
      @NonNull ScrollView scrollContent, @NonNull TextView descView, @NonNull TextView detailView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.content = content;
    this.disagreeButton = disagreeButton;
    this.scrollContent = scrollContent;
    this.descView = descView;
    this.detailView = detailView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProtocolDialogTfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProtocolDialogTfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false here, so inflate returns the inflated root rather than the
    // parent; parent only supplies layout params.
    View root = inflater.inflate(R.layout.protocol_dialog_tf, parent, false);
    if (attachToParent) {
      // Runs only when the caller asked to attach, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProtocolDialogTfBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming exactly the view that
    // came back null. Lookups run in this order, so if two views are absent only the first, for
    // example agree before tv_title, is reported.
    missingId: {
      id = R.id.agree;
      BLTextView agreeButton = rootView.findViewById(R.id.agree);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.disagree;
      BLTextView disagreeButton = rootView.findViewById(R.id.disagree);
      if (disagreeButton == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView scrollContent = rootView.findViewById(R.id.sv_content);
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

      // Reached only when every lookup above returned a view.
      return new ProtocolDialogTfBinding(((RelativeLayout) rootView), agreeButton, content,
          disagreeButton, scrollContent, descView, detailView, titleView);
    }
    // getResourceName turns the numeric id into its full name, such as package:id/tv_title, which
    // is appended to the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

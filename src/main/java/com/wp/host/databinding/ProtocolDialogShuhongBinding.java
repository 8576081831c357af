/*
 * Binds the protocol_dialog_shuhong layout: a BLRelativeLayout root with BLTextView agree and
 * disagree buttons, a ScrollView, and TextViews for title, description and detail. Both inflate
 * overloads create the tree and end in bind. bind finds the six children by id in a fixed order
 * and throws NullPointerException naming the first one absent, so a returned binding has all
 * fields set.
 */
package com.wp.host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.wp.host.R;

import unnamed.StringDecoder;

public final class ProtocolDialogShuhongBinding implements ViewBinding {
  @NonNull
  private final BLRelativeLayout rootView;

  @NonNull
  public final BLTextView agree;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView detail;

  @NonNull
  public final BLTextView disagree;

  @NonNull
  public final TextView title;

  /**
   * The constructor takes agree and disagree before contentScroll, which differs from field order;
   * bind passes views in this order.
   */
  private ProtocolDialogShuhongBinding(@NonNull BLRelativeLayout rootView,
      @NonNull BLTextView agree, @NonNull BLTextView disagree, @NonNull ScrollView contentScroll,
      @NonNull TextView desc, @NonNull TextView detail, @NonNull TextView title) {
    this.rootView = rootView;
    this.agree = agree;
    this.contentScroll = contentScroll;
    this.desc = desc;
    this.detail = detail;
    this.disagree = disagree;
    this.title = title;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProtocolDialogShuhongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProtocolDialogShuhongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root; attaching happens below. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.protocol_dialog_shuhong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProtocolDialogShuhongBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the exception names the first missing child. For example, it
    // names tv_title when the five earlier lookups succeed.
    int id;
    missingId: {
      id = R.id.agree;
      BLTextView agree = rootView.findViewById(id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.disagree;
      BLTextView disagree = rootView.findViewById(id);
      if (disagree == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView contentScroll = rootView.findViewById(id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Unlike the other protocol dialog bindings, the root must be a BLRelativeLayout; any other
      // type fails here with ClassCastException.
      return new ProtocolDialogShuhongBinding((BLRelativeLayout) rootView, agree, disagree,
          contentScroll, desc, detail, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

/*
 * Gives typed access to the nine views of the fragment_text2_img layout: a keyword EditText, a
 * BLFrameLayout confirm area and a confirm TextView, keyword, size and style lists, a BLTextView
 * mark, and length and maximum labels. inflate creates the tree and hands it to bind. bind
 * resolves the ids in a fixed order and returns a holder only when all nine are found; otherwise
 * it throws, naming the first missing one.
 */
package com.wk.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;
import com.wk.ai.R;

import unnamed.StringDecoder;

public final class FragmentText2ImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final BLFrameLayout flConfirm;

  /**
   * Three RecyclerView fields are bound, each from its own id, so swapping two of those ids in the
   * layout would still bind without error but attach the lists to the other fields.
   */
  @NonNull
  public final RecyclerView rvKeyword;

  @NonNull
  public final RecyclerView rvSize;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final BLTextView tvMark;

  @NonNull
  public final TextView tvTextLength;

  @NonNull
  public final TextView tvTextMax;

  private FragmentText2ImgBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etKeyword,
      @NonNull BLFrameLayout flConfirm, @NonNull RecyclerView rvKeyword,
      @NonNull RecyclerView rvSize, @NonNull RecyclerView rvStyle, @NonNull TextView tvConfirm,
      @NonNull BLTextView tvMark, @NonNull TextView tvTextLength, @NonNull TextView tvTextMax) {
    this.rootView = rootView;
    this.etKeyword = etKeyword;
    this.flConfirm = flConfirm;
    this.rvKeyword = rvKeyword;
    this.rvSize = rvSize;
    this.rvStyle = rvStyle;
    this.tvConfirm = tvConfirm;
    this.tvMark = tvMark;
    this.tvTextLength = tvTextLength;
    this.tvTextMax = tvTextMax;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentText2ImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached with no parent, so the caller is responsible for adding it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentText2ImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment goes through addView below, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_text2_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentText2ImgBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each search, a break out of this block still names the failed
    // view, e.g. R.id.rv_size when the first three were found.
    missingId: {
      id = R.id.et_keyword;
      EditText etKeyword = (EditText) rootView.findViewById(id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.fl_confirm;
      BLFrameLayout flConfirm = (BLFrameLayout) rootView.findViewById(id);
      if (flConfirm == null) {
        break missingId;
      }

      id = R.id.rv_keyword;
      RecyclerView rvKeyword = (RecyclerView) rootView.findViewById(id);
      if (rvKeyword == null) {
        break missingId;
      }

      id = R.id.rv_size;
      RecyclerView rvSize = (RecyclerView) rootView.findViewById(id);
      if (rvSize == null) {
        break missingId;
      }

      id = R.id.rv_style;
      RecyclerView rvStyle = (RecyclerView) rootView.findViewById(id);
      if (rvStyle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      BLTextView tvMark = (BLTextView) rootView.findViewById(id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_text_length;
      TextView tvTextLength = (TextView) rootView.findViewById(id);
      if (tvTextLength == null) {
        break missingId;
      }

      id = R.id.tv_text_max;
      TextView tvTextMax = (TextView) rootView.findViewById(id);
      if (tvTextMax == null) {
        break missingId;
      }

      // Casting the root requires a ConstraintLayout at the top of the layout; the children are
      // passed in lookup order.
      return new FragmentText2ImgBinding((ConstraintLayout) rootView, etKeyword, flConfirm,
          rvKeyword, rvSize, rvStyle, tvConfirm, tvMark, tvTextLength, tvTextMax);
    }
    // Runs only after a break, reporting the full resource name of the missing id after a fixed
    // decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

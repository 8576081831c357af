/*
 * Gives typed access to the seventeen views of the fragment_img2_img layout. Among them are a
 * keyword EditText, minus and plus icons, a SeekBar with a strength label, size and style lists,
 * preview and import controls, and length and maximum labels. The inflate overloads create the
 * tree, optionally add it to a parent, and pass it to bind. bind resolves each id in a fixed order
 * and constructs the holder only when all are found, so a caller never receives a partly filled
 * instance; a missing id raises an exception naming it.
 */
package com.wk.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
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

public final class FragmentImg2ImgBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; every other field is a view found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etKeyword;

  /**
   * The confirm area is bound as two fields: this BLFrameLayout under fl_confirm and a separate
   * TextView under tv_confirm.
   */
  @NonNull
  public final BLFrameLayout flConfirm;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final LinearLayout llAdvance;

  @NonNull
  public final LinearLayout llImport;

  @NonNull
  public final RecyclerView rvSize;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvAdvance;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Unlike the neighbouring plain TextView labels, this one is a BLTextView, so the view under
   * R.id.tv_mark must be of that class.
   */
  @NonNull
  public final BLTextView tvMark;

  @NonNull
  public final TextView tvStrength;

  @NonNull
  public final TextView tvTextLength;

  @NonNull
  public final TextView tvTextMax;

  /**
   * Private so that instances come only from bind, after all seventeen lookups have succeeded.
   */
  private FragmentImg2ImgBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etKeyword,
      @NonNull BLFrameLayout flConfirm, @NonNull ImageView ivDelete, @NonNull ImageView ivMinus,
      @NonNull ImageView ivPlus, @NonNull ImageView ivPreview, @NonNull LinearLayout llAdvance,
      @NonNull LinearLayout llImport, @NonNull RecyclerView rvSize, @NonNull RecyclerView rvStyle,
      @NonNull SeekBar seekbar, @NonNull TextView tvAdvance, @NonNull TextView tvConfirm,
      @NonNull BLTextView tvMark, @NonNull TextView tvStrength, @NonNull TextView tvTextLength,
      @NonNull TextView tvTextMax) {
    this.rootView = rootView;
    this.etKeyword = etKeyword;
    this.flConfirm = flConfirm;
    this.ivDelete = ivDelete;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.ivPreview = ivPreview;
    this.llAdvance = llAdvance;
    this.llImport = llImport;
    this.rvSize = rvSize;
    this.rvStyle = rvStyle;
    this.seekbar = seekbar;
    this.tvAdvance = tvAdvance;
    this.tvConfirm = tvConfirm;
    this.tvMark = tvMark;
    this.tvStrength = tvStrength;
    this.tvTextLength = tvTextLength;
    this.tvTextMax = tvTextMax;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImg2ImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is created unattached, and its layout parameters
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImg2ImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below instead of by the inflater; passing true for attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_img2_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImg2ImgBinding bind(@NonNull View rootView) {
    int id;
    // Every step stores the id first, so a break leaves the failing id behind. If only seekbar is
    // absent, the ten lookups before it succeed and id ends as R.id.seekbar.
    missingId: {
      id = R.id.et_keyword;
      // Each cast also checks the view's type, so a view of another class under this id throws
      // ClassCastException rather than breaking out.
      EditText etKeyword = (EditText) rootView.findViewById(id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.fl_confirm;
      BLFrameLayout flConfirm = (BLFrameLayout) rootView.findViewById(id);
      if (flConfirm == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_minus;
      ImageView ivMinus = (ImageView) rootView.findViewById(id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = (ImageView) rootView.findViewById(id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = (ImageView) rootView.findViewById(id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ll_advance;
      LinearLayout llAdvance = (LinearLayout) rootView.findViewById(id);
      if (llAdvance == null) {
        break missingId;
      }

      id = R.id.ll_import;
      LinearLayout llImport = (LinearLayout) rootView.findViewById(id);
      if (llImport == null) {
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

      id = R.id.seekbar;
      SeekBar seekbar = (SeekBar) rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_advance;
      TextView tvAdvance = (TextView) rootView.findViewById(id);
      if (tvAdvance == null) {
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

      id = R.id.tv_strength;
      TextView tvStrength = (TextView) rootView.findViewById(id);
      if (tvStrength == null) {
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

      // Constructor arguments follow the lookup order. The root cast requires a ConstraintLayout
      // root even when all children exist.
      return new FragmentImg2ImgBinding((ConstraintLayout) rootView, etKeyword, flConfirm, ivDelete,
          ivMinus, ivPlus, ivPreview, llAdvance, llImport, rvSize, rvStyle, seekbar, tvAdvance,
          tvConfirm, tvMark, tvStrength, tvTextLength, tvTextMax);
    }
    // Converts the remembered id into its full resource name and appends it to a fixed decoded
    // prefix to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

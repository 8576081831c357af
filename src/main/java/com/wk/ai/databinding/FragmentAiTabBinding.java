/*
 * Gives typed access to the views of the fragment_ai_tab layout: two BLLinearLayout containers,
 * two BLTextView items, a title, a background view and a ViewPager. bind looks up the seven ids in
 * order and returns a holder only when every one resolves. inflate creates the tree and delegates
 * to bind.
 */
package com.wk.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.wk.ai.R;

import unnamed.StringDecoder;

public final class FragmentAiTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLLinearLayout llTab;

  @NonNull
  public final BLLinearLayout llTutorial;

  @NonNull
  public final BLTextView tvImg;

  @NonNull
  public final BLTextView tvText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Kept as a plain View, so any view type under R.id.view_bg is accepted without a cast.
   */
  @NonNull
  public final View viewBg;

  /**
   * Bound from R.id.viewpage, an id not spelled like the field, so renaming that id in the layout
   * must be matched in bind.
   */
  @NonNull
  public final ViewPager viewPager;

  private FragmentAiTabBinding(@NonNull ConstraintLayout rootView, @NonNull BLLinearLayout llTab,
      @NonNull BLLinearLayout llTutorial, @NonNull BLTextView tvImg, @NonNull BLTextView tvText,
      @NonNull TextView tvTitle, @NonNull View viewBg, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llTab = llTab;
    this.llTutorial = llTutorial;
    this.tvImg = tvImg;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView means the parent is used for
    // layout parameters only; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_ai_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiTabBinding bind(@NonNull View rootView) {
    int id;
    // On any null lookup the break skips construction and falls through to the throw with id still
    // set to that view, e.g. R.id.tv_text when ll_tab, ll_tutorial and tv_img were found.
    missingId: {
      id = R.id.ll_tab;
      BLLinearLayout llTab = (BLLinearLayout) rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_tutorial;
      BLLinearLayout llTutorial = (BLLinearLayout) rootView.findViewById(id);
      if (llTutorial == null) {
        break missingId;
      }

      id = R.id.tv_img;
      BLTextView tvImg = (BLTextView) rootView.findViewById(id);
      if (tvImg == null) {
        break missingId;
      }

      id = R.id.tv_text;
      BLTextView tvText = (BLTextView) rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewpage;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise this cast throws even after all
      // seven children were found.
      return new FragmentAiTabBinding((ConstraintLayout) rootView, llTab, llTutorial, tvImg, tvText,
          tvTitle, viewBg, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

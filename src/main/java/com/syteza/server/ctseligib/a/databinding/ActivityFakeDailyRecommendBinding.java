/*
 * Binds the activity_fake_daily_recommend layout: a toolbar with a back button and a date label, a
 * refreshable content list, and an empty-state group. The inflate overloads inflate the layout and
 * pass its root to bind. bind resolves the eight required children in a fixed order and returns a
 * binding holding them. If any child is absent, bind throws a NullPointerException whose message
 * names the first one not found. The root must be a ConstraintLayout.
 */
package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syteza.server.ctseligib.a.R;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityFakeDailyRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * A LinearLayout in this layout, unlike the RelativeLayout bound under the same ID by the album
   * binding, so each binding's cast follows its own layout file.
   */
  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Typed as the SmartRefreshLayout library class, so the view in the layout must be that class or
   * a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final BLTextView tvDate;

  @NonNull
  public final TextView tvEmpty;

  /**
   * The parameter order matches the argument list in bind; ivBack and ivEmpty share a type, so
   * swapping them would compile yet bind the wrong images.
   */
  private ActivityFakeDailyRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivEmpty, @NonNull LinearLayout llEmpty,
      @NonNull RelativeLayout rlToolbar, @NonNull RecyclerView rvContent,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull BLTextView tvDate,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.rlToolbar = rlToolbar;
    this.rvContent = rvContent;
    this.smartRefresh = smartRefresh;
    this.tvDate = tvDate;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFakeDailyRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFakeDailyRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // without adding it; addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_fake_daily_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFakeDailyRecommendBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each step assigns id before the lookup, so a break leaves id on the ID that failed. If
    // rv_content is missing, the first four lookups succeed and the exception names rv_content.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = rootView.findViewById(id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      // The result is cast to the library type on assignment, so a view of another class under
      // smart_refresh throws ClassCastException, not the missing-view error.
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_date;
      BLTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // All eight lookups succeeded at this point; only the unchecked root cast can still fail,
      // with ClassCastException.
      return new ActivityFakeDailyRecommendBinding((ConstraintLayout) rootView, ivBack, ivEmpty,
          llEmpty, rlToolbar, rvContent, smartRefresh, tvDate, tvEmpty);
    }
    // Resolves the failing integer ID to its resource name; an ID that maps to no resource makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

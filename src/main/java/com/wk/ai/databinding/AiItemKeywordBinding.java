/*
 * View binding for the ai_item_keyword layout, whose LinearLayout root holds one required
 * BLTextView with the id keyword. Both inflate overloads end in bind, which throws a
 * NullPointerException carrying the missing view's resource name if that child is absent.
 */
package com.wk.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.wk.ai.R;

import unnamed.StringDecoder;

public final class AiItemKeywordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView keyword;

  private AiItemKeywordBinding(@NonNull LinearLayout rootView, @NonNull BLTextView keyword) {
    this.rootView = rootView;
    this.keyword = keyword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiItemKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiItemKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the item root; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.ai_item_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiItemKeywordBinding bind(@NonNull View rootView) {
    int id = R.id.keyword;
    BLTextView keyword = rootView.findViewById(id);
    if (keyword == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=") + missingId);
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new AiItemKeywordBinding((LinearLayout) rootView, keyword);
  }
}

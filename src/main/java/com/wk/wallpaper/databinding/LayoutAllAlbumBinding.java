/*
 * Binds a LinearLayout panel containing a background LinearLayout, a RecyclerView for the album
 * list and a close TextView. The inflate overloads produce the root and pass it to bind. bind
 * finds the three children by id in the order ll_bg, rv_list, tv_close. It builds the binding only
 * when all three are present, and otherwise throws a NullPointerException naming the first missing
 * id.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;

import unnamed.StringDecoder;

public final class LayoutAllAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final RecyclerView albumList;

  @NonNull
  public final TextView closeText;

  /**
   * Called only from bind, after all three lookups returned non-null views.
   */
  private LayoutAllAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backgroundLayout, @NonNull RecyclerView albumList,
      @NonNull TextView closeText) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.albumList = albumList;
    this.closeText = closeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAllAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAllAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. Attaching happens via addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_all_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAllAlbumBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding that view's id. A successful pass always
    // returns before leaving the block.
    missingId: {
      id = R.id.ll_bg;
      LinearLayout backgroundLayout = rootView.findViewById(id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView albumList = rootView.findViewById(id);
      if (albumList == null) {
        break missingId;
      }

      // If ll_bg and rv_list are found but tv_close is not, id is R.id.tv_close when the block
      // exits and that resource name is reported.
      id = R.id.tv_close;
      TextView closeText = rootView.findViewById(id);
      if (closeText == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout. Another root type raises ClassCastException.
      return new LayoutAllAlbumBinding((LinearLayout) rootView, backgroundLayout, albumList,
          closeText);
    }
    // getResourceName gives the id's package:type/entry name, which is appended to the decoded
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

/*
 * Binds the views of fragment_video_player, but unlike the list bindings it inflates the layout
 * straight into a parent the caller supplies. inflate adds the layout's content to that parent and
 * then binds against the parent itself, so getRoot returns the caller's container. bind checks six
 * ids in order and throws on the first one that is absent. Two of the fields are plain View masks
 * looked up without a cast.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;
import com.wk.wallpaper.realpage.details.view.CallTextureView;
import com.wk.wallpaper.view.LoadingView;

import unnamed.StringDecoder;

public final class FragmentVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final Guideline centerHorizontalLine;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final CallTextureView videoTextureView;

  @NonNull
  public final View maskBottom;

  @NonNull
  public final View maskTop;

  private FragmentVideoPlayerBinding(@NonNull View rootView, @NonNull ImageView playButton,
      @NonNull Guideline centerHorizontalLine, @NonNull LoadingView loadingView,
      @NonNull CallTextureView videoTextureView, @NonNull View maskBottom, @NonNull View maskTop) {
    this.rootView = rootView;
    this.playButton = playButton;
    this.centerHorizontalLine = centerHorizontalLine;
    this.loadingView = loadingView;
    this.videoTextureView = videoTextureView;
    this.maskBottom = maskBottom;
    this.maskTop = maskTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      // The explicit check makes a null parent fail before inflation, with its own decoded
      // message.
      throw new NullPointerException(StringDecoder.decode("7pSb21vSWssT8ZM+SdktzA=="));
    }
    // The two-argument inflate attaches to parent because parent is non-null, and it returns
    // parent. That return value is dropped because bind works on the parent directly.
    inflater.inflate(R.layout.fragment_video_player, parent);
    // Binding the parent means lookups cover all of its children, so a view it already held with
    // one of these ids could be found first.
    return bind(parent);
  }

  @NonNull
  public static FragmentVideoPlayerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Each id is set before its lookup so that, when the block is left by break, it identifies
      // the view that was not found.
      id = R.id.btn_play;
      ImageView playButton = (ImageView) rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.center_horizontal_line;
      Guideline centerHorizontalLine = (Guideline) rootView.findViewById(id);
      if (centerHorizontalLine == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = (LoadingView) rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.video_player_textureview;
      CallTextureView videoTextureView = (CallTextureView) rootView.findViewById(id);
      if (videoTextureView == null) {
        break missingId;
      }

      id = R.id.view_mask_bottom;
      // No cast here, so any view type carrying view_mask_bottom satisfies this lookup.
      View maskBottom = rootView.findViewById(id);
      if (maskBottom == null) {
        break missingId;
      }

      id = R.id.view_mask_top;
      View maskTop = rootView.findViewById(id);
      if (maskTop == null) {
        break missingId;
      }

      return new FragmentVideoPlayerBinding(rootView, playButton, centerHorizontalLine, loadingView,
          videoTextureView, maskBottom, maskTop);
    }
    // For a missing view_mask_top, the last step breaks with that id, and the message ends with
    // the name id/view_mask_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

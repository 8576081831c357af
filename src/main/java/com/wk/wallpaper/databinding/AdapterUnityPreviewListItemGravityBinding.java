/*
 * Binds a layout whose root view is itself a UnityGravityContentView and exposes it both as the
 * root and as contentView. inflate builds the view from
 * R.layout.adapter_unity_preview_list_item_gravity and passes it to bind. bind only checks the
 * view for null and casts it.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;
import com.wk.wallpaper.realpage.wallpaper4d.view.UnityGravityContentView;

import unnamed.StringDecoder;

public final class AdapterUnityPreviewListItemGravityBinding implements ViewBinding {
  @NonNull
  private final UnityGravityContentView rootView;

  /**
   * Same object as rootView, because bind passes one cast view for both constructor arguments.
   */
  @NonNull
  public final UnityGravityContentView contentView;

  private AdapterUnityPreviewListItemGravityBinding(@NonNull UnityGravityContentView rootView,
      @NonNull UnityGravityContentView contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public UnityGravityContentView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterUnityPreviewListItemGravityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterUnityPreviewListItemGravityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView attaches the view below when requested, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_unity_preview_list_item_gravity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterUnityPreviewListItemGravityBinding bind(@NonNull View rootView) {
    // A null view throws a NullPointerException with a decoded message before any cast; there are
    // no child lookups to fail.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode("o8FWLXJG/L1vX1GFbSREVw=="));
    }

    // The cast throws ClassCastException if the root is of any other class.
    UnityGravityContentView contentView = (UnityGravityContentView) rootView;
    return new AdapterUnityPreviewListItemGravityBinding((UnityGravityContentView) rootView,
        contentView);
  }
}

/*
 * Binds a particle-list item layout rooted at a BLRelativeLayout, holding a RoundImageView preview
 * and an ImageView selection marker. inflate builds the view from
 * R.layout.adapter_unity_particle_list_item and passes it to bind. bind looks up iv_preview and
 * then iv_selected, and returns a binding only if both are found. Otherwise it throws a
 * NullPointerException that names the first id it could not find.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLRelativeLayout;
import com.wk.wallpaper.R;
import com.xiang.yun.component.views.RoundImageView;

import unnamed.StringDecoder;

public final class AdapterUnityParticleListItemBinding implements ViewBinding {
  @NonNull
  private final BLRelativeLayout rootView;

  @NonNull
  public final RoundImageView previewImage;

  @NonNull
  public final ImageView selectedImage;

  /**
   * Both children are stored as found by bind; the constructor is private, so bind is the only way
   * to get an instance.
   */
  private AdapterUnityParticleListItemBinding(@NonNull BLRelativeLayout rootView,
      @NonNull RoundImageView previewImage, @NonNull ImageView selectedImage) {
    this.rootView = rootView;
    this.previewImage = previewImage;
    this.selectedImage = selectedImage;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterUnityParticleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterUnityParticleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params; addView attaches the view afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_unity_particle_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterUnityParticleListItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still pointing at the view that was not
    // found.
    missingId: {
      id = R.id.iv_preview;
      // Cast to RoundImageView, so a layout that uses another view class for this id throws
      // ClassCastException rather than taking the missing-id path.
      RoundImageView previewImage = (RoundImageView) rootView.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      // id is updated first so that a missing iv_selected is reported by its own name.
      id = R.id.iv_selected;
      ImageView selectedImage = (ImageView) rootView.findViewById(id);
      if (selectedImage == null) {
        break missingId;
      }

      return new AdapterUnityParticleListItemBinding((BLRelativeLayout) rootView, previewImage,
          selectedImage);
    }
    // Turns the failing id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}

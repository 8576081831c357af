/*
 * Holds typed references to the notification layout's views. inflate builds the view tree and then
 * calls bind, which looks up each child by id and hands them all to the private constructor. As a
 * result, every public field is non-null once an instance exists. The root LinearLayout appears
 * twice, as getRoot() and as container. If any required id is absent, bind throws and names that
 * id, so a partly bound object is never returned.
 */
package cn.prisanex.notification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.prisanex.notification.R;

public final class LayoutNotificationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root view, because bind casts rootView itself instead of
   * looking up a child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView voiceImage;

  @NonNull
  public final LinearLayout voiceLayout;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final TextView refreshText;

  private LayoutNotificationViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull ImageView image4, @NonNull ImageView logoImage,
      @NonNull ImageView voiceImage, @NonNull LinearLayout voiceLayout,
      @NonNull TextView appNameText, @NonNull TextView refreshText) {
    this.rootView = rootView;
    this.container = container;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.logoImage = logoImage;
    this.voiceImage = voiceImage;
    this.voiceLayout = voiceLayout;
    this.appNameText = appNameText;
    this.refreshText = refreshText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root element's layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards, so root is the layout's own
    // root and not the parent. When attachToParent is true, parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_notification_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationViewBinding bind(@NonNull View rootView) {
    // Holds the most recently requested id, so after a break it identifies the view that was
    // missing.
    int id;
    // Any break leaves this labeled block, skips the return and reaches the throw below.
    missingId: {
      // Assumes the layout's root is a LinearLayout; if it is not, a ClassCastException occurs
      // before any id is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.iv_1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      ImageView image4 = rootView.findViewById(id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView voiceImage = rootView.findViewById(id);
      if (voiceImage == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout voiceLayout = rootView.findViewById(id);
      if (voiceLayout == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView appNameText = rootView.findViewById(id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView refreshText = rootView.findViewById(id);
      if (refreshText == null) {
        break missingId;
      }

      // Reached only when all nine child lookups returned views.
      return new LayoutNotificationViewBinding((LinearLayout) rootView, container, image1, image2,
          image3, image4, logoImage, voiceImage, voiceLayout, appNameText, refreshText);
    }
    // Converts the failing id into its full resource name so that the exception message identifies
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

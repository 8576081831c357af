/*
 * Gives typed access to the views of the adapter_holder_4d_middle_ad layout, whose root must be a
 * RelativeLayout. inflate builds the tree and passes it to bind, which looks up three children by
 * ID and also stores the root a second time as rootLayout. A failed lookup ends in a
 * NullPointerException carrying the resource name of the first missing ID.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;
import com.xiang.yun.component.views.RoundImageView;

import unnamed.StringDecoder;

public final class AdapterHolder4dMiddleAdBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up by R.id.fl_ad_container; the field name and the ID differ.
     */
    @NonNull
    public final FrameLayout adContainer;

    /**
     * Looked up by R.id.iv_place_holder and typed as RoundImageView from
     * com.xiang.yun.component.views, so the layout must declare that class under this ID.
     */
    @NonNull
    public final RoundImageView placeHolderImage;

    /**
     * The same object as rootView and getRoot(), not a separate child.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView tvPositionName;

    private AdapterHolder4dMiddleAdBinding(@NonNull RelativeLayout rootView,
                                           @NonNull FrameLayout adContainer,
                                           @NonNull RoundImageView placeHolderImage,
                                           @NonNull RelativeLayout rootLayout,
                                           @NonNull TextView tvPositionName) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.placeHolderImage = placeHolderImage;
        this.rootLayout = rootLayout;
        this.tvPositionName = tvPositionName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterHolder4dMiddleAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterHolder4dMiddleAdBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching, if asked for, is done by
        // addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.adapter_holder_4d_middle_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterHolder4dMiddleAdBinding bind(@NonNull View rootView) {
        // Look up each child view in turn; leave the block at the first one that is missing.
        int id;
        missingId:
        {
            id = R.id.fl_ad_container;
            FrameLayout adContainer = rootView.findViewById(id);
            if (adContainer == null) {
                break missingId;
            }

            // Checked after the ad container, so when both views are missing only fl_ad_container
            // is reported.
            id = R.id.iv_place_holder;
            RoundImageView placeHolderImage = rootView.findViewById(id);
            if (placeHolderImage == null) {
                break missingId;
            }

            // No lookup is needed because the root itself plays this role. The cast throws
            // ClassCastException if the layout root is not a RelativeLayout.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.tv_position_name;
            TextView tvPositionName = rootView.findViewById(id);
            if (tvPositionName == null) {
                break missingId;
            }

            return new AdapterHolder4dMiddleAdBinding((RelativeLayout) rootView, adContainer,
                    placeHolderImage, rootLayout, tvPositionName);
        }
        // id still holds the ID whose lookup failed, so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
    }
}

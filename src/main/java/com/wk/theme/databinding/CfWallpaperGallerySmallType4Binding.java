/*
 * Binds the cf_wallpaper_gallery_small_type4 layout, a RelativeLayout root holding left and right
 * ImageViews plus background and frame ImageViews, to final fields. Both inflate overloads end in
 * bind, which can also be called on an already inflated root. bind resolves each child in a fixed
 * order and throws before constructing anything if one is absent. An instance therefore exists
 * only when all four image views were found, and its fields never change afterwards.
 */
package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.theme.R;

import unnamed.StringDecoder;

public final class CfWallpaperGallerySmallType4Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Points at the same RelativeLayout as rootView, because bind supplies the root for both.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView imageViewLeft;

    @NonNull
    public final ImageView imageViewRight;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivFrame;

    private CfWallpaperGallerySmallType4Binding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout rootLayout, @NonNull ImageView imageViewLeft,
            @NonNull ImageView imageViewRight, @NonNull ImageView ivBg,
            @NonNull ImageView ivFrame) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.imageViewLeft = imageViewLeft;
        this.imageViewRight = imageViewRight;
        this.ivBg = ivBg;
        this.ivFrame = ivFrame;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CfWallpaperGallerySmallType4Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater does not apply the root's layout_ attributes from the
        // XML, so the caller must size the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CfWallpaperGallerySmallType4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the parent only supplies layout params. The view is added
        // below only when attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.cf_wallpaper_gallery_small_type4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CfWallpaperGallerySmallType4Binding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is not found.
        int id;
        missingId: {
            // Throws ClassCastException if the given root is not a RelativeLayout, and nothing
            // below runs in that case.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.imageViewLeft;
            ImageView imageViewLeft = rootView.findViewById(id);
            if (imageViewLeft == null) {
                break missingId;
            }

            id = R.id.imageViewRight;
            ImageView imageViewRight = rootView.findViewById(id);
            if (imageViewRight == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_frame;
            ImageView ivFrame = rootView.findViewById(id);
            if (ivFrame == null) {
                break missingId;
            }

            return new CfWallpaperGallerySmallType4Binding((RelativeLayout) rootView, rootLayout,
                    imageViewLeft, imageViewRight, ivBg, ivFrame);
        }
        // id is reassigned before each lookup, so it names the first view not found. For example,
        // a missing imageViewRight gives a message ending in that id's package:type/entry resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
    }
}

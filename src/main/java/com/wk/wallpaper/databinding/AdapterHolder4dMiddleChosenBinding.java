/*
 * Gives typed access to the adapter_holder_4d_middle_chosen layout. The layout has no looked-up
 * children, so bind only checks and casts the root, and the binding holds the same LinearLayout in
 * two fields. inflate builds the tree and passes its root to bind.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;

import unnamed.StringDecoder;

public final class AdapterHolder4dMiddleChosenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView and getRoot().
     */
    @NonNull
    public final LinearLayout rootLayout;

    private AdapterHolder4dMiddleChosenBinding(@NonNull LinearLayout rootView,
                                               @NonNull LinearLayout rootLayout) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterHolder4dMiddleChosenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterHolder4dMiddleChosenBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_holder_4d_middle_chosen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterHolder4dMiddleChosenBinding bind(@NonNull View rootView) {
        // This is the only failure path here. A null root throws a NullPointerException with the
        // text from StringDecoder.decode, before any cast.
        if (rootView == null) {
            throw new NullPointerException(StringDecoder.decode("o8FWLXJG/L1vX1GFbSREVw=="));
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        LinearLayout rootLayout = (LinearLayout) rootView;

        return new AdapterHolder4dMiddleChosenBinding((LinearLayout) rootView, rootLayout);
    }
}

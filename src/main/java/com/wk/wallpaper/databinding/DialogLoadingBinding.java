/*
 * Wraps the dialog_loading layout, exposing its root LinearLayout, a text view and a Lottie
 * animation view as typed fields. Both inflate overloads end in bind, which looks up each child
 * once and either returns a fully populated binding or throws an exception naming the first id it
 * could not find.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.wk.wallpaper.R;

import unnamed.StringDecoder;

public final class DialogLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final LottieAnimationView lottieView;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText,
            @NonNull LottieAnimationView lottieView) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.lottieView = lottieView;
    }

    @Override
    @NonNull
    public  LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached, so parent only supplies layout params. When attachToParent is true,
     * parent must be non-null or addView throws.
     */
    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.content;
            TextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.lottie_view1;
            LottieAnimationView lottieView = rootView.findViewById(id);
            if (lottieView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new DialogLoadingBinding((LinearLayout) rootView, messageText, lottieView);
        }
        // Reached only through a break, so id names the lookup that failed. If content is present
        // but lottie_view1 is absent, the name is that of lottie_view1.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
    }
}

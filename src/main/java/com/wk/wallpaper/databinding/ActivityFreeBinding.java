/*
 * Binds the views of the activity_free layout, whose root is a LinearLayout, to typed public
 * fields. inflate builds the tree and passes its root to bind. bind resolves four child ids in a
 * fixed order and throws at the first missing one. Three of the fields are plain View, so callers
 * must cast them or search inside them to reach nested widgets.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;

import unnamed.StringDecoder;

public final class ActivityFreeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Typed as plain View, like dynamicLayout and staticLayout, so any view class with this id
     * satisfies bind.
     */
    @NonNull
    public final View chargeLayout;
    @NonNull
    public final View dynamicLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final View staticLayout;

    /**
     * Private; the three View parameters share a type, so their order must match the arguments in
     * bind or they would be swapped silently.
     */
    private ActivityFreeBinding(@NonNull LinearLayout root, @NonNull View chargeLayout, @NonNull View dynamicLayout, @NonNull ImageView ivBack, @NonNull View staticLayout) {
        this.rootView = root;
        this.chargeLayout = chargeLayout;
        this.dynamicLayout = dynamicLayout;
        this.ivBack = ivBack;
        this.staticLayout = staticLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the root element's layout_ attributes are not resolved against any
     * container.
     */
    @NonNull
    public static ActivityFreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params only, and addView does the attaching, so parent must be
     * non-null when attachToParent is true.
     */
    @NonNull
    public static ActivityFreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_free, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFreeBinding bind(@NonNull View view) {
        // i tracks the id being looked up; for example, if staticLayout is missing, i ends as
        // R.id.staticLayout and that name goes into the exception.
        int i = R.id.chargeLayout;
        View view2 = view.findViewById(i);
        if (view2 != null) {
            i = R.id.dynamicLayout;
            View view3 = view.findViewById(i);
            if (view3 != null) {
                i = R.id.iv_back;
                ImageView imageView = view.findViewById(i);
                if (imageView != null) {
                    i = R.id.staticLayout;
                    View view4 = view.findViewById(i);
                    if (view4 != null) {
                        // The root cast requires a LinearLayout root and throws ClassCastException
                        // otherwise.
                        return new ActivityFreeBinding((LinearLayout) view, view2, view3, imageView, view4);
                    }
                }
            }
        }
        // The message joins the result of StringDecoder.decode with the failing id's resource
        // name, and getResourceName throws if that id is unknown.
        throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(view.getResources().getResourceName(i)));
    }
}

/*
 * Binds the children of the activity_chosen_new_detail_tabletop layout to typed public fields.
 * inflate creates the tree and hands its root to bind. bind resolves six child ids in a fixed
 * order and throws at the first one that is missing, naming it. Once built, the object only holds
 * the references it was given and never searches the tree again.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;

import unnamed.StringDecoder;

public final class ActivityChosenNewDetailTabletopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvDay;
    @NonNull
    public final TextView tvMonth;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTopTitle;

    /**
     * Private; the argument order must match the order of the lookups in bind, because several
     * parameters share the TextView type and a swap would still compile.
     */
    private ActivityChosenNewDetailTabletopBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout flContent, @NonNull ImageView ivBack, @NonNull TextView tvDay, @NonNull TextView tvMonth, @NonNull TextView tvTitle, @NonNull TextView tvTopTitle) {
        this.rootView = root;
        this.flContent = flContent;
        this.ivBack = ivBack;
        this.tvDay = tvDay;
        this.tvMonth = tvMonth;
        this.tvTitle = tvTitle;
        this.tvTopTitle = tvTopTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the root element's layout_ attributes are not resolved against any
     * container.
     */
    @NonNull
    public static ActivityChosenNewDetailTabletopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent only for layout params; attachment is a separate addView, which
     * requires a non-null parent whenever attachToParent is true.
     */
    @NonNull
    public static ActivityChosenNewDetailTabletopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_chosen_new_detail_tabletop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChosenNewDetailTabletopBinding bind(@NonNull View view) {
        // Each lookup first stores its id in i, so the throw below reports the first id that
        // returned null. For example, if only tv_top_title is missing, i ends as R.id.tv_top_title
        // and that resource name is appended to the message.
        int i = R.id.fl_content;
        FrameLayout frameLayout = view.findViewById(i);
        if (frameLayout != null) {
            i = R.id.iv_back;
            ImageView imageView = view.findViewById(i);
            if (imageView != null) {
                i = R.id.tv_day;
                TextView textView = view.findViewById(i);
                if (textView != null) {
                    i = R.id.tv_month;
                    TextView textView2 = view.findViewById(i);
                    if (textView2 != null) {
                        i = R.id.tv_title;
                        TextView textView3 = view.findViewById(i);
                        if (textView3 != null) {
                            i = R.id.tv_top_title;
                            TextView textView4 = view.findViewById(i);
                            if (textView4 != null) {
                                // The root is cast rather than looked up, so it needs no id, but
                                // it must be a ConstraintLayout or the cast throws.
                                return new ActivityChosenNewDetailTabletopBinding((ConstraintLayout) view, frameLayout, imageView, textView, textView2, textView3, textView4);
                            }
                        }
                    }
                }
            }
        }
        // The resource name comes from view's own Resources, and getResourceName throws if the id
        // is unknown to them.
        throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(view.getResources().getResourceName(i)));
    }
}

/*
 * Binds the children of the activity_chosen_new_detail layout to typed public fields so callers
 * reach them without repeated lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each child id in a fixed order and gives up at the first id it
 * cannot find. The finished object keeps only the references it was given at construction, and its
 * fields are final, so it never searches the hierarchy again.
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

public final class ActivityChosenNewDetailBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; because bind casts the inflated root to ConstraintLayout, the
     * layout's top-level element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final ImageView imageView5;
    @NonNull
    public final ImageView imageView6;
    @NonNull
    public final ImageView ipIcon;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvDay;
    @NonNull
    public final TextView tvMonth;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View view2;

    /**
     * Private, so instances come only from bind, which has already checked that all nine children
     * and the root are present.
     */
    private ActivityChosenNewDetailBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout flContent, @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView ipIcon, @NonNull ImageView ivBack, @NonNull TextView tvDay, @NonNull TextView tvMonth, @NonNull TextView tvTitle, @NonNull View view2) {
        this.rootView = root;
        this.flContent = flContent;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.ipIcon = ipIcon;
        this.ivBack = ivBack;
        this.tvDay = tvDay;
        this.tvMonth = tvMonth;
        this.tvTitle = tvTitle;
        this.view2 = view2;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root element's layout_ attributes are not resolved against
     * any container.
     */
    @NonNull
    public static ActivityChosenNewDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attach forced to false lets the inflater build layout params from parent
     * without adding the view, and attaching is done by hand afterwards. When attachToParent is
     * true, parent must be non-null because addView is called on it directly.
     */
    @NonNull
    public static ActivityChosenNewDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_chosen_new_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChosenNewDetailBinding bind(@NonNull View view) {
        // i always holds the id being looked up, so when a check fails and control falls out of
        // the nested ifs, the exception names that id. For example, if tv_month is absent,
        // fl_content through tv_day pass, i becomes R.id.tv_month, and the message ends with a
        // name such as com.wk.wallpaper:id/tv_month.
        int i = R.id.fl_content;
        FrameLayout frameLayout = view.findViewById(i);
        if (frameLayout != null) {
            i = R.id.imageView5;
            ImageView imageView = view.findViewById(i);
            if (imageView != null) {
                i = R.id.imageView6;
                ImageView imageView2 = view.findViewById(i);
                if (imageView2 != null) {
                    i = R.id.ip_icon;
                    ImageView imageView3 = view.findViewById(i);
                    if (imageView3 != null) {
                        i = R.id.iv_back;
                        ImageView imageView4 = view.findViewById(i);
                        if (imageView4 != null) {
                            i = R.id.tv_day;
                            TextView textView = view.findViewById(i);
                            if (textView != null) {
                                i = R.id.tv_month;
                                TextView textView2 = view.findViewById(i);
                                if (textView2 != null) {
                                    i = R.id.tv_title;
                                    TextView textView3 = view.findViewById(i);
                                    if (textView3 != null) {
                                        i = R.id.view2;
                                        View view2 = view.findViewById(i);
                                        if (view2 != null) {
                                            // Reached only when all nine lookups succeed; the cast
                                            // throws ClassCastException if the given root is not a
                                            // ConstraintLayout.
                                            return new ActivityChosenNewDetailBinding((ConstraintLayout) view, frameLayout, imageView, imageView2, imageView3, imageView4, textView, textView2, textView3, view2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is the result of StringDecoder.decode joined to the resource name of the
        // failing id, and getResourceName itself throws if that id is not a known resource.
        throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(view.getResources().getResourceName(i)));
    }
}

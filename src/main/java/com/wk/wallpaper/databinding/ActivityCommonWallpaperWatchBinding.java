/*
 * Binds the views of the activity_common_wallpaper_watch layout, including three bottom tabs, a
 * ViewPager2 list and an empty-state group, to typed public fields. Both inflate overloads create
 * the tree and hand its root to bind. bind resolves twenty-two child ids in a fixed order, one
 * nesting level each, and throws at the first missing id, naming it. The root is reused as clRoot,
 * so two fields refer to the same view. The object holds only final references captured at
 * construction.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.noober.background.view.BLTextView;
import com.wk.wallpaper.R;

import unnamed.StringDecoder;

public final class ActivityCommonWallpaperWatchBinding implements ViewBinding {
    /**
     * Same object as clRoot, because bind passes the root view for both parameters.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout cl4d;
    /**
     * Not a separate child: bind casts the root itself into this field without calling
     * findViewById, so no id check guards it.
     */
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ConstraintLayout clDynamic;
    @NonNull
    public final ConstraintLayout clStatic;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivEmpty;
    @NonNull
    public final ImageView ivTabFirst;
    @NonNull
    public final ImageView ivTabSecond;
    @NonNull
    public final ImageView ivTabSelTabletopFirst;
    @NonNull
    public final ImageView ivTabSelTabletopSecond;
    /**
     * Filled from the id iv_tab_thrid, so the field name and the layout id differ in spelling.
     */
    @NonNull
    public final ImageView ivTabThird;
    /**
     * Filled from the id linearLayout2; inside bind, the local variable named linearLayout2 holds
     * ll_empty instead and goes to llEmpty.
     */
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final TextView tv4d;
    /**
     * The three bottom tabs are BLTextView, so the layout must declare them with that class or the
     * typed assignment in bind fails at runtime.
     */
    @NonNull
    public final BLTextView tvBottomTabFirst;
    @NonNull
    public final BLTextView tvBottomTabSecond;
    /**
     * Filled from the id tv_bottom_tab_thrid.
     */
    @NonNull
    public final BLTextView tvBottomTabThird;
    @NonNull
    public final TextView tvDynamic;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final TextView tvStatic;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewBg;
    /**
     * The paging list; bind only finds it, and any adapter has to be set by callers after bind
     * returns.
     */
    @NonNull
    public final ViewPager2 vpList;

    /**
     * Private, with twenty-four parameters matched by position. Many share a type, such as the
     * four ConstraintLayouts and seven ImageViews, so reordering arguments in bind would compile
     * and silently swap views.
     */
    private ActivityCommonWallpaperWatchBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout cl4d, @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clDynamic, @NonNull ConstraintLayout clStatic, @NonNull ImageView ivBack, @NonNull ImageView ivEmpty, @NonNull ImageView ivTabFirst, @NonNull ImageView ivTabSecond, @NonNull ImageView ivTabSelTabletopFirst, @NonNull ImageView ivTabSelTabletopSecond, @NonNull ImageView ivTabThird, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout llEmpty, @NonNull TextView tv4d, @NonNull BLTextView tvBottomTabFirst, @NonNull BLTextView tvBottomTabSecond, @NonNull BLTextView tvBottomTabThird, @NonNull TextView tvDynamic, @NonNull TextView tvEmpty, @NonNull TextView tvStatic, @NonNull TextView tvTitle, @NonNull View viewBg, @NonNull ViewPager2 vpList) {
        this.rootView = root;
        this.cl4d = cl4d;
        this.clRoot = clRoot;
        this.clDynamic = clDynamic;
        this.clStatic = clStatic;
        this.ivBack = ivBack;
        this.ivEmpty = ivEmpty;
        this.ivTabFirst = ivTabFirst;
        this.ivTabSecond = ivTabSecond;
        this.ivTabSelTabletopFirst = ivTabSelTabletopFirst;
        this.ivTabSelTabletopSecond = ivTabSelTabletopSecond;
        this.ivTabThird = ivTabThird;
        this.linearLayout2 = linearLayout2;
        this.llEmpty = llEmpty;
        this.tv4d = tv4d;
        this.tvBottomTabFirst = tvBottomTabFirst;
        this.tvBottomTabSecond = tvBottomTabSecond;
        this.tvBottomTabThird = tvBottomTabThird;
        this.tvDynamic = tvDynamic;
        this.tvEmpty = tvEmpty;
        this.tvStatic = tvStatic;
        this.tvTitle = tvTitle;
        this.viewBg = viewBg;
        this.vpList = vpList;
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
    public static ActivityCommonWallpaperWatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attach false lets the inflater derive layout params from parent, and
     * addView then attaches the view. A null parent with attachToParent true fails at addView.
     */
    @NonNull
    public static ActivityCommonWallpaperWatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_common_wallpaper_watch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommonWallpaperWatchBinding bind(@NonNull View view) {
        // i is updated before every lookup, so on failure it holds the missing id. For example, if
        // vp_list is absent, all twenty-one earlier lookups pass, i becomes R.id.vp_list, and the
        // message ends with that resource name.
        int i = R.id.cl_4d;
        ConstraintLayout constraintLayout = view.findViewById(i);
        if (constraintLayout != null) {
            // The root is cast here without a lookup, so i is left at R.id.cl_4d; a
            // non-ConstraintLayout root throws ClassCastException before any further id is
            // checked.
            ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
            i = R.id.cl_dynamic;
            ConstraintLayout constraintLayout3 = view.findViewById(i);
            if (constraintLayout3 != null) {
                i = R.id.cl_static;
                ConstraintLayout constraintLayout4 = view.findViewById(i);
                if (constraintLayout4 != null) {
                    i = R.id.iv_back;
                    ImageView imageView = view.findViewById(i);
                    if (imageView != null) {
                        i = R.id.iv_empty;
                        ImageView imageView2 = view.findViewById(i);
                        if (imageView2 != null) {
                            i = R.id.iv_tab_first;
                            ImageView imageView3 = view.findViewById(i);
                            if (imageView3 != null) {
                                i = R.id.iv_tab_second;
                                ImageView imageView4 = view.findViewById(i);
                                if (imageView4 != null) {
                                    i = R.id.iv_tab_sel_tabletop_first;
                                    ImageView imageView5 = view.findViewById(i);
                                    if (imageView5 != null) {
                                        i = R.id.iv_tab_sel_tabletop_second;
                                        ImageView imageView6 = view.findViewById(i);
                                        if (imageView6 != null) {
                                            // The id spelled iv_tab_thrid is what the layout must
                                            // declare for ivTabThird.
                                            i = R.id.iv_tab_thrid;
                                            ImageView imageView7 = view.findViewById(i);
                                            if (imageView7 != null) {
                                                // This lookup feeds the field linearLayout2,
                                                // although the local variable here is named
                                                // linearLayout.
                                                i = R.id.linearLayout2;
                                                LinearLayout linearLayout = view.findViewById(i);
                                                if (linearLayout != null) {
                                                    i = R.id.ll_empty;
                                                    // The local linearLayout2 holds ll_empty and is
                                                    // passed as llEmpty, not as the field of the same
                                                    // name.
                                                    LinearLayout linearLayout2 = view.findViewById(i);
                                                    if (linearLayout2 != null) {
                                                        i = R.id.tv_4d;
                                                        TextView textView = view.findViewById(i);
                                                        if (textView != null) {
                                                            i = R.id.tv_bottom_tab_first;
                                                            // findViewById is generic, so a view with this id
                                                            // that is not a BLTextView throws ClassCastException
                                                            // at this assignment rather than failing the null
                                                            // check.
                                                            BLTextView bLTextView = view.findViewById(i);
                                                            if (bLTextView != null) {
                                                                i = R.id.tv_bottom_tab_second;
                                                                BLTextView bLTextView2 = view.findViewById(i);
                                                                if (bLTextView2 != null) {
                                                                    // The id spelled tv_bottom_tab_thrid supplies
                                                                    // tvBottomTabThird.
                                                                    i = R.id.tv_bottom_tab_thrid;
                                                                    BLTextView bLTextView3 = view.findViewById(i);
                                                                    if (bLTextView3 != null) {
                                                                        i = R.id.tv_dynamic;
                                                                        TextView textView2 = view.findViewById(i);
                                                                        if (textView2 != null) {
                                                                            i = R.id.tv_empty;
                                                                            TextView textView3 = view.findViewById(i);
                                                                            if (textView3 != null) {
                                                                                i = R.id.tv_static;
                                                                                TextView textView4 = view.findViewById(i);
                                                                                if (textView4 != null) {
                                                                                    i = R.id.tv_title;
                                                                                    TextView textView5 = view.findViewById(i);
                                                                                    if (textView5 != null) {
                                                                                        i = R.id.view_bg;
                                                                                        View view2 = view.findViewById(i);
                                                                                        if (view2 != null) {
                                                                                            i = R.id.vp_list;
                                                                                            ViewPager2 viewPager2 = view.findViewById(i);
                                                                                            if (viewPager2 != null) {
                                                                                                // Reached only when all twenty-two lookups succeed.
                                                                                                // The root appears twice: once cast as rootView and
                                                                                                // once as constraintLayout2, which becomes clRoot.
                                                                                                return new ActivityCommonWallpaperWatchBinding((ConstraintLayout) view, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, linearLayout, linearLayout2, textView, bLTextView, bLTextView2, bLTextView3, textView2, textView3, textView4, textView5, view2, viewPager2);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is the result of StringDecoder.decode joined to getResourceName of the id
        // left in i, and getResourceName throws if that id is unknown.
        throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(view.getResources().getResourceName(i)));
    }
}

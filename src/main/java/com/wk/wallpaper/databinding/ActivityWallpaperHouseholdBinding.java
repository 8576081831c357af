/*
 * Gives typed access to the views of the activity_wallpaper_household layout. The inflate methods
 * build the view tree from that layout and pass its root to bind. bind finds thirteen child views
 * by ID and hands them, with the root LinearLayout, to the private constructor, which stores them
 * in final fields. If any lookup fails, bind throws a NullPointerException naming the first
 * missing ID, so an instance is never built with a missing view. After construction the object
 * only exposes these references; it holds no other state.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.wk.wallpaper.R;

import unnamed.StringDecoder;

/**
 * Each public field is final and set once in the constructor, so the references stay fixed for the
 * life of the binding.
 */
public final class ActivityWallpaperHouseholdBinding implements ViewBinding {
    /**
     * The top-level view of the inflated layout, returned by getRoot; bind casts the view it is
     * given to LinearLayout, so a layout with a different root type throws ClassCastException
     * there.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by R.id.cb_household. Like every public field here, it is assigned only after bind has
     * checked that the lookup returned non-null.
     */
    @NonNull
    public final CheckBox cbHousehold;

    @NonNull
    public final CheckBox cbWallpaperVoice;

    @NonNull
    public final FrameLayout flAdContainer;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivBack;

    /**
     * The three ll fields are typed as BLLinearLayout from com.noober.background. The generic
     * findViewById result is cast on assignment, so a plain LinearLayout under that ID would throw
     * ClassCastException.
     */
    @NonNull
    public final BLLinearLayout llAdd;

    @NonNull
    public final BLLinearLayout llHousehold;

    @NonNull
    public final BLLinearLayout llWallpaperVoice;

    @NonNull
    public final RelativeLayout rlEmpty;

    @NonNull
    public final TextView tvAddBg;

    /**
     * Also a com.noober.background type, so the layout must declare a BLTextView, or a subclass of
     * it, under R.id.tv_tips.
     */
    @NonNull
    public final BLTextView tvTips;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ViewPager2 viewpage;

    /**
     * Private, so bind is the only way to get an instance, and it has already null-checked every
     * child argument.
     */
    private ActivityWallpaperHouseholdBinding(@NonNull LinearLayout rootView,
                                              @NonNull CheckBox cbHousehold, @NonNull CheckBox cbWallpaperVoice,
                                              @NonNull FrameLayout flAdContainer, @NonNull ImageView ivAdd,
                                              @NonNull ImageView ivBack, @NonNull BLLinearLayout llAdd,
                                              @NonNull BLLinearLayout llHousehold,
                                              @NonNull BLLinearLayout llWallpaperVoice,
                                              @NonNull RelativeLayout rlEmpty, @NonNull TextView tvAddBg,
                                              @NonNull BLTextView tvTips, @NonNull TextView tvTitle,
                                              @NonNull ViewPager2 viewpage) {
        this.rootView = rootView;
        this.cbHousehold = cbHousehold;
        this.cbWallpaperVoice = cbWallpaperVoice;
        this.flAdContainer = flAdContainer;
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.llAdd = llAdd;
        this.llHousehold = llHousehold;
        this.llWallpaperVoice = llWallpaperVoice;
        this.rlEmpty = rlEmpty;
        this.tvAddBg = tvAddBg;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
        this.viewpage = viewpage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. The root gets no layout params from a container and is left
     * unattached.
     */
    @NonNull
    public static ActivityWallpaperHouseholdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater only so the root's layout params are generated for it.
     * Inflation itself never attaches the root. When attachToParent is true, the root is added
     * with addView, which needs a non-null parent.
     */
    @NonNull
    public static ActivityWallpaperHouseholdBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_wallpaper_household, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The whole tree exists by now, so bind can search it for every child.
        return bind(root);
    }

    /**
     * Works on any view tree inflated from this layout, not only one from inflate. findViewById
     * checks rootView itself and all of its descendants.
     */
    @NonNull
    public static ActivityWallpaperHouseholdBinding bind(@NonNull View rootView) {
        // Look up each child view in turn; leave the block at the first one that is missing.
        int id;
        // id always holds the ID being tried, so after a break it names the missing view. For
        // example, if iv_back is absent, the first four lookups pass, the fifth fails, and the
        // exception names R.id.iv_back.
        missingId:
        {
            id = R.id.cb_household;
            CheckBox cbHousehold = rootView.findViewById(id);
            if (cbHousehold == null) {
                break missingId;
            }

            id = R.id.cb_wallpaper_voice;
            CheckBox cbWallpaperVoice = rootView.findViewById(id);
            if (cbWallpaperVoice == null) {
                break missingId;
            }

            id = R.id.fl_ad_container;
            FrameLayout flAdContainer = rootView.findViewById(id);
            if (flAdContainer == null) {
                break missingId;
            }

            id = R.id.iv_add;
            ImageView ivAdd = rootView.findViewById(id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_add;
            BLLinearLayout llAdd = rootView.findViewById(id);
            if (llAdd == null) {
                break missingId;
            }

            id = R.id.ll_household;
            BLLinearLayout llHousehold = rootView.findViewById(id);
            if (llHousehold == null) {
                break missingId;
            }

            id = R.id.ll_wallpaper_voice;
            BLLinearLayout llWallpaperVoice = rootView.findViewById(id);
            if (llWallpaperVoice == null) {
                break missingId;
            }

            id = R.id.rl_empty;
            RelativeLayout rlEmpty = rootView.findViewById(id);
            if (rlEmpty == null) {
                break missingId;
            }

            id = R.id.tv_add_bg;
            TextView tvAddBg = rootView.findViewById(id);
            if (tvAddBg == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            BLTextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewpage;
            ViewPager2 viewpage = rootView.findViewById(id);
            if (viewpage == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded; this is where the root is cast to
            // LinearLayout.
            return new ActivityWallpaperHouseholdBinding((LinearLayout) rootView, cbHousehold,
                    cbWallpaperVoice, flAdContainer, ivAdd, ivBack, llAdd, llHousehold,
                    llWallpaperVoice, rlEmpty, tvAddBg, tvTips, tvTitle, viewpage);
        }
        // getResourceName returns the full package:type/entry name of the ID. Only the first
        // missing view is reported, even if later ones are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the text returned by StringDecoder.decode with the resource name
        // appended.
        throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
    }
}

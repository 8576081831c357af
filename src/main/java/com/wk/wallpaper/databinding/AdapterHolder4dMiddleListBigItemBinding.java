/*
 * Gives typed access to the adapter_holder_4d_middle_list_big_item layout, which holds three
 * numbered slots (1, 2 and 3). Each slot has a content RelativeLayout, an item image, a small
 * icon, a 4d small icon, a vip image, a position name, a title and a title image. inflate builds
 * the tree and passes the root to bind. bind looks up twenty-four children by ID in a fixed order,
 * treats the root LinearLayout itself as rootLayout, and passes everything to the private
 * constructor. If any ID is missing, a NullPointerException names the first one in lookup order,
 * so a built instance always has all three slots complete.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;
import com.xiang.yun.component.views.RoundImageView;

import unnamed.StringDecoder;

/**
 * All twenty-six fields, the root included, are final and set once by the constructor, so they are
 * fixed for the life of the binding.
 */
public final class AdapterHolder4dMiddleListBigItemBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot; bind casts it to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The three item images are RoundImageView from com.xiang.yun.component.views, found by
     * R.id.iv_item_img1 to iv_item_img3. The layout must use that class, or a subclass, under
     * these IDs, or the assignment cast fails.
     */
    @NonNull
    public final RoundImageView ivItemImg1;

    @NonNull
    public final RoundImageView ivItemImg2;

    @NonNull
    public final RoundImageView ivItemImg3;

    /**
     * Small icons for slots 1 to 3, found by R.id.iv_small_icon1 to iv_small_icon3.
     */
    @NonNull
    public final ImageView ivSmallIcon1;

    @NonNull
    public final ImageView ivSmallIcon2;

    @NonNull
    public final ImageView ivSmallIcon3;

    /**
     * A second set of small icons per slot, found by R.id.iv_small_icon_4d1 to iv_small_icon_4d3.
     * These IDs have an underscore before 4d that the field names do not.
     */
    @NonNull
    public final ImageView ivSmallIcon4d1;

    @NonNull
    public final ImageView ivSmallIcon4d2;

    @NonNull
    public final ImageView ivSmallIcon4d3;

    /**
     * Vip images for slots 1 to 3, found by R.id.iv_vip1 to iv_vip3.
     */
    @NonNull
    public final ImageView ivVip1;

    @NonNull
    public final ImageView ivVip2;

    @NonNull
    public final ImageView ivVip3;

    /**
     * The same object as rootView and getRoot(); it is not found by ID.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Content containers for slots 1 to 3, found by R.id.rl_content1 to rl_content3.
     */
    @NonNull
    public final RelativeLayout rlContent1;

    @NonNull
    public final RelativeLayout rlContent2;

    @NonNull
    public final RelativeLayout rlContent3;

    /**
     * Position-name text views for slots 1 to 3, found by R.id.tv_position_name1 to
     * tv_position_name3.
     */
    @NonNull
    public final TextView tvPositionName1;

    @NonNull
    public final TextView tvPositionName2;

    @NonNull
    public final TextView tvPositionName3;

    /**
     * Title text views for slots 1 to 3, found by R.id.tv_title1 to tv_title3.
     */
    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final TextView tvTitle2;

    @NonNull
    public final TextView tvTitle3;

    /**
     * Found by R.id.tv_title_img1 to tv_title_img3 and typed as ImageView, so the layout must
     * declare image views under those IDs.
     */
    @NonNull
    public final ImageView tvTitleImg1;

    @NonNull
    public final ImageView tvTitleImg2;

    @NonNull
    public final ImageView tvTitleImg3;

    /**
     * Private, so bind is the only way to build an instance. The parameter order must match the
     * argument list in bind, because many neighbouring parameters share a type and a swap would
     * still compile.
     */
    private AdapterHolder4dMiddleListBigItemBinding(@NonNull LinearLayout rootView,
                                                    @NonNull RoundImageView ivItemImg1,
                                                    @NonNull RoundImageView ivItemImg2,
                                                    @NonNull RoundImageView ivItemImg3,
                                                    @NonNull ImageView ivSmallIcon1,
                                                    @NonNull ImageView ivSmallIcon2,
                                                    @NonNull ImageView ivSmallIcon3,
                                                    @NonNull ImageView ivSmallIcon4d1,
                                                    @NonNull ImageView ivSmallIcon4d2,
                                                    @NonNull ImageView ivSmallIcon4d3,
                                                    @NonNull ImageView ivVip1, @NonNull ImageView ivVip2,
                                                    @NonNull ImageView ivVip3,
                                                    @NonNull LinearLayout rootLayout,
                                                    @NonNull RelativeLayout rlContent1,
                                                    @NonNull RelativeLayout rlContent2,
                                                    @NonNull RelativeLayout rlContent3,
                                                    @NonNull TextView tvPositionName1,
                                                    @NonNull TextView tvPositionName2,
                                                    @NonNull TextView tvPositionName3,
                                                    @NonNull TextView tvTitle1,
                                                    @NonNull TextView tvTitle2,
                                                    @NonNull TextView tvTitle3,
                                                    @NonNull ImageView tvTitleImg1,
                                                    @NonNull ImageView tvTitleImg2,
                                                    @NonNull ImageView tvTitleImg3) {
        this.rootView = rootView;
        this.ivItemImg1 = ivItemImg1;
        this.ivItemImg2 = ivItemImg2;
        this.ivItemImg3 = ivItemImg3;
        this.ivSmallIcon1 = ivSmallIcon1;
        this.ivSmallIcon2 = ivSmallIcon2;
        this.ivSmallIcon3 = ivSmallIcon3;
        this.ivSmallIcon4d1 = ivSmallIcon4d1;
        this.ivSmallIcon4d2 = ivSmallIcon4d2;
        this.ivSmallIcon4d3 = ivSmallIcon4d3;
        this.ivVip1 = ivVip1;
        this.ivVip2 = ivVip2;
        this.ivVip3 = ivVip3;
        this.rootLayout = rootLayout;
        this.rlContent1 = rlContent1;
        this.rlContent2 = rlContent2;
        this.rlContent3 = rlContent3;
        this.tvPositionName1 = tvPositionName1;
        this.tvPositionName2 = tvPositionName2;
        this.tvPositionName3 = tvPositionName3;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.tvTitle3 = tvTitle3;
        this.tvTitleImg1 = tvTitleImg1;
        this.tvTitleImg2 = tvTitleImg2;
        this.tvTitleImg3 = tvTitleImg3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no container layout params and stays unattached.
     */
    @NonNull
    public static AdapterHolder4dMiddleListBigItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used only for the root's layout params. When attachToParent is true, addView is
     * called on it, so it must be non-null.
     */
    @NonNull
    public static AdapterHolder4dMiddleListBigItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_holder_4d_middle_list_big_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view tree inflated from this layout, not only one from inflate; findViewById
     * searches rootView and all of its descendants.
     */
    @NonNull
    public static AdapterHolder4dMiddleListBigItemBinding bind(@NonNull View rootView) {
        // Look up each child view in turn; leave the block at the first one that is missing.
        int id;
        // id always holds the ID currently being tried, so after a break it names the missing
        // view.
        missingId:
        {
            // The lookups run by kind across the slots: item images, small icons, 4d icons, vip
            // images, content containers, position names, titles, then title images. For example,
            // if both rl_content2 and tv_title1 are missing, rl_content2 is reported because it
            // comes first.
            id = R.id.iv_item_img1;
            RoundImageView ivItemImg1 = rootView.findViewById(id);
            if (ivItemImg1 == null) {
                break missingId;
            }

            id = R.id.iv_item_img2;
            RoundImageView ivItemImg2 = rootView.findViewById(id);
            if (ivItemImg2 == null) {
                break missingId;
            }

            id = R.id.iv_item_img3;
            RoundImageView ivItemImg3 = rootView.findViewById(id);
            if (ivItemImg3 == null) {
                break missingId;
            }

            id = R.id.iv_small_icon1;
            ImageView ivSmallIcon1 = rootView.findViewById(id);
            if (ivSmallIcon1 == null) {
                break missingId;
            }

            id = R.id.iv_small_icon2;
            ImageView ivSmallIcon2 = rootView.findViewById(id);
            if (ivSmallIcon2 == null) {
                break missingId;
            }

            id = R.id.iv_small_icon3;
            ImageView ivSmallIcon3 = rootView.findViewById(id);
            if (ivSmallIcon3 == null) {
                break missingId;
            }

            // These lookups come after the plain small icons, so a missing iv_small_icon2 is
            // reported ahead of any missing 4d icon.
            id = R.id.iv_small_icon_4d1;
            ImageView ivSmallIcon4d1 = rootView.findViewById(id);
            if (ivSmallIcon4d1 == null) {
                break missingId;
            }

            id = R.id.iv_small_icon_4d2;
            ImageView ivSmallIcon4d2 = rootView.findViewById(id);
            if (ivSmallIcon4d2 == null) {
                break missingId;
            }

            id = R.id.iv_small_icon_4d3;
            ImageView ivSmallIcon4d3 = rootView.findViewById(id);
            if (ivSmallIcon4d3 == null) {
                break missingId;
            }

            id = R.id.iv_vip1;
            ImageView ivVip1 = rootView.findViewById(id);
            if (ivVip1 == null) {
                break missingId;
            }

            id = R.id.iv_vip2;
            ImageView ivVip2 = rootView.findViewById(id);
            if (ivVip2 == null) {
                break missingId;
            }

            id = R.id.iv_vip3;
            ImageView ivVip3 = rootView.findViewById(id);
            if (ivVip3 == null) {
                break missingId;
            }

            // Taken from the root without a lookup, between the vip and content lookups. A
            // non-LinearLayout root throws ClassCastException here, before the later IDs are
            // checked.
            LinearLayout rootLayout = (LinearLayout) rootView;

            // Slot containers are checked only after every image view has been found.
            id = R.id.rl_content1;
            RelativeLayout rlContent1 = rootView.findViewById(id);
            if (rlContent1 == null) {
                break missingId;
            }

            id = R.id.rl_content2;
            RelativeLayout rlContent2 = rootView.findViewById(id);
            if (rlContent2 == null) {
                break missingId;
            }

            id = R.id.rl_content3;
            RelativeLayout rlContent3 = rootView.findViewById(id);
            if (rlContent3 == null) {
                break missingId;
            }

            id = R.id.tv_position_name1;
            TextView tvPositionName1 = rootView.findViewById(id);
            if (tvPositionName1 == null) {
                break missingId;
            }

            id = R.id.tv_position_name2;
            TextView tvPositionName2 = rootView.findViewById(id);
            if (tvPositionName2 == null) {
                break missingId;
            }

            id = R.id.tv_position_name3;
            TextView tvPositionName3 = rootView.findViewById(id);
            if (tvPositionName3 == null) {
                break missingId;
            }

            id = R.id.tv_title1;
            TextView tvTitle1 = rootView.findViewById(id);
            if (tvTitle1 == null) {
                break missingId;
            }

            id = R.id.tv_title2;
            TextView tvTitle2 = rootView.findViewById(id);
            if (tvTitle2 == null) {
                break missingId;
            }

            id = R.id.tv_title3;
            TextView tvTitle3 = rootView.findViewById(id);
            if (tvTitle3 == null) {
                break missingId;
            }

            id = R.id.tv_title_img1;
            ImageView tvTitleImg1 = rootView.findViewById(id);
            if (tvTitleImg1 == null) {
                break missingId;
            }

            id = R.id.tv_title_img2;
            ImageView tvTitleImg2 = rootView.findViewById(id);
            if (tvTitleImg2 == null) {
                break missingId;
            }

            id = R.id.tv_title_img3;
            ImageView tvTitleImg3 = rootView.findViewById(id);
            if (tvTitleImg3 == null) {
                break missingId;
            }

            // Reached only when all twenty-four lookups returned non-null, so every slot is
            // complete.
            return new AdapterHolder4dMiddleListBigItemBinding((LinearLayout) rootView, ivItemImg1,
                    ivItemImg2, ivItemImg3, ivSmallIcon1, ivSmallIcon2, ivSmallIcon3, ivSmallIcon4d1,
                    ivSmallIcon4d2, ivSmallIcon4d3, ivVip1, ivVip2, ivVip3, rootLayout,
                    rlContent1, rlContent2, rlContent3, tvPositionName1, tvPositionName2,
                    tvPositionName3, tvTitle1, tvTitle2, tvTitle3, tvTitleImg1, tvTitleImg2,
                    tvTitleImg3);
        }
        // getResourceName gives the full package:type/entry name of the ID that failed. Only that
        // first failure is reported.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the text returned by StringDecoder.decode with the resource name
        // appended.
        throw new NullPointerException(StringDecoder.decode("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
    }
}

package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.wk.wallpaper.R;
import com.wk.wallpaper.realpage.details.view.WallpaperPreviewView;
import com.wk.wallpaper.realpage.details.view.real.LazyUserGuideView;
import com.wk.wallpaper.view.FakeStatusBar;

import unnamed.StringDecoder;

public final class WidgetControlViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout guideChargeLayout;

    @NonNull
    public final View clickView;

    @NonNull
    public final TextView content;

    @NonNull
    public final FakeStatusBar fakeStatusBar;

    @NonNull
    public final FrameLayout controlButtonLayout;

    @NonNull
    public final ImageView ipIcon;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView chargeIcon;

    @NonNull
    public final LinearLayout guideLayout;

    @NonNull
    public final LinearLayout loadingLayout;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final LottieAnimationView secondLottieView;

    @NonNull
    public final TextView chargeText;

    @NonNull
    public final View maskTopView;

    @NonNull
    public final WallpaperPreviewView previewView;

    @NonNull
    public final LazyUserGuideView userGuideView;

    private WidgetControlViewBinding(@NonNull ConstraintLayout rootLayout,
                                     @NonNull ConstraintLayout guideChargeLayout, @NonNull View clickView,
                                     @NonNull TextView content,
                                     @NonNull FakeStatusBar fakeStatusBar,
                                     @NonNull FrameLayout controlButtonLayout, @NonNull ImageView ipIcon,
                                     @NonNull ImageView backIcon, @NonNull ImageView chargeIcon,
                                     @NonNull LinearLayout guideLayout, @NonNull LinearLayout loadingLayout,
                                     @NonNull LottieAnimationView lottieView,
                                     @NonNull LottieAnimationView secondLottieView,
                                     @NonNull TextView chargeText, @NonNull View maskTopView,
                                     @NonNull WallpaperPreviewView previewView,
                                     @NonNull LazyUserGuideView userGuideView) {
        this.rootLayout = rootLayout;
        this.guideChargeLayout = guideChargeLayout;
        this.clickView = clickView;
        this.content = content;
        this.fakeStatusBar = fakeStatusBar;
        this.controlButtonLayout = controlButtonLayout;
        this.ipIcon = ipIcon;
        this.backIcon = backIcon;
        this.chargeIcon = chargeIcon;
        this.guideLayout = guideLayout;
        this.loadingLayout = loadingLayout;
        this.lottieView = lottieView;
        this.secondLottieView = secondLottieView;
        this.chargeText = chargeText;
        this.maskTopView = maskTopView;
        this.previewView = previewView;
        this.userGuideView = userGuideView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static WidgetControlViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetControlViewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_control_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetControlViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cl_guideCharge;
            ConstraintLayout guideChargeLayout = rootView.findViewById(id);
            if (guideChargeLayout == null) {
                break missingId;
            }

            id = R.id.click_view;
            View clickView = rootView.findViewById(id);
            if (clickView == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.fake_status_bar;
            FakeStatusBar fakeStatusBar = rootView.findViewById(id);
            if (fakeStatusBar == null) {
                break missingId;
            }

            id = R.id.fl_control_btn;
            FrameLayout controlButtonLayout = rootView.findViewById(id);
            if (controlButtonLayout == null) {
                break missingId;
            }

            id = R.id.ip_icon;
            ImageView ipIcon = rootView.findViewById(id);
            if (ipIcon == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView backIcon = rootView.findViewById(id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.iv_charge;
            ImageView chargeIcon = rootView.findViewById(id);
            if (chargeIcon == null) {
                break missingId;
            }

            id = R.id.ll_guide;
            LinearLayout guideLayout = rootView.findViewById(id);
            if (guideLayout == null) {
                break missingId;
            }

            id = R.id.ll_loading;
            LinearLayout loadingLayout = rootView.findViewById(id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.lottie_view;
            LottieAnimationView lottieView = rootView.findViewById(id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.lottie_view1;
            LottieAnimationView secondLottieView = rootView.findViewById(id);
            if (secondLottieView == null) {
                break missingId;
            }

            id = R.id.tv_charge;
            TextView chargeText = rootView.findViewById(id);
            if (chargeText == null) {
                break missingId;
            }

            id = R.id.view_mask_top;
            View maskTopView = rootView.findViewById(id);
            if (maskTopView == null) {
                break missingId;
            }

            id = R.id.view_preview;
            WallpaperPreviewView previewView = rootView.findViewById(id);
            if (previewView == null) {
                break missingId;
            }

            id = R.id.view_user_guide;
            LazyUserGuideView userGuideView = rootView.findViewById(id);
            if (userGuideView == null) {
                break missingId;
            }

            return new WidgetControlViewBinding((ConstraintLayout) rootView, guideChargeLayout,
                    clickView, content, fakeStatusBar, controlButtonLayout, ipIcon, backIcon,
                    chargeIcon, guideLayout, loadingLayout, lottieView, secondLottieView,
                    chargeText, maskTopView, previewView, userGuideView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decrypt("").concat(missingId));
    }
}

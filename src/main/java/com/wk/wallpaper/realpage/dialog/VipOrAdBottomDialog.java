/*
 * Offers a choice between a VIP option and an ad option in a full-width dialog. By default it is
 * bottom-anchored with a slide animation; for build modes 110735, 110738 and 110736 it is centred
 * with no animation. The close, ad and VIP taps map to onCancel, onFailure and onSuccess on the
 * Callback2 listener, and each tap is reported under sourceTag and followed by dismiss. setAdText
 * and setVipText change the labels, and show() reports the display.
 */
package com.wk.wallpaper.realpage.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.wk.wallpaper.R;

import org.jetbrains.annotations.NotNull;

import unnamed.AccountUtil;
import unnamed.BuildCodeChecks;
import unnamed.Callback2;
import unnamed.EventTracker;
import unnamed.StringDecoder;

public class VipOrAdBottomDialog extends AppCompatDialog {

    private final TextView adText;
    private final TextView vipText;
    private final LinearLayout vipLayout;
    private final LinearLayout adLayout;
    private final ImageView closeImg;
    private String sourceTag;
    private final ImageView titleImg;
    private Callback2 listener;

    public VipOrAdBottomDialog(@NonNull @NotNull Context context, String sourceTag) {
        super(context);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.bottomShow);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        int layoutId = R.layout.dialog_vip_or_ad_bottom;
        // The nature layout is used only when the nature style is on and the 110712 build check is
        // false. The same condition later hides the title icon.
        if ((!BuildCodeChecks.isBuild110712()) && (AccountUtil.isNatureStyle())) {
            layoutId = R.layout.dialog_vip_or_ad_bottom_nature;
        }
        // These modes centre the dialog and drop the slide animation, while the layout chosen
        // above stays as it is.
        if (BuildCodeChecks.isModeBuild110735()) {
            window.setWindowAnimations(0);
            layoutParams.gravity = Gravity.CENTER;
        } else if (BuildCodeChecks.isModeBuild110738()) {
            window.setWindowAnimations(0);
            layoutParams.gravity = Gravity.CENTER;
        } else if (BuildCodeChecks.isModeBuild110736()) {
            window.setWindowAnimations(0);
            layoutParams.gravity = Gravity.CENTER;
        }
        setContentView(layoutId);
        // A back press can dismiss the dialog without going through any click handler, so no
        // listener callback or pop click is reported for it.
        setCancelable(true);
        this.sourceTag = sourceTag;
        closeImg = findViewById(R.id.iv_close);
        adLayout = findViewById(R.id.ll_ad);
        vipLayout = findViewById(R.id.ll_confirm_vip);
        // On a restricted channel the VIP option is hidden, which leaves the ad option and the
        // close icon.
        if (BuildCodeChecks.isRestrictedChannelClear()) {
            vipLayout.setVisibility(View.GONE);
        }
        adText = findViewById(R.id.tv_ad);
        vipText = findViewById(R.id.tv_confirm_vip);
        titleImg = findViewById(R.id.ip_icon);

        if (!BuildCodeChecks.isBuild110712() && AccountUtil.isNatureStyle()) {
            findViewById(R.id.ip_icon).setVisibility(View.INVISIBLE);
        }

        closeImg.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
            EventTracker.trackPopClick(sourceTag, StringDecoder.decode(""));
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The ad option maps to onFailure, while the VIP option maps to onSuccess.
        adLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onFailure();
            }
            EventTracker.trackPopClick(sourceTag, StringDecoder.decode(""));
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        vipLayout.setOnClickListener(v -> {
            // Unlike the other two handlers, this one reports the click before calling the
            // listener, and it reports it even when no listener is set.
            EventTracker.trackPopClick(sourceTag, StringDecoder.decode(""));
            if (listener != null) {
                listener.onSuccess();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setOnDialogListener(Callback2 listener) {
        this.listener = listener;
    }

    public void setAdText(String text) {
        // Null checks cover layouts without tv_ad or tv_confirm_vip, where findViewById returns
        // null.
        if (adText != null)
            adText.setText(text);
    }

    public void setVipText(String text) {
        if (vipText != null)
            vipText.setText(text);
    }

    @Override
    public void show() {
        // The show event follows super.show() and uses the same sourceTag as the click events.
        super.show();
        EventTracker.trackPopShow(sourceTag);
    }
}

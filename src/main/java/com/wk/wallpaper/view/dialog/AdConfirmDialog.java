/*
 * Shows a title-less confirmation dialog with a close icon, a confirm label and an optional ad
 * slot. Each button reports to the Callback2 listener, dismisses the dialog and then records the
 * click. addAdView moves a given view into the ad container and makes that container visible.
 */
package com.wk.wallpaper.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wk.wallpaper.R;

import org.jetbrains.annotations.NotNull;

import unnamed.Callback2;

public class AdConfirmDialog extends AppCompatDialog {

    private final ImageView closeButton;
    private TextView confirmButton;
    private Callback2 listener;

    public AdConfirmDialog(@NonNull @NotNull Context context) {
        super(context, R.style.NoBackGroundDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        // A back press or outside tap dismisses without calling the listener, because only the two
        // click handlers notify it.
        setCancelable(true);

        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(v -> onCloseClick(v));

        confirmButton = findViewById(R.id.tv_confirm);
        confirmButton.setOnClickListener(v -> onConfirmClick(v));
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        if (listener != null) {
            // The confirm button reports through the listener's onFailure callback, while the
            // close icon uses onCancel.
            listener.onFailure();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private FrameLayout getAdContainer() {
        return findViewById(R.id.dialog_ad_container);
    }

    public void setListener(Callback2 listener) {
        this.listener = listener;
    }

    public void addAdView(ViewGroup adView) {
        ViewParent parent = adView.getParent();
        // Only a FrameLayout parent is detached here; the view must not have any other parent, or
        // the addView below fails.
        if (parent instanceof FrameLayout) {
            ((ViewGroup) parent).removeView(adView);
        }
        FrameLayout container = getAdContainer();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
    }
}

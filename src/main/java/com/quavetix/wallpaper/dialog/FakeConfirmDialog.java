/*
 * Shows a full-screen dialog on a transparent background with a title, an icon, cancel and confirm
 * buttons and two close icons, and reports a show event tagged with the caller's source string.
 * Each click handler notifies the optional OnActionListener, dismisses the dialog, then reports
 * the click to SensorsDataAutoTrackHelper. The close icons also report a pop click with the same
 * source. The setters for title, icon and button text write straight into views looked up in the
 * constructor, so they work any time after construction.
 */
package com.quavetix.wallpaper.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.syteza.server.ctseligib.a.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.jetbrains.annotations.NotNull;

import unnamed.EventTracker;

public class FakeConfirmDialog extends AppCompatDialog {
    private final TextView titleView;
    private final TextView cancelView;
    private final TextView confirmView;
    private final ImageView iconView;
    /**
     * Optional: when null, every button still dismisses the dialog, but no callback or trackClick
     * runs.
     */
    private OnActionListener listener;
    private boolean confirmed = false;
    /**
     * Reported on every show(); the close-icon lambdas capture the constructor argument, which
     * holds the same value.
     */
    private String source;

    public FakeConfirmDialog(@NonNull @NotNull Context context, String source) {
        super(context);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.bottomShow);
        window.setBackgroundDrawableResource(android.R.color.transparent);


        // Must come before setContentView, because a window feature can't be requested once
        // content has been added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.fake_dialog_confirm);

        findViewById(R.id.iv_close1).setOnClickListener(view -> onCloseOneClicked(source, view));
        findViewById(R.id.iv_close2).setOnClickListener(view -> onCloseTwoClicked(source, view));
        // These lookups rely on setContentView above having inflated the layout.
        titleView = findViewById(R.id.tv_title);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);
        iconView = findViewById(R.id.iv_top_icon);
        this.source = source;

        cancelView.setOnClickListener(view -> onCancelClicked(view));
        confirmView.setOnClickListener(view -> onConfirmClicked(view));
    }

    @SensorsDataInstrumented
    private void onCancelClicked(View view) {
        // trackClick and onCancel run only when a listener is set; the dialog is dismissed either
        // way.
        if (listener != null) {
            trackClick(cancelView);
            listener.onCancel();
        }
        this.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCloseTwoClicked(String source, View view) {
        if (listener != null) {
            listener.onCancel();
        }
        // Sent whether or not a listener is set, with a fixed label for the close action.
        EventTracker.trackPopClick(source, "关闭");

        this.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCloseOneClicked(String source, View view) {
        if (listener != null) {
            listener.onCancel();
        }
        EventTracker.trackPopClick(source, "关闭");

        this.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onConfirmClicked(View view) {
        this.confirmed = true;
        if (listener != null) {
            trackClick(confirmView);
            listener.onConfirm();
        }
        this.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setConfirmText(String text) {
        confirmView.setText(text);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    public void setCancelText(String text) {
        cancelView.setText(text);
        // Each call makes the cancel button visible, whatever visibility the layout gave it.
        cancelView.setVisibility(View.VISIBLE);
    }

    public void setIconResource(int resId) {
        iconView.setImageResource(resId);
    }

    // Button click tracking hook; currently does nothing.
    private void trackClick(TextView view) {
    }

    /**
     * Writes to the layout's title view instead of a window title, since the window was set to
     * FEATURE_NO_TITLE.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    @Override
    public void show() {
        super.show();
        // Reported only after super.show() returns, once for each show() call.
        EventTracker.trackPopShow(source);
    }

    /**
     * onCancel serves the cancel button and both close icons; onConfirm serves only the confirm
     * button.
     */
    public interface OnActionListener {
        void onCancel();

        void onConfirm();
    }
}

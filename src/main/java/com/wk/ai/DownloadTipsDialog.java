/*
 * Bottom-anchored, transparent dialog with a title, a top background image and cancel, confirm and
 * two close controls; each control notifies an optional Callback2 listener and then dismisses. The
 * constructor sets up the window and content and wires the click handlers. It also passes a fixed
 * decoded tag to EventTracker.trackPopShow, while show() passes the caller's page tag. Handlers
 * read the listener at click time, so it may be set before or after showing. Both close controls
 * map to onCancel, cancel maps to onFailure and confirm maps to onSuccess.
 */
package com.wk.ai;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.jetbrains.annotations.NotNull;

import unnamed.BuildCodeChecks;
import unnamed.Callback2;
import unnamed.EventTracker;
import unnamed.StringDecoder;

public class DownloadTipsDialog extends AppCompatDialog {
    private final ImageView topBgView;
    private final TextView confirmView;
    private final TextView titleView;
    private final TextView cancelView;
    /**
     * May stay null; every handler checks it, so each button still dismisses without one.
     */
    private Callback2 listener;
    private boolean confirmed = false;
    private String pageTag;

    public DownloadTipsDialog(@NonNull @NotNull Context context, String pageTag) {
        super(context);
        Window window = getWindow();
        // Clearing the decor view's padding lets the content reach the window edges, so bottom
        // gravity places it flush against the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.gravity = Gravity.BOTTOM;
        window.setAttributes(attr);
        window.setWindowAnimations(R.style.bottomShow);
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        attr.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Window features must be requested before content is set, so this call has to come before
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_normal2);
        findViewById(R.id.iv_close1).setOnClickListener(this::onCloseClicked);
        findViewById(R.id.iv_close2).setOnClickListener(this::onSkipClicked);
        titleView = findViewById(R.id.tv_title);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);
        topBgView = findViewById(R.id.iv_topBg);
        topBgView.setImageResource(R.drawable.bg_dialog_download_tips);
        topBgView.setVisibility(View.VISIBLE);
        this.pageTag = pageTag;
        cancelView.setOnClickListener(this::onCancelClicked);
        confirmView.setOnClickListener(this::onConfirmClicked);
        // Sent at construction, so it fires even if show() is never called.
        EventTracker.trackPopShow(StringDecoder.decode("TNYFbcU5l+hJeKcm/OXrRw=="));
    }

    private void reportClick(TextView confirmView) {
    }

    @SensorsDataInstrumented
    private void onCloseClicked(View v) {
        // iv_close1 and iv_close2 both lead to onCancel followed by dismiss(), so the listener
        // cannot tell them apart.
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
        // The auto-track helper records every click, with or without a listener, after the dialog
        // is dismissed.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCancelClicked(View view) {
        if (listener != null) {
            // Cancel reports onFailure rather than onCancel, so callers can tell it apart from the
            // close controls.
            reportClick(cancelView);
            listener.onFailure();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSkipClicked(View view) {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onConfirmClicked(View view) {
        // Set before the null check, so it becomes true even when no listener is set.
        confirmed = true;
        if (listener != null) {
            reportClick(confirmView);
            listener.onSuccess();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setCancelText(String text) {
        cancelView.setText(text);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setListener(Callback2 listener) {
        this.listener = listener;
    }

    public void setTopBgImage(int resId) {
        // Under this check the given resId is never applied and the image stays hidden.
        if (BuildCodeChecks.isModeBuild110723()) {
            setTopBgVisible(false);
        } else {
            topBgView.setImageResource(resId);
            setTopBgVisible(true);
        }
    }

    public void setConfirmVisible(boolean visible) {
        confirmView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTopBgVisible(boolean visible) {
        if (visible) {
            topBgView.setVisibility(View.VISIBLE);
        } else {
            topBgView.setVisibility(View.GONE);
        }
        // The build check always hides the top image
        if (BuildCodeChecks.isModeBuild110723()) {
            topBgView.setVisibility(View.GONE);
        }
    }

    public void setConfirmText(String text) {
        confirmView.setText(text);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Writes into the layout's title view, since the window itself is created without a title.
        titleView.setText(title);
    }

    @Override
    public void show() {
        // Each show() call sends one event after the window is shown, including a re-show after
        // dismiss.
        super.show();
        EventTracker.trackPopShow(pageTag);
    }
}

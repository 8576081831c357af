/*
 * Shows a full-screen, transparent, bottom-anchored dialog built from the permission-guide layout,
 * with two close buttons and one confirm button. The close buttons report a pop click and dismiss
 * the dialog. The confirm button reports a click and forwards it to the listener set through
 * setOnConfirmListener, but it never dismisses the dialog itself. show() reports a pop-show event
 * once the window is up, and every click handler ends with the auto-track helper call for the
 * clicked view.
 */
package com.wk.wallpaper.realpage.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.wk.wallpaper.R;

import org.jetbrains.annotations.NotNull;

import unnamed.EventTracker;
import unnamed.StringDecoder;

public class GuidePermissionOpenDialog extends AppCompatDialog {
    private final TextView confirmText;
    private OnConfirmListener callback;

    public GuidePermissionOpenDialog(@NonNull @NotNull Context context) {
        super(context);
        // The window attributes are changed before setContentView so that the full-size bottom
        // placement and the slide animation apply from the first show; setAttributes then writes
        // the edited params back to the window.
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setWindowAnimations(R.style.bottomShow);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(layoutParams);
        // The title feature is switched off before the content view is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_guide_permission_open);

        findViewById(R.id.iv_close1).setOnClickListener(v -> {
            EventTracker.trackPopClick(StringDecoder.decode(""), StringDecoder.decode(""));
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        findViewById(R.id.iv_close2).setOnClickListener(v -> {
            EventTracker.trackPopClick(StringDecoder.decode(""), StringDecoder.decode(""));
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Consumes clicks on the dialog body so they do not reach the background
        findViewById(R.id.cl_dialog).setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        confirmText = findViewById(R.id.tv_confirm);
        confirmText.setOnClickListener(v -> {
            // With no listener set, a confirm tap reports no pop click and only runs the
            // auto-track call. The dialog stays open either way, so closing it after confirm is
            // the listener's job.
            if (callback != null) {
                EventTracker.trackPopClick(StringDecoder.decode(""), StringDecoder.decode(""));
                callback.onConfirm();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Returns this so the call can be chained, e.g. new
     * GuidePermissionOpenDialog(ctx).setOnConfirmListener(l).show().
     */
    public GuidePermissionOpenDialog setOnConfirmListener(OnConfirmListener callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void show() {
        // The show event is reported after super.show(), so it is sent only once the window has
        // actually been shown.
        super.show();
        EventTracker.trackPopShow(StringDecoder.decode(""));
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}

package com.wk.wallpaper.realpage.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wk.wallpaper.R;

import org.jetbrains.annotations.NotNull;

import unnamed.EventTracker;
import unnamed.StringDecoder;

public class GuideLivePermissionOpenDialog extends AppCompatDialog {

    private ConfirmListener confirmListener;
    private final TextView confirmButton;

    public GuideLivePermissionOpenDialog(@NonNull @NotNull Context context) {
        super(context);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
        window.setWindowAnimations(R.style.bottomShow);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(layoutParams);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_guide_permission_open);

        ImageView imageView = findViewById(R.id.imageView10);
        imageView.setImageResource(R.drawable.icon_live_permission);

        findViewById(R.id.iv_close1)
                .setOnClickListener(view -> onCloseClick(view));
        findViewById(R.id.iv_close2)
                .setOnClickListener(view -> onSecondCloseClick(view));

        findViewById(R.id.cl_dialog)
                .setOnClickListener(view -> SensorsDataAutoTrackHelper.trackViewOnClick(view));

        confirmButton = findViewById(R.id.tv_confirm);
        confirmButton.setOnClickListener(view -> onConfirmButtonClick(view));
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        EventTracker.trackPopClick(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSecondCloseClick(View v) {
        EventTracker.trackPopClick(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onConfirmButtonClick(View v) {
        if (confirmListener != null) {
            dismiss();
            EventTracker.trackPopClick(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            confirmListener.onConfirm();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void show() {
        super.show();
        EventTracker.trackPopShow(StringDecoder.decrypt(""));
    }

    public GuideLivePermissionOpenDialog setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}

/*
 * Builds a general two-button confirmation dialog whose layout and placement depend on the style
 * and build-mode checks, and reports each show and click under the sourceTag given to the
 * constructor. The close icons call onCancel, the cancel button calls onFailure and the confirm
 * button calls onSuccess on the Callback2 listener, and each of these ends with dismiss. Callers
 * set the title, button texts, confirm visibility and top background image after construction and
 * before show().
 */
package com.wk.wallpaper.realpage.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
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

public class NormalDialog extends AppCompatDialog {
    private final TextView title;
    private final TextView cancel;
    private final TextView confirm;
    private final ImageView topBg;
    private String sourceTag;
    private Callback2 listener;
    /**
     * Set to true only by the confirm button, and only before the listener runs.
     */
    private boolean isSuccess = false;

    public NormalDialog(@NonNull @NotNull Context context, String sourceTag) {
        super(context);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The dialog is centred with no animation only when the nature style is on and the 110712
        // build check is false. In every other case it is anchored at the bottom with the slide-up
        // animation.
        if ((!BuildCodeChecks.isBuild110712()) && (AccountUtil.isNatureStyle())) {
            layoutParams.gravity = Gravity.CENTER;
            window.setWindowAnimations(0);
        } else {
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
            window.setWindowAnimations(R.style.bottomShow);
        }
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        // The layout choice is layered. The nature layout replaces the default when the nature
        // style is on, and then the first matching build mode overrides both. E.g. nature style
        // with mode 110758 gives dialog_normal_planet, while nature style with no matching mode
        // keeps dialog_normal2_nature.
        int layoutId = R.layout.dialog_normal2;
        if (AccountUtil.isNatureStyle()) {
            layoutId = R.layout.dialog_normal2_nature;
        }
        if (BuildCodeChecks.isModeBuild110723()) {
            layoutId = R.layout.dialog_normal3;
        } else if (BuildCodeChecks.isModeBuild110758()) {
            layoutId = R.layout.dialog_normal_planet;
        } else if (BuildCodeChecks.isModeBuild110734()) {
            layoutId = R.layout.dialog_normal_playhouse;
        } else if (BuildCodeChecks.isModeBuild110734()) {
            layoutId = R.layout.dialog_normal_playhouse;
        } else if (BuildCodeChecks.isModeBuild110746()) {
            layoutId = R.layout.dialog_normal_awesome;
        } else if (BuildCodeChecks.isModeBuild110746()) {
            layoutId = R.layout.dialog_normal_awesome;
        }
        setContentView(layoutId);

        // Both close icons behave the same way: they call onCancel, report a pop click under
        // sourceTag and dismiss. Closing is therefore distinct from the cancel button, which calls
        // onFailure.
        findViewById(R.id.iv_close1).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
            EventTracker.trackPopClick(sourceTag, StringDecoder.decode(""));
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        findViewById(R.id.iv_close2).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
            EventTracker.trackPopClick(sourceTag, StringDecoder.decode(""));
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        title = findViewById(R.id.tv_title);
        cancel = findViewById(R.id.tv_cancel);
        confirm = findViewById(R.id.tv_confirm);
        topBg = findViewById(R.id.iv_topBg);
        this.sourceTag = sourceTag;
        // The pop click is reported only when a listener is set, and its label comes from the
        // button's current text through reportButtonClick. dismiss runs whether or not a listener
        // is set.
        cancel.setOnClickListener(v -> {
            if (listener != null) {
                reportButtonClick(cancel);
                listener.onFailure();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        confirm.setOnClickListener(v -> {
            // isSuccess is set before the listener check, so it becomes true even when no listener
            // is attached.
            isSuccess = true;
            if (listener != null) {
                reportButtonClick(confirm);
                listener.onSuccess();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Picks the event label from the button's visible text by substring match, not equality. Text
     * set through setCancelText or setConfirmText can therefore change which label is reported.
     */
    private void reportButtonClick(TextView btn) {
        String btnText = btn.getText().toString();
        if (btnText.contains(StringDecoder.decode(""))
                || btnText.contains(StringDecoder.decode(""))) {
            EventTracker.trackPopClick(sourceTag, StringDecoder.decode(""));
        } else {
            EventTracker.trackPopClick(sourceTag, btnText.contains(StringDecoder.decode("")) ? StringDecoder.decode("") : StringDecoder.decode(""));
        }
    }

    public void setCancelText(String text) {
        cancel.setText(text);
    }

    @Override
    public void show() {
        super.show();
        // Reported after super.show(), under the same sourceTag that the click events use.
        EventTracker.trackPopShow(sourceTag);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setOnDialogListener(Callback2 listener) {
        this.listener = listener;
    }

    public void setTopBgImage(@DrawableRes int resId) {
        // In mode 110723 the image resource is never applied and the view is hidden; in every
        // other mode the resource is set and the view is shown.
        if (BuildCodeChecks.isModeBuild110723()) {
            setTopBgVisible(false);
        } else {
            topBg.setImageResource(resId);
            setTopBgVisible(true);
        }
    }

    public void setConfirmVisible(boolean visible) {
        confirm.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTopBgVisible(boolean visible) {
        if (visible) {
            topBg.setVisibility(View.VISIBLE);
        } else {
            topBg.setVisibility(View.GONE);
        }
        // This check runs after the requested visibility is applied, so in mode 110723 the top
        // background ends up GONE even when visible is true.
        if (BuildCodeChecks.isModeBuild110723()) {
            topBg.setVisibility(View.GONE);
        }
    }

    public void setConfirmText(String text) {
        confirm.setText(text);
    }

    @Override
    public void setTitle(CharSequence text) {
        title.setText(text);
    }
}

/*
 * A title-less dialog on a style without background that leaves the screen behind undimmed and can
 * show an optional text message.
 */
package com.google.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import org.jetbrains.annotations.NotNull;

public class LoadingDialog extends AppCompatDialog {

    private final TextView contentView;

    public LoadingDialog(@NonNull @NotNull Context context) {
        super(context, R.style.NoBackGroundDialog);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The no-title feature is requested before setContentView, because Android rejects window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_loading);
        contentView = findViewById(R.id.content);
    }

    public void setMessage(String message) {
        // A null or empty message leaves the text view unchanged, so any earlier message stays as
        // it was.
        if (!TextUtils.isEmpty(message)) {
            contentView.setText(message);
            contentView.setVisibility(View.VISIBLE);
        }
    }
}

// Stand-in for the xiang.yun scene SDK's AnimationDialog: a full-screen dialog showing the
// subclass's layout, then calling its set-up hooks (initialize, initContent).
package com.xiang.yun.common.base.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

public abstract class AnimationDialog extends AppCompatDialog {

    public AnimationDialog(@NonNull Context context) {
        this(context, 0);
    }

    public AnimationDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public abstract int getLayoutId();

    public void initialize() {
    }

    public void initContent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        initialize();
        initContent();
    }

    public void dismissDialog() {
        super.dismiss();
    }
}

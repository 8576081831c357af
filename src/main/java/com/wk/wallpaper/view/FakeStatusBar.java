package com.wk.wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import unnamed.StatusBarHelper;

public class FakeStatusBar extends View {

    public FakeStatusBar(Context context) {
        this(context, null);
    }

    public FakeStatusBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FakeStatusBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Deferred so that the layout params exist once the view is attached to its parent
        this.post(this::applyStatusBarHeight);
    }

    private void applyStatusBarHeight() {
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = StatusBarHelper.getStatusBarHeight(getContext().getResources());
        this.setLayoutParams(layoutParams);
    }
}

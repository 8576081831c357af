package com.wk.wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import unnamed.StringDecoder;
import unnamed.k01;

public class CusLoadMoreLayout extends ClassicsFooter {

    public CusLoadMoreLayout(Context context) {
        this(context, null);
    }

    public CusLoadMoreLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CusLoadMoreLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        o00o0o00 = StringDecoder.decode("");
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Scale;
    }

    @Override
    public int o00o0oO(@NonNull k01 layout, boolean success) {
        o00o0o00 = StringDecoder.decode("");
        return 0;
    }

    @Override
    public void ooOoO00O(@NonNull k01 refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        View arrowView = this.o0O0O0O;
        if (oO0ooO00) return;
        switch (newState) {
            case None:
                arrowView.setVisibility(VISIBLE);
            case PullUpToLoad:
                o00Oo0oO.setText(ooooO00);
                arrowView.animate().rotation(180);
                break;
            case Loading:
            case LoadReleased:
                arrowView.setVisibility(GONE);
                o00Oo0oO.setText(ooOO0o);
                break;
            case ReleaseToLoad:
                o00Oo0oO.setText(Oooo0Oo);
                arrowView.animate().rotation(0);
                break;
            case Refreshing:
                o00Oo0oO.setText(oOOooOo);
                arrowView.setVisibility(GONE);
                break;
            case LoadFinish:
                oooooOo.setVisibility(GONE);
                break;
            default:
                break;
        }
    }
}

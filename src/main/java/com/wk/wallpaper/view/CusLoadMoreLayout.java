/*
 * Customises SmartRefreshLayout's classic load-more footer: it scales during drag, replaces the
 * finished text and maps each refresh state to a title text and to arrow or progress visibility.
 * Once the footer has no more data, state changes leave it untouched.
 */
package com.wk.wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import unnamed.StringDecoder;

public class CusLoadMoreLayout extends ClassicsFooter {

    public CusLoadMoreLayout(Context context) {
        this(context, null);
    }

    public CusLoadMoreLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CusLoadMoreLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Overwrites the finished text set by the ClassicsFooter constructor; onFinish assigns it
        // again.
        mTextFinish = StringDecoder.decode("");
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Scale;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        mTextFinish = StringDecoder.decode("");
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        View arrowView = this.mArrowView;
        // With no more data, the footer keeps its current text and arrow whatever the new state.
        if (mNoMoreData) return;
        switch (newState) {
            // None falls through into PullUpToLoad: the arrow is shown, then it gets the pulling
            // text and a 180-degree rotation.
            case None:
                arrowView.setVisibility(VISIBLE);
            case PullUpToLoad:
                mTitleText.setText(mTextPulling);
                arrowView.animate().rotation(180);
                break;
            case Loading:
            case LoadReleased:
                arrowView.setVisibility(GONE);
                mTitleText.setText(mTextLoading);
                break;
            case ReleaseToLoad:
                mTitleText.setText(mTextRelease);
                arrowView.animate().rotation(0);
                break;
            case Refreshing:
                mTitleText.setText(mTextRefreshing);
                arrowView.setVisibility(GONE);
                break;
            // Only the progress view is hidden; the title keeps its earlier text.
            case LoadFinish:
                mProgressView.setVisibility(GONE);
                break;
            default:
                break;
        }
    }
}

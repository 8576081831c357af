package unnamed;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

public interface ComponentView {
    @NonNull
    View getView();

    @NonNull
    View getFooterView();

    boolean isLoadingMore();

    boolean isLoadMoreEnabled();

    ValueAnimator.AnimatorUpdateListener createBounceAnimator(int bounceHeight);

    void setEnableLoadMoreWhenContentNotFull(boolean enable);

    void scrollContent(int startValue, int endValue, int duration);

    void setScrollBoundaryDecider(ViewFilter decider);

    void dispatchTouchEvent(MotionEvent ev);

    void bindViews(RefreshComponent refreshTrigger, View contentView, View footerView);
}

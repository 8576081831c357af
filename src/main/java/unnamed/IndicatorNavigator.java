package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class IndicatorNavigator {

    private List<MagicIndicator> indicators = new ArrayList<MagicIndicator>();
    private int currentPosition;
    private ValueAnimator animator;
    private int duration = 150;
    private Interpolator interpolator = new AccelerateDecelerateInterpolator();

    public IndicatorNavigator() {

    }

    public IndicatorNavigator(MagicIndicator magicIndicator) {
        indicators.add(magicIndicator);
    }

    public void setInterpolator(Interpolator interpolator) {
        if (interpolator == null) {
            this.interpolator = new AccelerateDecelerateInterpolator();
        } else {
            this.interpolator = interpolator;
        }
    }

    public void addIndicator(MagicIndicator magicIndicator) {
        indicators.add(magicIndicator);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setCurrentPage(int page) {
        setCurrentPage(page, true);
    }

    public void setCurrentPage(int page, boolean animate) {
        if (currentPosition == page) {
            return;
        }
        if (animate) {
            if (animator == null || !animator.isRunning()) {
                // scroll state: settling
                notifyPageSelected(2);
            }
            notifyScrollState(page);
            float value = currentPosition;
            if (animator != null) {
                value = (Float) animator.getAnimatedValue();
                animator.cancel();
                animator = null;
            }
            animator = new ValueAnimator();
            animator.setFloatValues(value, page);
            animator.addUpdateListener(updateListener);
            animator.addListener(animatorListener);
            animator.setInterpolator(interpolator);
            animator.setDuration(duration);
            animator.start();
        } else {
            notifyScrollState(page);
            if (animator != null && animator.isRunning()) {
                notifyPageScrolled(currentPosition, 0f, 0);
            }
            // scroll state: idle
            notifyPageSelected(0);
            notifyPageScrolled(page, 0f, 0);
        }
        currentPosition = page;
    }

    private Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            // scroll state: idle
            notifyPageSelected(0);
            animator = null;
        }
    };

    private ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float value = (Float) animation.getAnimatedValue();
            int position = (int) value;
            float offset = value - position;
            if (value < 0) {
                position--;
                offset = 1 + offset;
            }
            notifyPageScrolled(position, offset, 0);
        }
    };

    private void notifyPageSelected(int state) {
        for (MagicIndicator magicIndicator : indicators) {
            magicIndicator.onPageScrollStateChanged(state);
        }
    }

    private void notifyPageScrolled(int position, float offset, int offsetPx) {
        for (MagicIndicator magicIndicator : indicators) {
            magicIndicator.onPageScrolled(position, offset, offsetPx);
        }
    }

    private void notifyScrollState(int page) {
        for (MagicIndicator magicIndicator : indicators) {
            magicIndicator.onPageSelected(page);
        }
    }

    public static ItemBounds getPageAt(List<ItemBounds> list, int index) {
        if (index >= 0 && index <= list.size() - 1) {
            return list.get(index);
        }
        // Outside the list: extrapolate from the nearest edge item, shifted by whole widths
        ItemBounds edge = new ItemBounds();
        int offsetPage;
        ItemBounds referenceEdge;
        if (index < 0) {
            offsetPage = index;
            referenceEdge = list.get(0);
        } else {
            offsetPage = index - list.size() + 1;
            referenceEdge = list.get(list.size() - 1);
        }
        edge.left = referenceEdge.left + offsetPage * referenceEdge.width();
        edge.right = referenceEdge.right + offsetPage * referenceEdge.width();
        edge.top = referenceEdge.top;
        edge.bottom = referenceEdge.bottom;
        edge.contentTop = referenceEdge.contentTop;
        edge.contentLeft = referenceEdge.contentLeft + offsetPage * referenceEdge.width();
        edge.contentRight = referenceEdge.contentRight + offsetPage * referenceEdge.width();
        edge.contentBottom = referenceEdge.contentBottom;
        return edge;
    }

}

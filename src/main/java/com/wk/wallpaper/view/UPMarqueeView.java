/*
 * Flips through a caller-supplied list of views on a timer, sliding each in and out with the
 * marquee animations. setViews swaps in the children, gives each a click handler that reports its
 * list position, and starts flipping.
 */
package com.wk.wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wk.wallpaper.R;

import java.util.List;

public class UPMarqueeView extends ViewFlipper {

    private Context context;
    private ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClick(int position, View view);
    }

    /**
     * animDuration overrides the animation resources' own durations only when this flag is true.
     */
    private boolean useCustomDuration = false;

    /**
     * Milliseconds each child stays on screen before the next flip.
     */
    private int flipInterval = 3000;
    private int animDuration = 500;

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimations(context, attrs, 0);
    }

    private void initAnimations(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;

        setFlipInterval(flipInterval);

        Animation inAnim = AnimationUtils.loadAnimation(this.context, R.anim.anim_marquee_in);
        if (useCustomDuration) inAnim.setDuration(animDuration);
        setInAnimation(inAnim);
        Animation outAnim = AnimationUtils.loadAnimation(this.context, R.anim.anim_marquee_out);
        if (useCustomDuration) outAnim.setDuration(animDuration);
        setOutAnimation(outAnim);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setViews(final List<View> views) {
        // A null or empty list returns early and keeps the current children and flipping state.
        if (views == null || views.size() == 0) return;
        this.removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            // A final copy of the loop index, so each click reports its own position rather than
            // the loop's last value.
            final int index = i;
            views.get(i).setOnClickListener(new OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(index, views.get(index));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            ViewGroup parent = (ViewGroup) views.get(i).getParent();
            if (parent != null) {
                // A view can have only one parent, and addView fails for a child that still has
                // one, so the old parent is emptied first; this also removes any sibling views it
                // held.
                parent.removeAllViews();
            }
            addView(views.get(i));
        }
        startFlipping();
    }
}

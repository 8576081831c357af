/*
 * Turns vertical touch drags into a swipe-up-to-dismiss gesture for a separate view. Touches move
 * the view given to setMoveView upward while fading this view's background. On release the view
 * either animates back or slides off screen and posts MSG_DISMISS to the handler given to
 * setMainHandler. Both setters must be called before the first touch, and the screen height is
 * read once at construction.
 */
package com.wk.wallpapersdk.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.StringDecoder;

public class UnderUpView extends AppCompatImageView {
    public static final int MSG_DISMISS = 0x30001;
    private float startY;
    /**
     * Full display height in pixels, used as the reference for drag distance, the dismissal
     * threshold and background alpha.
     */
    private int screenHeight;
    private Handler mainHandler;
    private View moveView;

    public UnderUpView(Context context) {
        this(context, null);
    }

    public UnderUpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnderUpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        screenHeight = getDisplayHeight(context);
    }

    public static View getMoveView(UnderUpView view) {
        return view.moveView;
    }

    public static int getScreenHeight(UnderUpView view) {
        return view.screenHeight;
    }

    public static Handler getMainHandler(UnderUpView view) {
        return view.mainHandler;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Down reuses the move path with zero distance, snapping the view back to
                // translation 0 and alpha 200.
                startY = y;
                onAnimationEnd();
                // falls through to apply the drag position
            case MotionEvent.ACTION_MOVE:
                dragTo(y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle(y);
                break;
            default:
                break;
        }
        // Consuming every event keeps the following move and up events coming to this view.
        return true;
    }

    private void dragTo(float y) {
        // Only upward drags count; dragging below the start point clamps the distance to 0.
        float dis = startY - y;
        if (dis < 0) {
            dis = 0;
        }
        moveView.setTranslationY(-dis);
        float main = screenHeight / 1f;
        if (getBackground() != null) {
            // Alpha falls linearly from 200 at rest; on a 2000 px screen a 500 px upward drag
            // gives translation -500 and 1500/2000*200 = 150.
            getBackground().setAlpha((int) ((main + moveView.getTranslationY()) / main * 200f));
        }
    }

    private void settle(float toY) {
        // On a 2000 px screen, more than 500 px of upward drag is needed to dismiss.
        double FACTOR = 0.25;
        // dragged up past a quarter of the screen: slide the view away
        if (startY - toY > screenHeight * FACTOR) {
            // The target is the view's top minus a screen height, so a view with top 0 on a 2000
            // px screen ends at -2000, fully above the screen.
            animateTo(moveView.getTop() - screenHeight, true);
        } else {
            // otherwise move it back to its original position
            animateTo(0, false);
        }
    }

    private void animateTo(float toY, boolean isDismiss) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(moveView, StringDecoder.decode("XJjVWzKHEdX4juVrt4rm/A=="), toY);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (getBackground() != null) {
                    // Same fade as dragTo, so the background keeps tracking the view while it
                    // animates.
                    getBackground().setAlpha((int) ((screenHeight + getMoveView(UnderUpView.this).getTranslationY()) / (screenHeight / 1f) * 200f));
                }
            }
        });
        animator.setDuration(250).start();
        if (isDismiss) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The handler receives MSG_DISMISS only after a dismiss slide ends, never
                    // after a snap back.
                    getMainHandler(UnderUpView.this).obtainMessage(MSG_DISMISS).sendToTarget();
                    super.onAnimationEnd(animation);
                }
            });
        }
    }

    public void setMainHandler(Handler mainHandler) {
        this.mainHandler = mainHandler;
    }

    public void setMoveView(View moveView) {
        this.moveView = moveView;
    }

    public static int getDisplayHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode("FecG5p/mT415Wnb8JIA3iw=="));
        // Returns -1 when no window manager is available.
        if(wm == null) return -1;
        Point point = new Point();
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            // getRealSize is not available before API 17
            wm.getDefaultDisplay().getSize(point);
        }
        return point.y;
    }
}

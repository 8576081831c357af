package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.calderio.zenlerex.widget.widgets.BaseWidgetConfig;

/**
 * 动画组件基类
 *
 */
public abstract class AnimatedWidgetProvider<T extends BaseWidgetConfig> extends RemoteWidgetHolder<T> {
    private final AppWidgetManager widgetManager;

    private int currentFrame = 0;
    private int targetFrame = 0;
    private boolean isAnimating = false;
    private final long animDuration = 70L;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AnimatedWidgetProvider(Context context, String stringValue) {
        super(context, stringValue);
        widgetManager = AppWidgetManager.getInstance(context);
    }

    @Override
    public boolean supportsAnimation() {
        return true;
    }

    /**
     * 播放动画（带默认参数）
     */
    public static void playAnimWithDefaults(AnimatedWidgetProvider provider, int start, int end, int offset, boolean infinite, int defaultsMask, Object superMarker) {
        if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: playAnim");
        }
        if ((defaultsMask & 4) != 0) {
            offset = 0;
        }
        if ((defaultsMask & 8) != 0) {
            infinite = false;
        }
        provider.playAnim(start, end, offset, infinite);
    }

    @Override
    public boolean isAnimatable() {
        return true;
    }

    public final int getCurrentFrame() {
        return currentFrame;
    }

    public final void setCurrentFrame(int frame) {
        this.currentFrame = frame;
    }

    public final boolean isAnimating() {
        return isAnimating;
    }

    public final void setAnimating(boolean isAnimating) {
        this.isAnimating = isAnimating;
    }

    public final int getTargetFrame() {
        return targetFrame;
    }

    public final void setTargetFrame(int targetFrame) {
        this.targetFrame = targetFrame;
    }

    public final AppWidgetManager getWidgetManager() {
        return widgetManager;
    }

    public final long getAnimDuration() {
        return animDuration;
    }

    public final Handler getMainHandler() {
        return mainHandler;
    }

    public void playAnim(int start, int end, int offset, boolean infinite) {
    }

    public void onFrameChanged(int frame) {
    }
}

package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * 渐显动画显示器，实现 BitmapDisplayer 接口。此显示器将图片以渐显动画的形式显示到 ImageView 上。
 */
public class FadeInDisplayer implements BitmapDisplayer {

    private final int fadeDuration;
    private final boolean animateFromNetwork;
    private final boolean animateFromDisc;
    private final boolean animateFromMemory;

    /**
     * 构造函数，使用默认的渐显动画参数。
     *
     * @param durationMillis 动画持续时间（毫秒）
     */
    public FadeInDisplayer(int durationMillis) {
        this(durationMillis, true, true, true);
    }

    /**
     * 构造函数，允许自定义渐显动画参数。
     *
     * @param durationMillis  动画持续时间（毫秒）
     * @param animateFromNetwork 是否从网络加载时应用渐显动画
     * @param animateFromDisc 是否从磁盘缓存加载时应用渐显动画
     * @param animateFromMemory 是否从内存缓存加载时应用渐显动画
     */
    public FadeInDisplayer(int durationMillis, boolean animateFromNetwork, boolean animateFromDisc,
                           boolean animateFromMemory) {
        this.fadeDuration = durationMillis;
        this.animateFromNetwork = animateFromNetwork;
        this.animateFromDisc = animateFromDisc;
        this.animateFromMemory = animateFromMemory;
    }

    /**
     * 实现 BitmapDisplayer 接口的方法，将图片显示到 ImageView。
     *
     * @param bitmap     要显示的位图
     * @param imageAware ImageView 的包装对象
     * @param loadedFrom 图片加载的来源
     */
    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        imageAware.setImageBitmap(bitmap);
        // 根据加载来源和配置决定是否应用渐显动画
        if ((animateFromNetwork && loadedFrom == LoadedFrom.NETWORK) ||
            (animateFromDisc && loadedFrom == LoadedFrom.DISC_CACHE) ||
            (animateFromMemory && loadedFrom == LoadedFrom.MEMORY_CACHE)) {
            animate(imageAware.getWrappedView(), fadeDuration);
        }
    }

    /**
     * 为 View 添加渐显动画。
     *
     * @param imageView ImageView 或其他 View
     * @param durationMillis 动画持续时间（毫秒）
     */
    public static void animate(View imageView, int durationMillis) {
        if (imageView != null) {
            AlphaAnimation fadeAnimation = new AlphaAnimation(0f, 1f);
            fadeAnimation.setDuration(durationMillis);
            fadeAnimation.setInterpolator(new DecelerateInterpolator());
            imageView.startAnimation(fadeAnimation);
        }
    }
}

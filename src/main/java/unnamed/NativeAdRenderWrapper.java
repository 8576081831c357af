package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.xiang.yun.component.views.style.INativeAdRender;

/**
 * 代理类, 用于增加 NativeAdContainer
 */
public class NativeAdRenderWrapper implements INativeAdRender {
    public final INativeAdRender delegate;
    public final NativeAdContainer adContainer;

    public NativeAdRenderWrapper(INativeAdRender delegate) {
        this.delegate = delegate;

        ViewGroup contentLayout = delegate.getAdContainer();
        Context context = contentLayout.getContext();
        adContainer = new NativeAdContainer(context);
        if (contentLayout.getParent() != null) {
            ViewGroup originRoot = (ViewGroup) contentLayout.getParent();
            originRoot.removeView(contentLayout);
            originRoot.addView(adContainer);
        }
        adContainer.addView(contentLayout);
    }

    @Override
    public <T extends ViewGroup> T getAdContainer() {
        return (T) adContainer;
    }

    @Override
    public int getAdContainerLayout() {
        return delegate.getAdContainerLayout();
    }

    @Override
    public ImageView getAdTagIV() {
        return delegate.getAdTagIV();
    }

    @Override
    public TextView getAdTitleTV() {
        return delegate.getAdTitleTV();
    }

    @Override
    public ViewGroup getBannerContainer() {
        return delegate.getBannerContainer();
    }

    @Override
    public ImageView getBannerIV() {
        return delegate.getBannerIV();
    }

    @Override
    public TextView getBtnTV() {
        return delegate.getBtnTV();
    }

    @NonNull
    @Override
    public View getClickView() {
        return delegate.getClickView();
    }

    @Override
    public View getCloseBtn() {
        return delegate.getCloseBtn();
    }

    @Override
    public Context getContext() {
        return delegate.getContext();
    }

    @Override
    public TextView getDesTV() {
        return delegate.getDesTV();
    }

    @Override
    public ImageView getIconIV() {
        return delegate.getIconIV();
    }

    @Override
    public void setDisplayMarquee(boolean isDisplay) {
        delegate.setDisplayMarquee(isDisplay);
    }

    @Override
    public void setEnableDownloadGuide(boolean enable) {
        delegate.setEnableDownloadGuide(enable);
    }

    @Override
    public void setNativeDate(AdCreateCallback<?> nativeAd) {
        delegate.setNativeDate(nativeAd);
    }

    @Override
    public void setWrapHeight(boolean wrapHeight) {
        delegate.setWrapHeight(wrapHeight);
    }
}

// Stand-in for the xiang.yun scene SDK's built-in ad render styles: an empty frame added to the
// container, with no ad views (no ad is ever rendered).
package com.xiang.yun.component.views.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.AdCreateCallback;

public class BaseStyle implements INativeAdRender {
    private final Context context;
    private final FrameLayout root;

    public BaseStyle(Context context, ViewGroup container) {
        this.context = context;
        this.root = new FrameLayout(context);
        if (container != null) container.addView(root);
    }

    @SuppressWarnings("unchecked")
    @Override public <T extends ViewGroup> T getAdContainer() { return (T) root; }
    @Override public int getAdContainerLayout() { return 0; }
    @Override public ImageView getAdTagIV() { return null; }
    @Override public TextView getAdTitleTV() { return null; }
    @Override public ViewGroup getBannerContainer() { return null; }
    @Override public ImageView getBannerIV() { return null; }
    @Override public TextView getBtnTV() { return null; }
    @Override public View getClickView() { return root; }
    @Override public View getCloseBtn() { return null; }
    @Override public Context getContext() { return context; }
    @Override public TextView getDesTV() { return null; }
    @Override public ImageView getIconIV() { return null; }
    @Override public void setDisplayMarquee(boolean isDisplay) { }
    @Override public void setEnableDownloadGuide(boolean enable) { }
    @Override public void setNativeDate(AdCreateCallback<?> nativeAd) { }
    @Override public void setWrapHeight(boolean wrapHeight) { }

    public void destroy() {
        if (root.getParent() instanceof ViewGroup) ((ViewGroup) root.getParent()).removeView(root);
    }
}

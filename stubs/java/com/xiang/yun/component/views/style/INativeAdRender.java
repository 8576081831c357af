// Stand-in for the xiang.yun scene SDK's native ad render interface (the views an ad is drawn into).
package com.xiang.yun.component.views.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.AdCreateCallback;

public interface INativeAdRender {
    <T extends ViewGroup> T getAdContainer();

    int getAdContainerLayout();

    ImageView getAdTagIV();

    TextView getAdTitleTV();

    ViewGroup getBannerContainer();

    ImageView getBannerIV();

    TextView getBtnTV();

    View getClickView();

    View getCloseBtn();

    Context getContext();

    TextView getDesTV();

    ImageView getIconIV();

    void setDisplayMarquee(boolean isDisplay);

    void setEnableDownloadGuide(boolean enable);

    void setNativeDate(AdCreateCallback<?> nativeAd);

    void setWrapHeight(boolean wrapHeight);
}

// Stand-in for the GDT (com.qq.e) native ad data: no loader of the stand-in ever hands one out.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;

public interface NativeUnifiedADData {
    String getTitle();
    String getDesc();
    String getIconUrl();
    String getImgUrl();
    List<String> getImgList();
    boolean isAppAd();
    int getAdPatternType();
    AppMiitInfo getAppMiitInfo();
    void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickViews);
    void bindMediaView(MediaView mediaView, VideoOption videoOption, NativeADMediaListener listener);
    void setNativeAdEventListener(NativeADEventListener listener);
    void destroy();

    interface AppMiitInfo {
        String getAppName();
    }
}

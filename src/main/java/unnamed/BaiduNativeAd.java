/*
 * Adapts one Baidu NativeResponse to the AdCreateCallback contract. Most getters read straight
 * from the response, and getImageUrls builds its list on the first call and keeps it.
 * registerClickableViews attaches an interaction listener to the response, and that listener turns
 * exposure, exposure failure and click events into notifyExposed, notifyError and notifyClick
 * calls. bindAdView calls registerClickableViews only when a reflective check on the parent class
 * fails. createAdView makes a video view only for video ads, creates it on the first call and
 * returns the same view afterwards.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.xiang.yun.major.adunit.baiducore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度原生广告的实现类
 *
 * 该类继承自 AdCreateCallback<NativeResponse>，
 * 用于处理百度原生广告的具体逻辑。
 */
public class BaiduNativeAd extends AdCreateCallback<NativeResponse> {
    /**
     * Set by the constructor through setContext. When it is null, createAdView returns null for
     * video ads.
     */
    private Context context; // 上下文，用于创建和管理视图
    /**
     * Created on the first video createAdView call and returned again by later calls.
     */
    public XNativeView nativeView; // 百度原生广告的视图组件

    /**
     * 构造函数，初始化百度原生广告对象
     *
     * @param ctx 上下文，用于创建和管理视图
     * @param ad 百度原生广告的响应对象
     * @param adListener 广告监听器，用于接收广告事件的回调
     */
    public BaiduNativeAd(Context ctx, NativeResponse ad, AdListener adListener) {
        // The parent keeps the ad as the inherited response field, which every getter below reads.
        super(ad, adListener); // 调用父类构造函数
        setContext(ctx); // 设置上下文
    }

    /**
     * 获取指定广告对象的响应对象
     *
     * @param ad 广告对象
     * @return 响应对象
     */
    public static Object responseOf(BaiduNativeAd ad) {
        // Static accessor that returns the inherited response field typed as Object.
        return ad.response;
    }

    /**
     * 获取广告标签
     *
     * @return 广告标签
     */
    @Override
    public String getAdTag() {
        // Returns a fixed decoded string that does not depend on the response.
        return StringDecoder.decode("");
    }

    /**
     * 获取广告图标的 URL
     *
     * @return 广告图标的 URL
     */
    @Override
    public String getIconUrl() {
        return response.getIconUrl();
    }

    /**
     * 注册可点击的视图
     *
     * 将广告的可点击视图注册到百度原生广告的响应对象中，并处理广告的曝光、点击等事件。
     *
     * @param container 广告容器视图组，用于包含广告视图
     * @param clickableViews 可点击的视图列表，点击这些视图会触发广告的点击事件
     */
    @Override
    public void registerClickableViews(@NonNull final ViewGroup container, @NonNull List<View> clickableViews) {
        // 检查广告响应对象和可点击视图列表是否为空
        if (response == null || clickableViews == null || clickableViews.size() <= 0)
            return;

        // 如果容器为空，获取第一个可点击视图的父视图
        ViewGroup container1 = container;
        // Fallback when no container is given. A first clickable view that is a ViewGroup becomes
        // the container; otherwise its parent does. With no parent, the container stays null.
        if (container1 == null) {
            View clickableView = clickableViews.get(0);
            if (clickableView instanceof ViewGroup) {
                container1 = (ViewGroup) clickableView;
            } else if (clickableView.getParent() != null) {
                container1 = (ViewGroup) clickableView.getParent();
            }
        }
        // The container is copied to a final local because the anonymous listener passes it to
        // recordImpression.
        final View adContainer = container1;

        // 注册可点击视图，并处理广告的各种事件
        ((NativeResponse) response).registerViewForInteraction(
                container1,
                clickableViews,
                clickableViews,
                new NativeResponse.AdInteractionListener() {
                    @Override
                    public void onAdUnionClick() {
                        DebugLogger2.logIfEnabled(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onADExposed() {
                        // The impression is recorded against the container before listeners hear
                        // of the exposure.
                        DebugLogger2.logIfEnabled(null, StringDecoder.decode(""));
                        ((NativeResponse) response).recordImpression(adContainer);
                        notifyExposed();
                    }

                    @Override
                    public void onADExposureFailed(int reason) {
                        // Holds the default message for any reason code not handled below, such as
                        // 2. The reason code itself goes unchanged into the AdError2.
                        String message = StringDecoder.decode("");
                        switch (reason) {
                            case 1:
                                message = StringDecoder.decode("");
                                break;
                            case 3:
                                message = StringDecoder.decode("");
                                break;
                            case 4:
                                message = StringDecoder.decode("");
                                break;
                            case 5:
                                message = StringDecoder.decode("");
                                break;

                        }
                        // Each exposure failure reaches listeners as an error, whatever the reason
                        // code.
                        notifyError(new AdError2(reason, message));
                    }

                    @Override
                    public void onAdClick() {
                        DebugLogger2.logIfEnabled(null, StringDecoder.decode(""));
                        notifyClick();
                    }

                    @Override
                    public void onADStatusChanged() {
                        DebugLogger2.logIfEnabled(null, StringDecoder.decode(""));
                    }
                }
        );
    }

    /**
     * 获取广告的标题
     *
     * @return 广告的标题
     */
    @Override
    public String getTitle() {
        return response.getTitle();
    }

    /**
     * 绑定广告视图到容器
     *
     * 检查是否存在特定的方法用于绑定视图，如果不存在，则使用默认方法注册可点击视图。
     *
     * @param bindContainer 绑定视图的父容器
     * @param clickableView 可点击的视图
     */
    @Override
    public void bindAdView(@NonNull ViewGroup bindContainer, @NonNull View clickableView) {
        // getDeclaredMethod looks only at AdCreateCallback itself, not its superclasses. If that
        // class declares the named (ViewGroup, List) method, this override does nothing more.
        boolean hasDeclaredMethod = false;
        try {
            // 检查父类是否声明了参数为 (ViewGroup, List) 的指定方法
            AdCreateCallback.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
            hasDeclaredMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        // 如果不存在特定方法，使用默认方法注册可点击视图
        if (!hasDeclaredMethod) {
            // Fallback path: the single clickable view is wrapped in a one-element list and
            // registered like any other list.
            DebugLogger2.logIfEnabled(null, StringDecoder.decode(""));
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(clickableView);
            registerClickableViews(bindContainer, clickableViews);
        }
    }

    /**
     * 创建广告视图
     *
     * 如果广告包含视频 URL 且时长大于 0，则创建并返回 XNativeView 对象。
     *
     * @return 创建的广告视图，如果无法创建则返回 null
     */
    @Override
    public View createAdView() {
        // Both conditions must hold. An ad with a video URL but a duration of 0 still falls
        // through and gets null.
        if (!TextUtils.isEmpty(response.getVideoUrl()) && response.getDuration() > 0) {
            // 如果上下文为空，返回 null
            if (context == null) {
                DebugLogger2.logIfEnabled(null, StringDecoder.decode(""));
                return null;
            }
            // 如果视图为空，创建 XNativeView 对象并设置相关属性
            if (nativeView == null) {
                // Runs once per instance: a 1dp gray-on-black progress bar is set, then the
                // response is bound and rendered.
                nativeView = new XNativeView(context);
                nativeView.setShowProgress(true);
                nativeView.setProgressBarColor(Color.GRAY);
                nativeView.setProgressBackgroundColor(Color.BLACK);
                nativeView.setProgressHeightInDp(1);
                nativeView.setNativeItem(response);
                nativeView.render();
            }
            // Later calls return this same view object, so callers that add it to a layout get the
            // instance already built.
            return nativeView;
        }
        // 没有视频地址或时长无效
        DebugLogger2.logText(null, StringDecoder.decode(""));
        return null;
    }

    /**
     * 设置上下文
     *
     * @param ctx 上下文，用于创建视图
     */
    public void setContext(Context ctx) {
        context = ctx;
    }

    /**
     * 获取广告标签的资源 ID
     *
     * @return 广告标签的资源 ID，固定为 R.mipmap.xysdk_module_baidu_ad_logo
     */
    @Override
    public int getLogoResId() {
        return R.mipmap.xysdk_module_baidu_ad_logo;
    }

    /**
     * 获取广告品牌标识
     *
     * @return 广告品牌标识
     */
    @Override
    public String getBrandName() {
        return response.getBrandName();
    }

    /**
     * 获取百度广告的标签 URL
     *
     * @return 百度广告的标签 URL
     */
    @Override
    public String getLogoUrl() {
        // Logs the logo URL, then reads it from the response a second time to return it.
        DebugLogger2.logText(null, StringDecoder.decode("") + response.getBaiduLogoUrl());
        return response.getBaiduLogoUrl();
    }

    /**
     * 获取广告图像的 URL 列表
     *
     * 如果图像 URL 列表为空，则初始化列表并添加相应的 URL。
     *
     * @return 广告图像的 URL 列表
     */
    @Override
    public List<String> getImageUrls() {
        // Built once and cached. A single image URL wins; the multi-picture list is used only when
        // the single URL is empty. If neither has content, an empty list is cached and the
        // response is not checked again.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            if (!TextUtils.isEmpty(response.getImageUrl()))
                imageUrls.add(response.getImageUrl());
            else if (((NativeResponse) response).getMultiPicUrls() != null && ((NativeResponse) response).getMultiPicUrls().size() > 0) {
                imageUrls.addAll(((NativeResponse) response).getMultiPicUrls());
            }
        }
        return imageUrls;
    }

    /**
     * 获取广告按钮的文本
     *
     * 根据广告类型（下载或详细信息）返回相应的按钮文本。
     *
     * @return 广告按钮的文本
     */
    @Override
    public String getButtonText() {
        int resId;
        // The label depends only on isDownloadAd and is read from the application's resources, not
        // from the stored context.
        if (isDownloadAd()) {
            resId = R.string.baidu_ad_btn_ad_download;
        } else {
            resId = R.string.baidu_ad_btn_ad_detail;
        }
        return SdkFacade.getApp().getResources().getString(resId);
    }

    /**
     * 获取广告的描述
     *
     * @return 广告的描述
     */
    @Override
    public String getDescription() {
        return response.getDesc();
    }

    /**
     * 判断广告是否为下载类型
     *
     * @return 如果是下载类型广告，返回 true；否则返回 false
     */
    @Override
    public boolean isDownloadAd() {
        // Action type 2 counts as a download ad; any other value gives the detail button text.
        return response.getAdActionType() == 2;
    }

    /**
     * 释放广告资源
     *
     * 当前实现为空。
     */
    @Override
    public void release() {
    }
}

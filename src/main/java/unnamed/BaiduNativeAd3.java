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

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd3 extends AdCreateCallback<NativeResponse> {

    private Context context;
    private XNativeView nativeView;

    public BaiduNativeAd3(Context context, NativeResponse nativeResponse, AdListener adListener) {
        super(nativeResponse, adListener);
        setContext(context);
    }

    @Override
    public void load() {

    }

    @Override
    public String getAdId() {
        return adData.getTitle();
    }

    @Override
    public boolean isValid() {
        return adData.getAdActionType() == 2;
    }

    @Override
    public String getAdTitle() {
        return adData.getIconUrl();
    }

    @Override
    public String getBody() {
        return adData.getBrandName();
    }

    @Override
    public String getLabel() {
        return SdkFacade.getApp().getResources().getString(isValid() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
    }

    @Override
    public String getCallToAction() {
        return adData.getBaiduLogoUrl();
    }

    @Override
    public String getCoverUrl() {
        return adData.getDesc();
    }

    @Override
    public List<String> getImageUrls() {
        if (extraKeys == null) {
            extraKeys = new ArrayList<>();
            if (!TextUtils.isEmpty(adData.getImageUrl())) {
                extraKeys.add(adData.getImageUrl());
            } else if (adData.getMultiPicUrls() != null && adData.getMultiPicUrls().size() > 0) {
                extraKeys.addAll(adData.getMultiPicUrls());
            }
        }

        return extraKeys;
    }

    @Override
    public void onRenderViews(@NonNull final ViewGroup recordView, @NonNull final List<View> clickableViews) {
        if (adData == null) {
            return;
        }
        if (clickableViews == null || clickableViews.size() <= 0) {
            return;
        }
        ViewGroup viewGroup = recordView;
        if (viewGroup == null) {
            // Without a container, use the first clickable view or its parent.
            View v = clickableViews.get(0);
            if (v instanceof ViewGroup) {
                viewGroup = (ViewGroup) v;
            } else if (v.getParent() == null) {
                viewGroup = null;
            } else {
                viewGroup = (ViewGroup) v.getParent();
            }
        }

        final ViewGroup finalRecordView = viewGroup;
        adData.registerViewForInteraction(viewGroup, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {
            @Override
            public void onADExposed() {
                Logger2.logIfEnabled(null, StringDecoder.decrypt(""));
                adData.recordImpression(finalRecordView);
                dispatchShowed();
            }

            @Override
            public void onADExposureFailed(int i) {

            }

            @Override
            public void onAdClick() {
                Logger2.logIfEnabled(null, StringDecoder.decrypt(""));
                dispatchClick();
            }

            @Override
            public void onADStatusChanged() {

            }

            @Override
            public void onAdUnionClick() {

            }
        });
    }

    @Override
    public int getPlaceholderRes() {
        return R.mipmap.xysdk_module_baidu_ad_logo;
    }

    @Override
    public View createAdView() {
        if (this.context == null) {
            Logger2.logIfEnabled(null, StringDecoder.decrypt(""));
            return null;
        }
        if (this.nativeView == null) {
            this.nativeView = new XNativeView(context);
            this.nativeView.setShowProgress(true);
            this.nativeView.setProgressBarColor(Color.GRAY);
            this.nativeView.setProgressBackgroundColor(Color.BLACK);
            this.nativeView.setProgressHeightInDp(1);
            this.nativeView.setNativeItem(adData);
            this.nativeView.render();
        }

        return this.nativeView;
    }

    @Override
    public void onBindView(@NonNull ViewGroup containerView, @NonNull View adView) {
        // Registers the ad view here only when the base class lacks the looked-up method.
        Method declaredMethod = null;
        try {
            declaredMethod = AdCreateCallback.class.getDeclaredMethod(StringDecoder.decrypt(""), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        if (declaredMethod == null) {
            Logger2.logIfEnabled(null, StringDecoder.decrypt(""));
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(adView);
            onRenderViews(containerView, clickableViews);
        }
    }

    public static Object getResponse(BaiduNativeAd3 baiduNativeAd3) {
        return baiduNativeAd3.adData;
    }

    @Override
    public String getAdSource() {
        return StringDecoder.decrypt("");
    }

    public void setContext(Context context) {
        this.context = context;
    }
}

package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.xiang.yun.major.adunit.baiducore.R;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 百度广告
 */
public class BaiduNativeAd2 extends AdCreateCallback<NativeResponse> {

    public BaiduNativeAd2(NativeResponse nativeResponse, AdListener adLoadListener) {
        super(nativeResponse, adLoadListener);
    }

    @Override
    public String getAdTitle() {
        return adData.getIconUrl();
    }

    @Override
    public String getAdId() {
        return adData.getTitle();
    }

    @Override
    public String getBody() {
        return adData.getBrandName();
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
        if (null == extraKeys) {
            extraKeys = new ArrayList<>();
            if (!TextUtils.isEmpty(adData.getImageUrl())) {
                extraKeys.add(adData.getImageUrl());
            }else if (adData.getMultiPicUrls() != null && adData.getMultiPicUrls().size() > 0) {
                extraKeys.addAll(adData.getMultiPicUrls());
            }
        }
        return extraKeys;
    }

    @Override
    public void load() {

    }

    @Override
    public boolean isValid() {
        // 2 = download action type
        return adData.getAdActionType() == 2;
    }

    @Override
    public String getAdSource() {
        return StringDecoder.decode("");
    }

    @Override
    public String getLabel() {
        int labelId = isValid() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        return SdkFacade.getApp().getResources().getString(labelId);
    }

    @Override
    public int getPlaceholderRes() {
        return R.mipmap.xysdk_module_baidu_ad_logo;
    }

    @Override
    public View createAdView() {
        return null;
    }

    @Override
    public void onBindView(@NonNull ViewGroup container,
                              @NonNull View template) {
        boolean dynamic = false;
        try {
            // Only bind here when the base class does not declare the list-based render method
            AdCreateCallback.class.getDeclaredMethod(StringDecoder.decode(""), ViewGroup.class, List.class);
            dynamic = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!dynamic) {
            DebugLogger2.logIfEnabled(null, StringDecoder.decode(""));
            List<View> viewList = new ArrayList<>();
            viewList.add(template);
            onRenderViews(container, viewList);
        }
    }

    @Override
    public void onRenderViews(@NonNull ViewGroup parent,
                                 @NonNull List<View> viewList) {
        if(adData == null || viewList == null || viewList.size() <= 0) {
            return;
        }
        if (parent == null) {
            View root = viewList.get(0);
            if (root instanceof ViewGroup) {
                parent = (ViewGroup) root;
            } else if (root.getParent() != null) {
                parent = (ViewGroup) root.getParent();
            }
        }
        ViewGroup finalParent = parent;
        adData.registerViewForInteraction(parent, viewList, viewList, new NativeResponse.AdInteractionListener() {
            @Override
            public void onADExposed() {
                DebugLogger2.logIfEnabled(null, StringDecoder.decode(""));
                adData.recordImpression(finalParent);
                dispatchShowed();
            }

            @Override
            public void onAdClick() {
                DebugLogger2.logIfEnabled(null, StringDecoder.decode(""));
                dispatchClick();
            }

            @Override
            public void onADExposureFailed(int errorCode) {
            }

            @Override
            public void onADStatusChanged() {
            }

            @Override
            public void onAdUnionClick() {
            }
        });
    }
}

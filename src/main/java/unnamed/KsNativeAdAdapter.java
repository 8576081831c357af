package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.xiang.yun.major.adunit.kuaishoucore.R;

import java.util.ArrayList;
import java.util.List;

public class KsNativeAdAdapter extends AdCreateCallback<KsNativeAd> {

    public KsNativeAdAdapter(KsNativeAd ksNativeAd,AdListener mAdListener) {
        super(ksNativeAd,mAdListener);
    }

    @Override
    public void load() {

    }

    @NonNull
    @Override
    public String getAdSource() {
        return StringDecoder.decrypt("");
    }

    @NonNull
    @Override
    public String getAdTitle() {
        return adData.getAppIconUrl();
    }

    @NonNull
    @Override
    public String getAdId() {
        return adData.getAppName();
    }

    @NonNull
    @Override
    public String getCoverUrl() {
        return adData.getAdDescription();
    }

    @Override
    public View createAdView() {
        KSAdVideoPlayConfigImpl config = new KSAdVideoPlayConfigImpl();
        config.setVideoSoundEnable(false);
        return adData.getVideoView(SdkFacade.getApp(), config);
    }

    @Override
    public String getBody() {
        return adData.getAdSource();
    }

    @Override
    public List<String> getImageUrls() {
        if (extraKeys == null) {
            extraKeys = new ArrayList<>();
            List<KsImage> imageList = adData.getImageList();
            if (imageList != null) {
                for (KsImage image : imageList) {
                    extraKeys.add(image.getImageUrl());
                }
            }
        }
        return extraKeys;
    }


    @Override
    public int getPlaceholderRes() {
        return R.drawable.xysdk_kuaishow_ks_ad_tag;
    }

    @Override
    public String getLabel() {
        String description = adData.getActionDescription();
        if(TextUtils.isEmpty(description)){
            return StringDecoder.decrypt("");
        }
        return description;
    }

    @Override
    public boolean isValid() {
        return adData.getInteractionType() == 1;
    }

    @Override
    public void onBindView(@NonNull ViewGroup container, @NonNull View clickView) {
        boolean implementedNewMethod = false;
        try {

            AdCreateCallback.class.getDeclaredMethod(StringDecoder.decrypt(""), ViewGroup.class, List.class);
            implementedNewMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!implementedNewMethod) {
            DebugLogger2.logIfEnabled(null, StringDecoder.decrypt(""));
            List<View> clickViewList = new ArrayList<>();
            clickViewList.add(clickView);
            onRenderViews(container, clickViewList);
        }
    }

    @Override
    public void onRenderViews(@NonNull ViewGroup container, @NonNull List<View> clickViewList) {
        if(adData == null){
            return;
        }
        if(clickViewList != null && clickViewList.size() > 0){
            if(container == null){
                View clickView = clickViewList.get(0);
                if(clickView instanceof ViewGroup){
                    container =(ViewGroup) clickView;
                }else if(clickView.getParent() != null){
                    container = (ViewGroup) clickView.getParent();
                }
            }
            adData.registerViewForInteraction(container, clickViewList, new KsNativeAd.AdInteractionListener() {
                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    return false;
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                }

                @Override
                public void onDownloadTipsDialogShow() {

                }

                @Override
                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    dispatchClick();
                }

                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    dispatchShowed();
                }
            });
        }
    }

    public KsNativeAd getNativeAd() {
        return adData;
    }
}

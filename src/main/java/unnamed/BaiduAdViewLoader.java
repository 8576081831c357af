package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.AdView;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

@Deprecated
public class BaiduAdViewLoader extends AdLoader {

    public BaiduAdViewLoader(Context context, AdSource sdkSupplier, PositionConfigBean.PositionConfigItem positionItem,
                             AdLoaderListener nativeAdLoaderListener, AdWorkerParams adParametrs,
                             String requestId) {
        super(context, sdkSupplier, positionItem, nativeAdLoaderListener, adParametrs, requestId);
    }

    private AdView adView;

    private final AtomicBoolean loaded = new AtomicBoolean(false);

    @Override
    public boolean canRefresh() {
        return false;
    }

    @Override
    public void failLoad() {
        setLoadFailInfo(-100, MessageUtils.build(""));
        handleLoadFailure();
    }

    @Override
    public void prepareAd() {
        super.prepareAd();
    }

    // Adds the ad view to the hidden banner container, filling it.
    private void attachAdView() {
        ViewGroup rootViewGroup = params.getBannerContainer();
        rootViewGroup.setVisibility(View.GONE);

        rootViewGroup.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void showAd(Activity activity) {
        params.getBannerContainer().setVisibility(View.VISIBLE);
    }
}

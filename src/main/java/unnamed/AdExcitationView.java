package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.xiang.yun.common.base.beans.AdModuleExcitationBean;

public interface AdExcitationView {

    void showRewardDialog();

    void close();

    void loadAd();

    void hideLoading();

    void showExcitationAd(AdModuleExcitationBean value);

    void showRewardAd(AdModuleExcitationBean value);

    void setBackEnabled(boolean backEnabled);

    Activity getActivity();

    ViewGroup getNativeAdGroup();

    void showNativeAd();

    void dismissAd();

    void setCloseEnabled(boolean closeable);

    void setSkipEnabled(boolean closeable);

    void setActionButtons(String text);
    void setProgress(int progress);

    ViewGroup getBannerContainer();

    void hideBanner();

    void finishAd();

    void setLoading(boolean visible);
}

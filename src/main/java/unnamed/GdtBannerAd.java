package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class GdtBannerAd extends RewardBidAdBase {
    private UnifiedBannerView bannerView;
    private boolean loadFailed;

    public GdtBannerAd(
            Context context,
            AdRequest adRequest,
            PositionConfigBean.PositionConfigItem positionItem,
            AdListener listener,
            AdConfig config,
            String requestTag) {
        super(context, adRequest, positionItem, listener, config, requestTag);
    }

    @Override
    public JSONObject getBidExtras() throws Throwable {
        // Walks a chain of private SDK fields down to the bid extra data.
        UnifiedBannerView view = this.bannerView;
        Object first = ReflectUtils.getFieldValue(view, view.getClass(), StringCoder.decode(""));
        Object second = ReflectUtils.getFieldValue(first, first.getClass().getSuperclass().getSuperclass(),
                StringCoder.decode(""));
        Object third = ReflectUtils.getFieldValue(second, second.getClass(), StringCoder.decode(""));
        Object fourth = ReflectUtils.getFieldValue(third, third.getClass(), StringCoder.decode(""));
        Object fifth = ReflectUtils.getFieldValue(fourth, fourth.getClass().getSuperclass(), StringCoder.decode(""));
        Object sixth = ReflectUtils.getFieldValue(fifth, fifth.getClass(), StringCoder.decode(""));
        Object seventh = ReflectUtils.getFieldValue(sixth, sixth.getClass(), StringCoder.decode(""));
        Object eighth = ReflectUtils.getFieldValue(seventh, seventh.getClass(), StringCoder.decode(""));
        Object ninth = ReflectUtils.getFieldValue(eighth, eighth.getClass().getSuperclass(), StringCoder.decode(""));
        return (JSONObject) ReflectUtils.getFieldValue(ninth, ninth.getClass().getSuperclass(), StringCoder.decode(""));
    }

    @Override
    public void load() {
        if (getActivity() == null) {
            String failReason = StringCoder.decode("");
            AdLog.log(logTag, failReason);
            cancelBanner();
            failWith(failReason);
            if (SdkFacade.getConfig().isDebug()) {
                StringBuilder debugFail = new StringBuilder();
                debugFail.append(StringCoder.decode(""));
                debugFail.append(adIdentifier);
                debugFail.append(" ");
                debugFail.append(failReason);
                Toast.makeText(context, debugFail.toString(), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedBannerADListener bannerAdListener = new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                notifyPrice(bannerView.getECPM(), bannerView.getECPMLevel());
                applyExtraData(bannerView.getExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onADExposure() {
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClosed() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADClicked() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onNoAD(AdError adError) {
                AdLog.log(logTag, StringCoder.decode("") + adError.getErrorCode());
                if (!loadFailed) {
                    reportWinUrl("", 0, 3);
                    cancelBanner();
                    failWith(adError.getErrorCode() + StringCoder.decode("") + adError.getErrorMsg());
                    loadFailed = true;
                }
            }
        };

        Activity activity = getActivity();
        if (TextUtils.isEmpty(bidToken)) {
            bannerView = new UnifiedBannerView(
                    activity,
                    positionId,
                    bannerAdListener);
        } else {
            bannerView = new UnifiedBannerView(
                    activity,
                    positionId,
                    bannerAdListener,
                    null,
                    bidToken);
        }
        bannerView.setRefresh(0);
        bannerView.loadAD();
    }

    @Override
    public void onAdShow() {
        if (bannerView != null) {
            bannerView.sendWinNotification(winningPrice);
        }
    }

    @Override
    public boolean supportsBidding() {
        return true;
    }

    @Override
    public void destroy() {
        super.destroy();
        AdLog.log(null, StringCoder.decode(""));
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    public void attachTo(Activity activity) {
        if (bannerView != null && adConfig != null && adConfig.getContainer() != null
                && bannerView.getParent() == null) {
            adConfig.getContainer().addView(bannerView);
            ViewHelper.bindDestroy(adConfig.getContainer(), bannerView, this::destroy);
        }
    }

    @Override
    public void onAdRequest(String url, int level) {
        if (bannerView != null) {
            AdLog.logInfo(logTag,
                    StringCoder.decode("") + getPositionConfig().getSourceType()
                            + StringCoder.decode("") + positionId
                            + StringCoder.decode("")
                            + url + StringCoder.decode("") + level);
            bannerView.sendLossNotification(level, 1, url);
        }
    }
}

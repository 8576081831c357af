package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 广点通开屏广告
 */
public class SplashAdAdapter2 extends RewardBidAdBase {
    private boolean adLoaded, tickHandled;
    private SplashAD splashAd;

    public SplashAdAdapter2(Context context,
                            AdRequest adRequest,
                            PositionConfigBean.PositionConfigItem positionConfigItem,
                            AdListener adListener,
                            AdConfig adConfig,
                            String bidToken) {
        super(context, adRequest, positionConfigItem, adListener, adConfig, bidToken);
    }

    @Override
    public void onAdShow() {
        if (splashAd != null) {
            splashAd.sendWinNotification(winPrice);
        }
    }

    @Override
    public void onAdRequest(String adTagId, int adRequestType) {
        if (this.splashAd != null) {
            DebugLogger2.logLongMessage(logTag,
                    DecFactory2.decrypt("")
                            + getSourceInfo().getSourceType()
                            + DecFactory2.decrypt("")
                            + bidPrice
                            + DecFactory2.decrypt("")
                            + adTagId + DecFactory2.decrypt("")
                            + adRequestType);
            this.splashAd.sendLossNotification(adRequestType,
                    1,
                    adTagId);
        }
    }

    @Override
    public boolean supportsBidding() {
        return true;
    }

    @Override
    public boolean hasActivity() {
        return true;

    }

    @Override
    public void show(Activity act) {
        showIfReady(act);
    }

    private void showIfReady(Activity act) {

        boolean hasContainerView = adConfig != null && adConfig.getView() != null;
        boolean validActivity = act != null && !act.isFinishing();
        boolean ready = hasContainerView && adConfig.getView().isAttachedToWindow() && validActivity;

        DebugLogger2.logText(logTag, DecFactory2.decrypt("") + ready);

        if (ready) {
            splashAd.showAd(adConfig.getView());
        } else {
            DebugLogger2.logMessage(null, DecFactory2.decrypt(""));
            notifyError(-500, DecFactory2.decrypt(""));
            reportError(DecFactory2.decrypt(""));
        }
    }

    @Override
    public void loadSplashAd() {
        SplashADListener splashADListener = new SplashADListener() {

            @Override
            public void onADExposure() {

                DebugLogger2.logText(logTag, DecFactory2.decrypt(""));
            }

            @Override
            public void onADTick(long millisUntilFinished) {

                if (millisUntilFinished <= 900 && adListener != null && !tickHandled) {
                    DebugLogger2.logText(logTag, DecFactory2.decrypt("") + millisUntilFinished);
                    adListener.onAdTick();
                    tickHandled = true;
                }
            }

            @Override
            public void onADDismissed() {
                DebugLogger2.logText(logTag, DecFactory2.decrypt(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                int errCode;
                String errMsg;
                if (adError != null) {
                    errCode = adError.getErrorCode();
                    errMsg = adError.getErrorMsg();
                } else {
                    errCode = 500;
                    errMsg = "";
                }
                DebugLogger2.logMessage(logTag, DecFactory2.decrypt("")
                        + errCode + DecFactory2.decrypt("")
                        + errMsg);

                loading = false;

                if (adLoaded) {
                    notifyError(errCode, errMsg);
                    reportError(errCode + DecFactory2.decrypt("") + errMsg);
                } else {
                    reportWinUrl("", 0, 3);
                    setPendingError(errCode + DecFactory2.decrypt("") + errMsg);
                    dispatchAfterError();
                }
            }

            @Override
            public void onADPresent() {

                DebugLogger2.logText(logTag, DecFactory2.decrypt(""));
                if (adListener != null) {
                    adListener.onAdShow();
                }
            }

            @Override
            public void onADClicked() {

                DebugLogger2.logText(logTag, DecFactory2.decrypt(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADLoaded(long l) {
                notifyPrice(splashAd.getECPM(), splashAd.getECPMLevel());
                applyExtraData(splashAd.getExtraInfo());

                adLoaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        };

        if (!TextUtils.isEmpty(bidToken)) {
            splashAd = new SplashAD(context, getPlacementId(), splashADListener, 5000, bidToken);
        } else {
            splashAd = new SplashAD(context, getPlacementId(), splashADListener, 5000);
        }
        splashAd.fetchAdOnly();
    }

    @Override
    public JSONObject getRawJson() throws Throwable {
        Object splashChapter = splashAd;
        Class<?> c = splashChapter.getClass().getSuperclass().getSuperclass();
        Object adList = ReflectUtils2.getFieldValue(splashChapter, c, DecFactory2.decrypt(""));
        Object adListRes = ReflectUtils2.getFieldValue(adList, adList.getClass(), DecFactory2.decrypt(""));
        Object listData = ReflectUtils2.getFieldValue(adListRes, adListRes.getClass(), DecFactory2.decrypt(""));

        Object listDataObj = ReflectUtils2.getFieldValue(listData, listData.getClass(), DecFactory2.decrypt(""));
        Object adItemData = ReflectUtils2.getFieldValue(listDataObj, listDataObj.getClass(), DecFactory2.decrypt(""));
        Object adReturnItemData = ReflectUtils2.getFieldValue(adItemData, adItemData.getClass().getSuperclass(), DecFactory2.decrypt(""));
        return (JSONObject) adReturnItemData;
    }

}

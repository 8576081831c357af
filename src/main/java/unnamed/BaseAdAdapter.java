package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xiang.yun.component.beans.pb.KuaiShouS2SBiddingBean;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseAdAdapter extends AsyncAdLoader {
    private static final int SOURCE_NORMAL = 1;
    private static final int SOURCE_OTHER = 2;

    public String bidResponse;

    public BaseAdAdapter(Context context, AdRequest request, PositionConfigBean.PositionConfigItem config,
                         AdListener listener, AdConfig sdkConfig, String adxSlotId) {
        super(context, request, config, listener, sdkConfig, adxSlotId);
    }

    private void dispatchOnWorker(final String code, final String message) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                reportLoadResult(code, message);

            }
        });
    }

    public static void dispatchLoadFailure(final BaseAdAdapter adapter, final String code, final String message) {
        adapter.dispatchOnWorker(code, message);
    }

    private void reportLoadResult(String code, String message) {
        if (loadStopped) {
            return;
        }
        resetState();
        onBidFailure(code + StringDecoder.decrypt("") + message);
        reportSourceType();
    }

    @Override
    public boolean isBidAvailable() {
        return isBiddingEnabled();
    }

    /**
     * 上报曝光链接
     */
    @Override
    public void reportNoticeUrl() {
        if (noticeUrl != null) {
            DebugLogger2.logLongMessage(logTag + StringDecoder.decrypt(""), StringDecoder.decrypt("") + getRequestCount());

            String notifyUrl = noticeUrl.replace(StringDecoder.decrypt(""), String.valueOf(getRequestCount()));

            notifyUrl = notifyUrl.replace(StringDecoder.decrypt(""), String.valueOf(adIndex));
            DebugLogger2.logLongMessage(logTag + StringDecoder.decrypt(""), StringDecoder.decrypt("") + notifyUrl);

            BidRequest request = (BidRequest) BidRequest.newBuilder(SdkFacade.getApp())
                    .setUrl(notifyUrl)
                    .onSuccess(this::logNoticeResponse)
                    .onError(this::logNoticeError)
                    .build();

            request.execute();
        }
    }

    private void logNoticeResponse(String response) {
        DebugLogger2.logLongMessage(logTag + StringDecoder.decrypt(""), StringDecoder.decrypt(""));
    }

    private void logNoticeError(VolleyError error) {
        DebugLogger2.logLongMessage(logTag + StringDecoder.decrypt(""), StringDecoder.decrypt(""));
    }

    public static void dispatchBidResult(final BaseAdAdapter adapter, final String resp, final Double ecpmCent, final String noticeUrl, final String failureUrl) {
        adapter.notifyBidResult(resp, ecpmCent, noticeUrl, failureUrl);
    }

    private String getBidRequestToken2() {
        if (KsAdSDK.getLoadManager() == null) {
            return null;
        }

        return KsAdSDK.getLoadManager().getBidRequestToken(buildScene().build());
    }

    @Override
    public void requestBidding() {
        if (!isBiddingEnabled()) {
            reportNoBidding();
            return;
        }


        final String requestToken = getBidRequestToken2();
        if (TextUtils.isEmpty(requestToken)) {
            dispatchOnWorker(String.valueOf(504), StringDecoder.decrypt(""));
            return;
        }

        KuaiShouBiddingClient.getInstance().requestBidding(requestToken, posId,
                channelId,
                new ResultCallback2<KuaiShouS2SBiddingBean.Resp>() {
                    @Override
                    public void onSuccess(KuaiShouS2SBiddingBean.Resp resp) {

                        KuaiShouS2SBiddingBean.KsOriginResponse originResponse = resp.getKsOriginResponse();
                        String resultCode = String.valueOf(originResponse.getResult());
                        String errorMessage = originResponse.getErrorMsg();

                        List<KuaiShouS2SBiddingBean.AdBids> adBidsList = originResponse.getAdBidsList();
                        if (originResponse.getResult() == 1 && !adBidsList.isEmpty()) {
                            final KuaiShouS2SBiddingBean.AdBids adBids = adBidsList.get(0);
                            if (!TextUtils.isEmpty(String.valueOf(adBids.getBidEcpm()))) {
                                String winNoticeUrl = adBids.getWinNoticeUrl();
                                long bidEcpm = adBids.getEcpm();

                                if (!TextUtils.isEmpty(winNoticeUrl)) {
                                    winNoticeUrl = winNoticeUrl.replace(StringDecoder.decrypt(""), String.valueOf(bidEcpm));
                                }
                                try {

                                    final KuaiShouS2SBiddingBean.KsOriginResponse info = originResponse.toBuilder()
                                            .setAdBids(0, originResponse.getAdBids(0).toBuilder()
                                                    .setBidEcpm(bidEcpm)
                                                    .setWinNoticeUrl(winNoticeUrl)
                                                    .build())
                                            .build();

                                    bidResponse = JsonFormat.printToString(info);

                                    Double bid = Double.valueOf(adBids.getEcpm() / 100d);

                                    dispatchBidResult(BaseAdAdapter.this, bidResponse, bid, winNoticeUrl, adBids.getLossNoticeUrl());
                                    return;
                                } catch (Exception e) {
                                    resultCode = String.valueOf(512);
                                    errorMessage = StringDecoder.decrypt("");
                                }
                            }
                        }

                        if (TextUtils.isEmpty(resultCode)) {
                            resultCode = String.valueOf(512);
                        }
                        if (TextUtils.isEmpty(errorMessage)) {
                            errorMessage = StringDecoder.decrypt("");
                        }

                        dispatchLoadFailure(BaseAdAdapter.this, resultCode, errorMessage);
                    }

                    @Override
                    public void onError(String error) {
                        dispatchLoadFailure(BaseAdAdapter.this, String.valueOf(510), error);

                    }
                });
    }

    @Override
    public void reportSourceType() {
        if (reportUrl != null) {
            String sourceType = adLoader != null ? adLoader.oO0OoOOo().getSourceType() : "";
            int sourceCode = sourceType.equals(StringDecoder.decrypt("")) ? SOURCE_NORMAL : SOURCE_OTHER;
            String sourceTypeReport = StringDecoder.decrypt("");
            if (sourceCode == SOURCE_OTHER) {
                if (sourceType.equals(StringDecoder.decrypt(""))) {
                    sourceTypeReport = StringDecoder.decrypt("");
                } else if (sourceType.equals(StringDecoder.decrypt(""))) {
                    sourceTypeReport = StringDecoder.decrypt("");
                } else if (sourceType.equals(StringDecoder.decrypt(""))) {
                    sourceTypeReport = StringDecoder.decrypt("");
                } else {
                    sourceTypeReport = StringDecoder.decrypt("");
                }
            }

            String requestUrl = reportUrl
                    .replace(StringDecoder.decrypt(""), String.valueOf(adType))
                    .replace(StringDecoder.decrypt(""), String.valueOf(sourceCode))
                    .replace(StringDecoder.decrypt(""), sourceTypeReport);

            DebugLogger2.logLongMessage(logTag + StringDecoder.decrypt(""), StringDecoder.decrypt("") + reportUrl);

            DebugLogger2.logLongMessage(logTag + StringDecoder.decrypt(""), StringDecoder.decrypt("") + requestUrl);

            BidRequest request = (BidRequest) BidRequest.newBuilder(SdkFacade.getApp())
                    .setUrl(requestUrl)
                    .onSuccess(this::logResponseBody)
                    .onError(this::logRequestError)
                    .build();

            request.execute();
        }
    }

    private void logResponseBody(String response) {
        DebugLogger2.logLongMessage(logTag + StringDecoder.decrypt(""), StringDecoder.decrypt(""));
    }

    private void logRequestError(VolleyError error) {
        DebugLogger2.logLongMessage(logTag + StringDecoder.decrypt(""), StringDecoder.decrypt(""));
    }

    @Override
    public void fillAppInfo() {
        AdInfo adInfo;
        try {
            adInfo = (AdInfo) getAdInfo();
            if (adInfo == null) {
                return;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            DebugLogger2.logMessage(null, StringDecoder.decrypt(""));
            return;
        }

        AdInfo.AdBaseInfo adBaseInfo = adInfo.adBaseInfo;
        if (adBaseInfo != null) {
            if (!TextUtils.isEmpty(adBaseInfo.appName)) {
                appInfo.setAppName(adInfo.adBaseInfo.appName);
                appInfo.setCorporationName(adInfo.adBaseInfo.corporationName);
                appInfo.setAppPackageName(adInfo.adBaseInfo.appPackageName);
            } else {
                appInfo.setAppName(adInfo.adBaseInfo.productName);
            }

            appInfo.setAdDescription(adInfo.adBaseInfo.adDescription);
        }
    }

    /**
     * SDK已初始化时执行任务，否则上报加载失败
     */
    public void runIfSdkReady(final Runnable func) {
        if (KsAdSDK.getLoadManager() != null) {
            func.run();
            return;
        }

        resetState();

        onBidFailure(StringDecoder.decrypt(""));
    }

    @Override
    public boolean isBiddingSupported() {
        return true;
    }

    public void applyCustomData(final Map<String, Object> userData) {
        if (userData != null) {
            Object value = userData.get(StringDecoder.decrypt(""));
            if (value != null) {
                appInfo.setCustomValue(value.toString());
            }
        }
    }

    public KsScene.Builder buildScene() {
        KsScene.Builder sceneBuilder = new KsScene.Builder(Long.parseLong(posId));

        Map<String, String> map = new HashMap<String, String>();
        map.put(StringDecoder.decrypt(""), getUserId());
        map.put(StringDecoder.decrypt(""), getExtraData());
        sceneBuilder.rewardCallbackExtraData(map);

        boolean isBiddingAdx = !TextUtils.isEmpty(bidResponse);
        if (isBiddingAdx) {
            sceneBuilder.setBidResponse(bidResponse);
        }

        return sceneBuilder;
    }
}

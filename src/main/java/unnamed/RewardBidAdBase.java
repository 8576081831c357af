/*
 * Loads GDT reward video ads, with optional server-to-server bidding, on top of AsyncAdLoader.
 * When the instance is active and biddingMode is 1, startBidding gets a buyer id from the GDT SDK
 * and sends it through BidRequest2. On the main thread, the reply either passes token, price and
 * win/loss URLs to deliverBidSuccess, or records an error code and clears the bid.
 * requestBidResult and reportWinUrl fill in the stored notice and report URLs and fire them.
 * notifyPrice picks the price source from state and mode, and createRewardAd builds the SDK ad
 * object, with a bid token when one is given.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.xiang.yun.component.beans.pb.GDTS2SBiddingBean;
import com.xiang.yun.component.views.style.IInteractionAdRender;
import com.xiang.yun.component.views.style.INativeAdRender;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;
import com.xiang.yun.major.adunit.gdtcore.GDTSource;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class RewardBidAdBase extends AsyncAdLoader {

    private static final String indexMacro = StringDecoder.decode("");
    private static final String stringMacro = StringDecoder.decode("");
    private static final String intMacro = StringDecoder.decode("");

    /**
     * Cached weakly so the loader does not keep a finished Activity alive. It is refilled lazily
     * by getActivity.
     */
    public WeakReference<Activity> activityRef;

    /**
     * Read once at construction, so later config changes do not affect this instance. Only the
     * value 1 turns bidding on.
     */
    public final int biddingMode = AdConfigManager2.getInstance().getBidType();

    public RewardBidAdBase(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem configItem, AdListener adListener, AdConfig adConfig, String specifiedPositionId) {
        super(context, adRequest, configItem, adListener, adConfig, specifiedPositionId);
        // Primes activityRef while the construction context is at hand.
        getActivity();
    }

    @Override
    public AdSourceType getSourceType2() {
        return SourceTypeResolver.resolve(this);
    }

    /**
     * Only a String stored under the one looked-up key reaches reportManager. A null map, a
     * missing key or a non-String value changes nothing.
     */
    public void applyExtraData(Map<String, Object> map) {
        if (map != null) {
            Object obj = map.get(StringDecoder.decode(""));
            if (obj instanceof String) {
                reportManager.setReportValue((String) obj);
            }
        }
    }

    /**
     * Copies five fields from the reward extra, two of them from a JSON string nested inside it,
     * into reportManager. Any failure, such as a cast or JSON parse error, is caught and logged.
     * Because the copy runs in finally, a partly filled info still sets all five fields, with
     * absent ones as null.
     */
    @Override
    public void reportAdInfo() {
        JSONObject info = null;
        try {
            JSONObject extra = ((JSONObject) getRewardExtra());
            if (extra != null) {
                info = new JSONObject();
                info.put(StringDecoder.decode(""), extra.optString(StringDecoder.decode(""), null));
                info.put(StringDecoder.decode(""), extra.optString(StringDecoder.decode(""), null));
                info.put(StringDecoder.decode(""), extra.optString(StringDecoder.decode(""), null));
                JSONObject nested = new JSONObject(extra.optString(StringDecoder.decode(""), StringDecoder.decode("")));
                info.put(StringDecoder.decode(""), nested.optString(StringDecoder.decode(""), null));
                info.put(StringDecoder.decode(""), nested.optString(StringDecoder.decode(""), null));
            }
            if (SdkFacade.isDebug()) {
                DebugLogger2.logText(logTag, StringDecoder.decode("") + (info != null ? info.toString() : StringDecoder.decode("")));
            }
        } catch (Throwable th) {
            th.printStackTrace();
            DebugLogger2.logMessage(null, StringDecoder.decode(""));
        } finally {
            if (info != null) {
                reportManager.setField1(info.optString(StringDecoder.decode(""), null));
                reportManager.setField2(info.optString(StringDecoder.decode(""), null));
                reportManager.setField3(info.optString(StringDecoder.decode(""), null));
                reportManager.setField4(info.optString(StringDecoder.decode(""), null));
                reportManager.setField5(info.optString(StringDecoder.decode(""), null));
            }
        }
    }

    /**
     * soundMode 0 leaves the flag null, 1 gives false, and any other value gives true. A non-empty
     * bidToken picks the token constructor. In that case a null flag becomes true, so soundMode 0
     * with a token behaves like 2, while soundMode 0 without a token uses the three-argument
     * constructor. Server-side verification options are set in every case.
     */
    public RewardVideoAD createRewardAd(Context context, String appId, RewardVideoADListener adListener, String bidToken) {
        Boolean bool;
        int i = this.soundMode;
        RewardVideoAD rewardVideoAD;
        if (i == 0) {
            bool = null;
        } else {
            bool = !(i == 1);
        }
        if (!TextUtils.isEmpty(bidToken)) {
            if (bool != null) {
                rewardVideoAD = new RewardVideoAD(context, appId, adListener, bool, bidToken);
            } else {
                rewardVideoAD = new RewardVideoAD(context, appId, adListener, true, bidToken);
            }
        } else {
            if (bool != null) {
                rewardVideoAD = new RewardVideoAD(context, appId, adListener, bool);
            } else {
                rewardVideoAD = new RewardVideoAD(context, appId, adListener);
            }
        }
        rewardVideoAD.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder().setUserId(getUserId()).setCustomData(getCustomData()).build());
        return rewardVideoAD;
    }

    @Override
    public INativeAdRender wrapNativeRender(INativeAdRender render) {
        return new NativeAdRenderWrapper(render);
    }

    /**
     * Rebuilds the cache when there is no reference yet or the Activity was collected. It tries
     * the context first and then the top Activity. If both give null, a reference to null is
     * stored and returned, and the next call retries.
     */
    public Activity getActivity() {
        WeakReference<Activity> weakReference = activityRef;
        if (weakReference == null || weakReference.get() == null) {
            Activity activity = ActivityUtils.getActivityByContext(context);
            if (activity == null) {
                // 兜底方案
                activity = ActivityUtils.getTopActivity();
            }
            activityRef = new WeakReference<>(activity);
        }
        return activityRef.get();
    }

    @Override
    public void onBidLoadSuccess(AdLoader adLoader) {
        super.onBidLoadSuccess(adLoader);
        if (isLoaded()) {
            if (!isBiddingMode()) {
                onAdRequest(adLoader.getAdSource().getSourceType().equals(StringDecoder.decode("")) ? StringDecoder.decode("") : StringDecoder.decode(""), this.requestIndex);
            }
        }
    }

    @Override
    public void onBidLoadFailed(AdLoader adLoader) {
        super.onBidLoadFailed(adLoader);
        if (isLoaded()) {
            if (!isBiddingMode()) {
                onAdShow();
            }
        }
    }

    @Override
    public boolean isBidSupported() {
        return true;
    }

    @Override
    public boolean isBiddingMode() {
        return biddingMode == 1;
    }

    @Override
    public boolean hasActivity() {
        return getActivity() != null;
    }


    @Override
    public IInteractionAdRender wrapInteractionRender(IInteractionAdRender render) {
        return new InteractionAdRenderWrapper(render);
    }

    /**
     * Bidding runs only when the state is active and biddingMode is 1. Every other case drops
     * bidData and bidPrice and clears the bid state.
     */
    @Override
    public void startBidding() {

        if (state == AdState.STATE_ACTIVE) {
            if (biddingMode == 1) {
                HashMap<String, Object> buyerMap = new HashMap<>();
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(buyerMap);
                // Without a buyer id no bid request can be made, so the error is recorded, the bid
                // is cleared, and the method returns early.
                if (TextUtils.isEmpty(buyerId)) {
                    recordBidError(StringDecoder.decode(""));
                    clearBidding();
                    return;
                }
                BidRequest2 bidRequest2 = BidRequest2.getInstance();
                String appId = getAppId2();
                // Both callbacks hop to the main thread before touching this loader's state.
                bidRequest2.requestBid(appId, adId, buyerId, adType, new ResultCallback2<GDTS2SBiddingBean.Resp>() {

                    // Clears the bid, records the code and message joined by a separator, and
                    // fires the report URL with an empty source, index 0 and code 4.
                    private void error(final String errorCode, final String errorMessage) {
                        ThreadUtils.runOnMain(() -> {
                            RewardBidAdBase.forwardFailure(RewardBidAdBase.this);
                            // 更新错误码
                            RewardBidAdBase.forwardNotice(RewardBidAdBase.this, errorCode + StringDecoder.decode("") + errorMessage);
                            reportWinUrl("", 0, 4);
                        });
                    }

                    @Override
                    public void onError(String errorMessage) {
                        // A transport or request error is reported under the fixed code 510.
                        String gdtErrorCode = String.valueOf(510);
                        error(gdtErrorCode, errorMessage);
                    }

                    @Override
                    public void onSuccess(GDTS2SBiddingBean.Resp resp) {
                        // Only the first bid of the first seat is used. Its price is divided by
                        // 100, so 250 becomes 2.5, before it and the win and loss URLs are handed
                        // on.
                        ThreadUtils.runOnMain(() -> {
                            String token = resp.getToken();
                            List<GDTS2SBiddingBean.SeatBid> seatbidList = resp.getSeatbidList();
                            if (!seatbidList.isEmpty()) {
                                List<GDTS2SBiddingBean.Bid> bidList = seatbidList.get(0).getBidList();
                                if (!bidList.isEmpty()) {
                                    GDTS2SBiddingBean.Bid bid = bidList.get(0);
                                    if (String.valueOf(bid.getPrice()) != null) {
                                        try {
                                            Double priceInDollars = bid.getPrice() / 100.0;
                                            RewardBidAdBase.notifyBidSuccess(RewardBidAdBase.this, token, priceInDollars, bid.getNurl(), bid.getLurl());
                                            // Returning here skips the error path. If notifying
                                            // throws, the exception is swallowed and control falls
                                            // through to code 512 below.
                                            return;
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            }
                            // Default code for an empty reply or an unusable bid. A non-empty
                            // no-bid reason from the reply replaces it, and a known reason appends
                            // a matching text to the message.
                            String gdtErrorCode = String.valueOf(512);
                            String gdtErrorMsg = StringDecoder.decode("");
                            if (!TextUtils.isEmpty(resp.getNbr())) {
                                gdtErrorCode = resp.getNbr();
                                if (StringDecoder.decode("").equals(gdtErrorCode)) {
                                    gdtErrorMsg += StringDecoder.decode("");
                                } else if (StringDecoder.decode("").equals(gdtErrorCode)) {
                                    gdtErrorMsg += StringDecoder.decode("");
                                } else if (StringDecoder.decode("").equals(gdtErrorCode)) {
                                    gdtErrorMsg += StringDecoder.decode("");
                                } else if (StringDecoder.decode("").equals(gdtErrorCode)) {
                                    gdtErrorMsg += StringDecoder.decode("");
                                } else if (StringDecoder.decode("").equals(gdtErrorCode)) {
                                    gdtErrorMsg += StringDecoder.decode("");
                                } else if (StringDecoder.decode("").equals(gdtErrorCode)) {
                                    gdtErrorMsg += StringDecoder.decode("");
                                } else if (StringDecoder.decode("").equals(gdtErrorCode)) {
                                    gdtErrorMsg += StringDecoder.decode("");
                                } else if (StringDecoder.decode("").equals(gdtErrorCode)) {
                                    gdtErrorMsg += StringDecoder.decode("");
                                } else if (StringDecoder.decode("").equals(gdtErrorCode)) {
                                    gdtErrorMsg += StringDecoder.decode("");
                                } else if (StringDecoder.decode("").equals(gdtErrorCode)) {
                                    gdtErrorMsg += StringDecoder.decode("");
                                }
                            }
                            error(gdtErrorCode, gdtErrorMsg);
                        });
                    }
                });

            } else {
                bidData = null;
                bidPrice = null;
                clearBidState();
            }
        } else {
            bidData = null;
            bidPrice = null;
            clearBidState();
        }
    }

    @Override
    public void reportBidFailure() {
        // Sends the report URL with the current loader's source name, requestIndex and code 1.
        reportWinUrl(SourceTypeNames.nameOf(currentLoader.getAdSource().getSourceType()), requestIndex, 1);
    }

    /**
     * An AdCallback listener gets an AdError2 carrying index and message. Any other listener gets
     * only onEvent, without details. A null listener is ignored.
     */
    public void notifyError(int index, String message) {
        if (listener != null) {
            if (listener instanceof AdCallback) {
                AdError2 adError2 = new AdError2(index, message);
                ((AdCallback) listener).onError(adError2);
            } else {
                listener.onEvent();
            }
        }
    }

    /**
     * Called after a successful bid load outside bidding mode, with the source id and request
     * index.
     */
    public abstract void onAdRequest(String sourceId, int index);

    /**
     * Called after a failed bid load outside bidding mode.
     */
    public abstract void onAdShow();

    /**
     * Fires only with a stored URL, an active state and bidding mode. Index 0 fills its macro with
     * an empty string, so index 0 and code 1 leave the index slot blank and put 1 in the code
     * slot. The substituted URL is written back into reportUrl itself. The success and failure
     * handlers only log.
     */
    public void reportWinUrl(String sourceId, int index, int code) {
        // 广点通竞价
        if (reportUrl != null && state == AdState.STATE_ACTIVE && biddingMode == 1) {
            reportUrl = reportUrl.replace(indexMacro, index == 0 ? "" : String.valueOf(index))
                    .replace(stringMacro, sourceId).replace(intMacro, String.valueOf(code));
            DebugLogger2.logLongMessage(logTag + StringDecoder.decode(""), StringDecoder.decode("") + reportUrl);
            ((NetRequest) NetRequest.requestBuilder(SdkFacade.getApplication()).url(reportUrl)
                    .success(response -> logReportSuccess(response))
                    .fail(error -> reportErrorLog(error)).build()).request();
        }
    }

    public String getAppId2() {
        // Assumes the ad source is a GDTSource; any other source type makes the cast throw
        // ClassCastException.
        return ((GDTSource) getAdSource()).getAppId();
    }

    @Override
    public void requestBidResult() {
        // 广点通竞价
        if (noticeUrl != null && state == AdState.STATE_ACTIVE && biddingMode == 1) {
            noticeUrl = noticeUrl.replace(indexMacro, bidIndex == 0 ? "" : String.valueOf(bidIndex));
            ((NetRequest) NetRequest.requestBuilder(SdkFacade.getApplication()).url(noticeUrl)
                    .success(response -> logBidSuccess(response))
                    .fail(error -> logBidRequestError(error)).build()).request();
        }
    }

    /**
     * When active in bidding mode, the stored bidPrice is used, if any. When active otherwise,
     * index is read as cents: 150 gives 1.5, and -1 means no price. When not active, stringPrice
     * is parsed, so "3.2" gives 3.2, and an unparseable string leaves the price unchanged.
     */
    public void notifyPrice(int index, String stringPrice) {
        if (state == AdState.STATE_ACTIVE) {
            // 竞价模式
            if (biddingMode == 1) {
                // 设置竞价分数
                if (bidPrice != null) {
                    setPrice(bidPrice);
                }
            } else {
                if (index != -1) {
                    Double priceInDollar = index / 100.0d;
                    setPrice(priceInDollar);
                }
            }
        } else {
            try {
                setPrice(Double.valueOf(stringPrice));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Of these states, this class only checks STATE_ACTIVE.
     */
    public interface AdState {

        int STATE_NONE = -1;
        int STATE_IDLE = 1;
        int STATE_LOADING = 2;
        int STATE_BIDDING = 3;
        int STATE_FAILED = 4;
        int STATE_ACTIVE = 5;
    }

    /**
     * Static forwarders the bidding callback uses to reach this loader's bid-success, error and
     * clearing methods.
     */
    public static void notifyBidSuccess(RewardBidAdBase adbase, String token, Double price, String nUrl, String lUrl) {
        adbase.deliverBidSuccess(token, price, nUrl, lUrl);
    }

    public static void forwardNotice(RewardBidAdBase adbase, String gdtErrorCode) {
        adbase.recordBidError(gdtErrorCode);
    }

    public static void forwardFailure(RewardBidAdBase adbase) {
        adbase.clearBidding();
    }

    private void logBidSuccess(String response) {
        DebugLogger2.logLongMessage(logTag, StringDecoder.decode(""));
    }

    private void logBidRequestError(VolleyError error) {
        DebugLogger2.logLongMessage(logTag, StringDecoder.decode(""));
    }

    private void logReportSuccess(String response) {
        DebugLogger2.logLongMessage(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }

    private void reportErrorLog(VolleyError error) {
        DebugLogger2.logLongMessage(logTag + StringDecoder.decode(""), StringDecoder.decode(""));
    }
}

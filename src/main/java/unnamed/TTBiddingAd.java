/*
 * Abstract bidding ad loader that asks a bidding service for a bid on getPosId, keeps the returned
 * ad markup in bidAdm, and builds the ad request slot with it. requestBid's success callback runs
 * on the main thread and hands the markup, price and win/loss notice URL lists (as JSON strings)
 * to onBidSuccess; every failure path goes through the private onError, which sends a tracking
 * report and the loss URLs at most once while reported is false. applyPrice writes the price into
 * bidAdm, and onShowStart, reportWinUrls and reportLossUrls fire each stored notice URL as a
 * BidRequest.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.xiang.yun.component.beans.pb.CSJS2SBiddingBean;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class TTBiddingAd extends AsyncAdLoader {
    /**
     * When true, buildAdSlot calls supportRenderControl on the slot builder.
     */
    public boolean renderControlEnabled;
    /**
     * Bid markup from the latest successful bid response. It is passed to withBid only when
     * non-empty, and applyPrice rewrites a placeholder inside it.
     */
    public String bidAdm;

    public TTBiddingAd(Context context, AdRequest request, PositionConfigBean.PositionConfigItem item, AdListener listener, AdConfig config, String posId) {
        super(context, request, item, listener, config, posId);
    }

    /**
     * An empty value makes requestBid fail with code 504 without contacting the bidding service.
     */
    public abstract String getPosId();

    @Override
    public boolean supportsBidding() {
        return true;
    }

    @Override
    public boolean usesBidPrice() {
        return true;
    }

    /**
     * Starts from the full app screen size, in pixels for images and converted to dp for express
     * views, with one ad and orientation 1. Splash ads with a container replace these with the
     * container's size once it has been laid out.
     */
    public AdSlot buildAdSlot() {
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(this.codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight))
                .setUserID(this.getUserId())
                .setMediaExtra(this.getMediaExtra())
                .setOrientation(1);
        this.applyPrimeRit(builder);
        if (this.renderControlEnabled) {
            builder.supportRenderControl();
        }
        if (!TextUtils.isEmpty(this.bidAdm)) {
            builder.withBid(this.bidAdm);
        }
        // When the container is null, the screen-size defaults set above stay in place.
        if (this.getSourceType() == AdSourceType.SPLASH && this.adConfig != null) {
            ViewGroup container = this.adConfig.getContainer();
            if (container != null) {
                int w = container.getWidth();
                int h = container.getHeight();
                // A container that has not been laid out yet reports 0 width or height, so the
                // screen size is used in that case.
                if (w > 0 && h > 0) {
                    builder.setImageAcceptedSize(w, h);
                    builder.setExpressViewAcceptedSize(SizeUtils.px2dp(w), SizeUtils.px2dp(h));
                } else {
                    builder.setImageAcceptedSize(screenWidth, screenHeight);
                    builder.setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight));
                }
            }
        }
        return builder.build();
    }

    /**
     * Prime rit and load sequence are added only when preloading is enabled; otherwise only a log
     * line is written.
     */
    public void applyPrimeRit(AdSlot.Builder builder) {
        if (AdConfigManager2.getInstance().isAdPreloadEnabled()) {
            DebugLogger2.logText(this.logTag, StringDecryptor.decrypt("") + this.codeId + StringDecryptor.decrypt("") + this.primeRit + StringDecryptor.decrypt("") + this.adloadSeq);
            builder.setPrimeRit(this.primeRit).setAdloadSeq(this.adloadSeq);
        } else {
            DebugLogger2.logText(this.logTag, StringDecryptor.decrypt("") + this.codeId + StringDecryptor.decrypt(""));
        }
    }

    @Override
    public void applyPrice() {
        // Divides the raw price by 1000 and then by 100; for example, rawPrice 150000 gives 150000
        // / 1000 / 100 = 1.5.
        double eCPM = this.rawPrice / 1000.0 / 100.0;
        if (!AdConfigManager2.getInstance().isDisabled()) {
            // Relies on bidAdm already holding the markup from a successful bid, and replaces
            // every occurrence of the placeholder with the computed value.
            this.bidAdm = this.bidAdm.replace(StringDecryptor.decrypt(""), String.valueOf(eCPM));
            DebugLogger2.logMessage(this.logTag, StringDecryptor.decrypt("") + this.getAdPosition() + StringDecryptor.decrypt("") + this.getBidId() + StringDecryptor.decrypt("") + eCPM + StringDecryptor.decrypt(""));
        } else {
            DebugLogger2.logMessage(this.logTag, StringDecryptor.decrypt("") + this.getAdPosition() + StringDecryptor.decrypt("") + this.getBidId() + StringDecryptor.decrypt(""));
        }
        // The superclass step runs in both branches, after bidAdm has been updated.
        super.applyPrice();
    }

    public TTAdNative createAdNative2() {
        return TTAdSdk.getAdManager().createAdNative(this.context);
    }

    /**
     * Returns null here, so applyExtraInfo records an ad class name on failure only when a
     * subclass overrides this method.
     */
    public Object getAdObject() {
        return null;
    }

    /**
     * Each value is copied only if it is a String; missing or non-String entries leave the report
     * untouched.
     */
    public void applyMediaInfo(Map<String, Object> extraMap) {
        if (extraMap != null) {
            Object mediaId = extraMap.get(StringDecryptor.decrypt(""));
            Object mediaName = extraMap.get(StringDecryptor.decrypt(""));
            if (mediaId instanceof String) {
                this.reportInfo.setMediaId((String)mediaId);
            }
            if (mediaName instanceof String) {
                this.reportInfo.setMediaName((String)mediaName);
            }
        }
    }

    @Override
    public void applyExtraInfo() {
        JSONObject extra = null;
        try {
            // If the extra data is not a JSONObject, the cast throws; the catch below handles it,
            // and extra stays null.
            JSONObject o = (JSONObject) this.getExtraData();
            if (o != null && o.has(StringDecryptor.decrypt(""))) {
                // The nested value is itself JSON text, so it is parsed into a new object, and two
                // fields from the outer object are copied onto it.
                extra = new JSONObject(o.optString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
                extra.put(StringDecryptor.decrypt(""), o.optString(StringDecryptor.decrypt(""), null));
                extra.put(StringDecryptor.decrypt(""), o.optString(StringDecryptor.decrypt(""), null));
            }
        } catch (Throwable e) {
            // Any parse or cast failure is logged and, if available, the ad object's class name is
            // recorded instead.
            DebugLogger2.logDebug(null, StringDecryptor.decrypt(""));
            if (this.getAdObject() != null) {
                this.reportInfo.setAdClassName(this.getAdObject().getClass().getName());
            }
        } finally {
            // whatever was parsed is applied, even after a failure
            if (extra != null) {
                this.reportInfo.setExtraMediaId(extra.optString(StringDecryptor.decrypt(""), null));
                this.reportInfo.setExtraMediaName(extra.optString(StringDecryptor.decrypt(""), null));
                this.reportInfo.setExtraPlacementId(extra.optString(StringDecryptor.decrypt(""), null));
                this.reportInfo.setExtraSlotId(extra.optString(StringDecryptor.decrypt(""), null));
                this.reportInfo.setExtraTraceId(extra.optString(StringDecryptor.decrypt(""), null));
            }
        }
    }

    @Override
    public void requestBid() {
        // With bidding disabled, the ad loads through the normal non-bidding path.
        if (this.isBidEnabled()) {
            if (TextUtils.isEmpty(this.getPosId())) {
                this.onError(String.valueOf(504), StringDecryptor.decrypt(""));
            } else {
                BidRequestClient.getInstance().requestBidding(this.getPosId(), this.appId, this.codeId, this.extraId, new ResultCallback2<CSJS2SBiddingBean.Resp>() {
                    @Override
                    public void onSuccess(CSJS2SBiddingBean.Resp response) {
                        // Handles the response on the main thread, so bidAdm and the callbacks are
                        // touched there.
                        MainThreadHelper.runOnMain(() -> {
                            String statusCode = String.valueOf(response.getStatusCode());
                            if (TextUtils.isEmpty(statusCode)) {
                                statusCode = String.valueOf(512);
                            }
                            TTBiddingAd.this.bidAdm = response.getAdm();
                            // Success requires the status to match the expected value and the
                            // markup to be non-empty; otherwise it falls through to the error
                            // below.
                            if (StringDecryptor.decrypt("").equals(statusCode) && !TextUtils.isEmpty(TTBiddingAd.this.bidAdm)) {
                                try {
                                    String priceStr = String.valueOf(response.getPrice());
                                    Double price = Double.parseDouble(priceStr);
                                    ProtocolStringList winUrlList = response.getWinNoticeUrlList();
                                    ProtocolStringList lossUrlList = response.getLossNoticeUrlList();
                                    TTBiddingAd.this.onBidSuccess(TTBiddingAd.this.bidAdm, price, JSON.toJSONString(winUrlList), JSON.toJSONString(lossUrlList));
                                    return;
                                } catch (Exception e) {
                                    // A price that fails to parse is reported as code 512, and the
                                    // error report below still runs.
                                    statusCode = String.valueOf(512);
                                }
                            }

                            String msg = response.getDesc();
                            // A missing description is replaced by a fixed message so the report
                            // always has text.
                            TTBiddingAd.this.onError(statusCode, TextUtils.isEmpty(msg) ? StringDecryptor.decrypt("") : msg);
                        });
                    }

                    @Override
                    public void onError(String msg) {
                        String resultMsg = TextUtils.isEmpty(msg) ? StringDecryptor.decrypt("") : msg;
                        // Qualified with the outer class because this callback's own
                        // onError(String) would otherwise be called; transport failures are
                        // reported as code 510.
                        TTBiddingAd.this.onError(String.valueOf(510), resultMsg);
                    }
                });
            }
        } else {
            this.loadWithoutBidding();
        }
    }

    @Override
    public void reportWinUrls() {
        // Nothing is sent unless bidding is enabled and a win URL list was stored.
        if (this.winUrlsJson != null && this.isBidEnabled()) {
            List<String> winUrls = JSON.parseArray(this.winUrlsJson, String.class);
            if (winUrls != null) {
                for(String urlX : winUrls) {
                    // Each win URL is sent as its own request; the callbacks only log, so a failed
                    // notice is not retried.
                    BidRequest request = (BidRequest) BidRequest.create(SdkFacade.getApp()).setPosId(urlX).onSuccess((s) -> {
                        DebugLogger2.logMessage(this.logTag, StringDecryptor.decrypt(""));
                    }).onError((e) -> {
                        DebugLogger2.logMessage(this.logTag, StringDecryptor.decrypt(""));
                    }).build();
                    request.send();
                }
            }
        }
    }

    @Override
    public void reportLossUrls() {
        if (this.trackUrlsJson != null && this.isBidEnabled()) {
            // Stays empty when there is no loader or the source type matches none of the six known
            // values.
            String shortPosId = "";
            if (this.adLoader != null) {
                // short name for the source type of the current loader
                String sourceType = this.adLoader.getConfig().getSourceType();
                int sourceIndex = -1;
                // Matches by hash code first and then confirms with equals, so an unknown type or
                // a hash match with different text leaves sourceIndex at -1.
                switch(sourceType.hashCode()) {
                    case -1818601297:
                        if (sourceType.equals(StringDecryptor.decrypt(""))) {
                            sourceIndex = 5;
                        }
                        break;
                    case -660666483:
                        if (sourceType.equals(StringDecryptor.decrypt(""))) {
                            sourceIndex = 4;
                        }
                        break;
                    case 70423:
                        if (sourceType.equals(StringDecryptor.decrypt(""))) {
                            sourceIndex = 0;
                        }
                        break;
                    case 72581929:
                        if (sourceType.equals(StringDecryptor.decrypt(""))) {
                            sourceIndex = 1;
                        }
                        break;
                    case 93498907:
                        if (sourceType.equals(StringDecryptor.decrypt(""))) {
                            sourceIndex = 2;
                        }
                        break;
                    case 1202078029:
                        if (sourceType.equals(StringDecryptor.decrypt(""))) {
                            sourceIndex = 3;
                        }
                        break;
                    default:
                        break;
                }

                // Maps the matched index to a short name, which is substituted into each loss URL
                // below.
                switch(sourceIndex) {
                    case 0:
                        shortPosId = StringDecryptor.decrypt("");
                        break;
                    case 1:
                        shortPosId = StringDecryptor.decrypt("");
                        break;
                    case 2:
                        shortPosId = StringDecryptor.decrypt("");
                        break;
                    case 3:
                        shortPosId = StringDecryptor.decrypt("");
                        break;
                    case 4:
                        shortPosId = StringDecryptor.decrypt("");
                        break;
                    case 5:
                        shortPosId = StringDecryptor.decrypt("");
                        break;
                    default:
                        break;
                }
            }

            // Despite the name, these are the tracking URLs from trackUrlsJson, not the win URLs.
            List<String> winUrls = JSON.parseArray(this.trackUrlsJson, String.class);
            if (winUrls != null) {
                for(String url : winUrls) {
                    // Replaces three placeholders in order: the first with a fixed value, the
                    // second with adSeq (for example adSeq 3 gives "3"), and the third with the
                    // short name chosen above.
                    String newUrl = url.replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).replace(StringDecryptor.decrypt(""), String.valueOf(this.adSeq)).replace(StringDecryptor.decrypt(""), shortPosId);
                    DebugLogger2.logMessage(this.logTag + StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + String.valueOf(this.adSeq) + StringDecryptor.decrypt("") + shortPosId);
                    BidRequest request = (BidRequest) BidRequest.create(SdkFacade.getApp()).setPosId(newUrl).onSuccess((s) -> {
                        DebugLogger2.logMessage(this.logTag + StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    }).onError((e) -> {
                        DebugLogger2.logMessage(this.logTag + StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    }).build();
                    request.send();
                }
            }
        }
    }

    @Override
    public void onShowStart() {
        super.onShowStart();
        // Runs after the superclass show handling and sends each tracking URL with one placeholder
        // replaced.
        List<String> winUrls = JSON.parseArray(this.trackUrlsJson, String.class);
        if (winUrls != null) {
            for(String url : winUrls) {
                url = url.replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                DebugLogger2.logMessage(this.logTag + StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + url);
                BidRequest request = (BidRequest) BidRequest.create(SdkFacade.getApp()).setPosId(url).onSuccess((s) -> {
                    DebugLogger2.logMessage(this.logTag + StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                }).onError((e) -> {
                    DebugLogger2.logMessage(this.logTag + StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                }).build();
                request.send();
            }
        }

    }

    /**
     * Posts the report to the main thread, so callers on any thread end up in sendTrackUrl on the
     * same thread.
     */
    private void onError(String code, String message) {
        MainThreadHelper.runOnMain(() -> {
            this.sendTrackUrl(code, message);
        });
    }

    private void sendTrackUrl(String code, String message) {
        // The reported flag keeps repeated errors from sending the tracking report and the loss
        // URLs again.
        if (!this.reported) {
            this.prepareTrack();
            // The code and the message are joined with a fixed separator into one string for the
            // tracking report.
            String url = code + StringDecryptor.decrypt("") + message;
            this.sendTrack(url);
            this.reportLossUrls();
        }
    }
}

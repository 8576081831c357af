/*
 * Sends a server-to-server bid request for one ad slot as protobuf and delivers a legacy-format
 * Resp through ResultCallback2. requestBidding picks one of two request shapes from
 * AdConfigManager2's isUseCache flag: the legacy request hands the response over as received,
 * while the custom one posts a BidRequest and converts its BidResponse into the legacy Resp, so
 * callers see a single type. Both paths retry once and pass transport errors to callback.onError
 * as the error's message. Callers reach the single instance through getInstance.
 */
package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.xiang.yun.component.beans.pb.CSJS2SBiddingBean;
import com.xiang.yun.component.beans.pb.CSJS2SBiddingCustomBean;

/**
 * 穿山甲竞价广告客户端。
 */
public final class CsjBiddingClient extends ApiClient {

    /**
     * 单例类持有者。
     */
    public static class CsjBiddingHolder {
        /**
         * Holder-class idiom: the JVM initialises INSTANCE when the holder is first used, on the
         * first getInstance call, with no explicit locking.
         */
        private static final CsjBiddingClient INSTANCE = new CsjBiddingClient();

        private CsjBiddingHolder() {}

        public static CsjBiddingClient getInstance() {
            return INSTANCE;
        }
    }

    private void requestBiddingLegacy(String token, String posId, String adSlotId, ResultCallback2<CSJS2SBiddingBean.Resp> callback) {
        final ProtoRequestBuilder<CSJS2SBiddingBean.Resp> protoRequestBuilder = ProtoRequestBuilder.create(url, CSJS2SBiddingBean.Resp.getDefaultInstance());
        // The slot id is the business id, posId and adSlotId joined with decoded strings between
        // them; the custom request composes its AdSlot id the same way, so both paths name the
        // same slot.
        protoRequestBuilder.setBody(CSJS2SBiddingBean.Req.newBuilder().setToken(ProtoUtils.toBs(token))
                .addAdsLots(StringCipher.decode("") + SdkFacade.getBizId()
                        + StringCipher.decode("") + posId
                        + StringCipher.decode("") + adSlotId).build());
        protoRequestBuilder.setHeaders(AppParams.buildHeaders(AppParams.getAppKey(), StringCipher.decode(""),
                StringCipher.decode("")));
        // One retry is set before the listeners; on success the parsed Resp goes to the callback
        // unchanged, on failure only the error message does.
        protoRequestBuilder.setRetryCount(1);
        protoRequestBuilder.setSuccessListener(resp -> {
            if (DebugLogger2.isEnabled()) {
                DebugLogger2.logText(StringCipher.decode(""),
                        StringCipher.decode("") + JsonFormat.printToString(resp));
            }
            callback.onSuccess(resp);
        });
        protoRequestBuilder.setErrorListener(error -> {
            callback.onError(error.getMessage());
        });
        protoRequestBuilder.build().execute();
    }

    public static CsjBiddingClient getInstance() {
        return CsjBiddingHolder.getInstance();
    }

    private void requestBiddingCustom(String token, String posId, String adSlotId, String ip,
                                      ResultCallback2<CSJS2SBiddingBean.Resp> callback) {
        // Unlike the legacy path, this request is explicitly switched to POST, and its headers
        // come from one decoded string rather than AppParams.buildHeaders.
        final ProtoRequestBuilder<CSJS2SBiddingCustomBean.BidResponse> protoRequestBuilder =
                ProtoRequestBuilder.create(url, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance()).setPostMethod();
        protoRequestBuilder.setBody(CSJS2SBiddingCustomBean.BidRequest.newBuilder()
                .setRequestId(ProtoUtils.toBs(StatisticsReporter.generateRequestId()))
                .setAdxName(StringCipher.decode(""))
                .setIp(ProtoUtils.toBs(ip))
                .addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                        .setId(StringCipher.decode("") + SdkFacade.getBizId()
                                + StringCipher.decode("") + posId
                                + StringCipher.decode("") + adSlotId)
                        .build())
                .setSdkToken(ProtoUtils.toBs(token))
                .build()
        ).setHeaders(StringCipher.decode(""));
        protoRequestBuilder.setRetryCount(1);
        protoRequestBuilder.setSuccessListener(response -> {
            // This response is logged without the DebugLogger2.isEnabled check that the legacy
            // path makes.
            DebugLogger2.logText(StringCipher.decode(""),
                    StringCipher.decode("") + JsonFormat.printToString(response));
            // Transform to the format which legacy API used.
            CSJS2SBiddingBean.Resp.Builder builder = CSJS2SBiddingBean.Resp.newBuilder();
            builder.setStatusCode(response.getStatusCode())
                    .setReason(response.getReason())
                    .setDesc(response.getDesc());
            if (response.getAdsCount() > 0) {
                // 价格除以 100 后再写入。
                double price = response.getAds(0).getPrice() * 1.0 / 100;
                builder.setPrice(price);
                CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta materialMeta =
                        response.getAds(0).getCreative();
                // adm and the notice URLs are copied only when there is at least one win or loss
                // URL; otherwise the converted Resp carries just status, reason, desc and price.
                if (materialMeta.getWinNoticeUrlCount() > 0 || materialMeta.getLossNoticeUrlCount() > 0) {
                    builder.setAdm(materialMeta.getAdm());
                    for (String url : materialMeta.getWinNoticeUrlList()) {
                        builder.addWinNoticeUrl(url);
                    }
                    for (String url : materialMeta.getLossNoticeUrlList()) {
                        builder.addLossNoticeUrl(url);
                    }
                }
            }
            callback.onSuccess(builder.build());
        });
        protoRequestBuilder.setErrorListener(error -> {
            callback.onError(error.getMessage());
        });
        protoRequestBuilder.build().execute();

    }

    /**
     * 竞价请求。
     *
     * @param token    SDK竞价token。
     * @param posId    代码位ID。
     * @param adSlotId 广告位标识。
     * @param ip       请求方 IP。
     */
    public void requestBidding(String token, String posId, String adSlotId,
                               String ip, ResultCallback2<CSJS2SBiddingBean.Resp> callback) {
        // The custom request also sends ip; the legacy request does not use it.
        if (AdConfigManager2.getInstance().isUseCache()) {
            requestBiddingCustom(token, posId, adSlotId, ip, callback);
        } else {
            requestBiddingLegacy(token, posId, adSlotId, callback);
        }
    }

    private CsjBiddingClient() {
        super(SdkFacade.getApp());
    }

    @Override
    public String getBizId() {
        // This client reports a null business id here, while the slot id in both requests is built
        // from SdkFacade.getBizId.
        return null;
    }
}

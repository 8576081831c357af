/*
 * Requests a server-to-server bid for one position and returns it as a protobuf Resp through
 * ResultCallback2. requestBidding chooses the path from AdConfigManager2.isUseCache: the legacy
 * path posts a protobuf Req through ProtoRequestBuilder, while the HTTP path posts a JSON body
 * with Volley and rebuilds the JSON reply into a KsOriginResponse wrapped in a Resp. Failures
 * reach callback.onError as a message. Callers usually take the holder's shared instance.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.googlecode.protobuf.format.JsonFormat;
import com.xiang.yun.component.beans.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 快手竞价广告客户端。
 */
public class KuaiShouBiddingClient extends ApiClient {

    /**
     * The constructor is public, so besides the holder's shared INSTANCE other code can create
     * separate clients.
     */
    public KuaiShouBiddingClient() {
        super(SdkFacade.getApp());
    }

    /**
     * 单例类持有者。
     */
    public static class KuaiShouBiddingHolder {
        /**
         * Created when the holder class is first initialised, which happens on the first
         * getInstance call.
         */
        private static final KuaiShouBiddingClient INSTANCE = new KuaiShouBiddingClient();

        private KuaiShouBiddingHolder() {
        }

        public static KuaiShouBiddingClient getInstance() {
            return INSTANCE;
        }
    }

    private void requestBiddingLegacy(String token, String posId, ResultCallback2<KuaiShouS2SBiddingBean.Resp> callback) {
        final ProtoRequestBuilder<KuaiShouS2SBiddingBean.Resp> protoRequestBuilder =
                ProtoRequestBuilder.create(url, KuaiShouS2SBiddingBean.Resp.getDefaultInstance());
        protoRequestBuilder.setBody(KuaiShouS2SBiddingBean.Req.newBuilder()
                .setSdkToken(ProtoUtils.toBs(token))
                .addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder()
                        .setPosId(Long.parseLong(posId)).build())
                .build());
        protoRequestBuilder.setHeaders(AppParams.buildHeaders(AppParams.getAppKey(), StringCipher.decode(""),
                StringCipher.decode("")));
        // One retry; success passes the parsed Resp straight to the callback, failure passes only
        // the error message.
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

    public static KuaiShouBiddingClient getInstance() {
        return KuaiShouBiddingHolder.getInstance();
    }

    private final void requestBiddingViaHttp(String token, String posId, String cfg, String ip, ResultCallback2<KuaiShouS2SBiddingBean.Resp> callback) {
        // This local url hides the inherited url field, so the HTTP path posts to its own decoded
        // address and not to the one the legacy path uses.
        final String url = StringCipher.decode("");
        JSONObject jsonObj = null;
        try {
            // The body holds the config text, ip and token at top level, plus an array with a
            // single element that holds posId and the constant 1.
            jsonObj = new JSONObject();
            jsonObj.put(StringCipher.decode(""), cfg);
            jsonObj.put(StringCipher.decode(""), ip);
            jsonObj.put(StringCipher.decode(""), token);
            JSONArray jsonArray = new JSONArray();
            JSONObject elem = new JSONObject();
            elem.put(StringCipher.decode(""), posId);
            elem.put(StringCipher.decode(""), 1);
            // posId goes in as a string here, while the legacy path parses it to a long.
            jsonArray.put(0, elem);
            jsonObj.put(StringCipher.decode(""), jsonArray);
            DebugLogger2.logMultiline(StringCipher.decode(""),
                    StringCipher.decode(""));
            DebugLogger2.logText(StringCipher.decode(""),
                    StringCipher.decode("") + url);
            DebugLogger2.logText(StringCipher.decode(""),
                    StringCipher.decode("") + jsonObj.toString());
            DebugLogger2.logMultiline(StringCipher.decode(""),
                    StringCipher.decode(""));
            // Volley calls the first listener with the parsed JSONObject reply and the second with
            // the error; both log the url and payload between multiline markers before calling
            // back.
            JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObj, response -> {
                DebugLogger2.logMultiline(StringCipher.decode(""),
                        StringCipher.decode(""));
                DebugLogger2.logText(StringCipher.decode(""),
                        StringCipher.decode("") + url);
                DebugLogger2.logText(StringCipher.decode(""),
                        StringCipher.decode("") + response.toString());
                DebugLogger2.logMultiline(StringCipher.decode(""),
                        StringCipher.decode(""));
                try {
                    // Missing numeric fields fall back to -1 and missing text fields to an empty
                    // string, so each protobuf setter receives a value.
                    long logId = response.optLong(StringCipher.decode(""), -1L);
                    String err = response.optString(StringCipher.decode(""), "");
                    long llsid = response.optLong(StringCipher.decode(""), -1L);
                    KuaiShouS2SBiddingBean.KsOriginResponse.Builder ksOriginResponseBuilder = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                            .setResult(logId)
                            .setErrorMsg(err)
                            .setLlsid(llsid)
                            .setEgid(response.optString(StringCipher.decode(""), ""))
                            .setCookie(response.optString(StringCipher.decode(""), ""))
                            .setImpAdInfo(response.optString(StringCipher.decode(""), ""))
                            .setExtra(response.optString(StringCipher.decode(""), ""));
                    JSONArray adBidsJson = response.optJSONArray(StringCipher.decode(""));
                    // Entries of the bids array that are not objects are skipped; creative id
                    // defaults to -1 and both ecpm values to 0 when absent.
                    if (adBidsJson != null && adBidsJson.length() > 0) {
                        for (int i = 0; i < adBidsJson.length(); i++) {
                            JSONObject bid = adBidsJson.optJSONObject(i);
                            if (bid != null) {
                                KuaiShouS2SBiddingBean.AdBids adBids = KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                        .setCreativeId(bid.optLong(StringCipher.decode(""), -1L))
                                        .setEcpm(bid.optLong(StringCipher.decode(""), 0L))
                                        .setBidEcpm(bid.optLong(StringCipher.decode(""), 0L))
                                        .setWinNoticeUrl(bid.optString(StringCipher.decode(""), ""))
                                        .setLossNoticeUrl(bid.optString(StringCipher.decode(""), ""))
                                        .build();
                                ksOriginResponseBuilder.addAdBids(adBids);
                            }
                        }
                    }
                    KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = ksOriginResponseBuilder
                            .build();
                    KuaiShouS2SBiddingBean.Resp resp = KuaiShouS2SBiddingBean.Resp.newBuilder()
                            .setRequestId("" + llsid)
                            .setKsOriginResponse(ksOriginResponse)
                            .build();
                    callback.onSuccess(resp);

                } catch (Exception e) {
                    callback.onError(e.getMessage());
                }
            }, error -> {
                // errMsg starts as a decoded default and is replaced by the Volley error's message
                // whenever an error object is present.
                String errMsg = StringCipher.decode("");
                if (error != null) {
                    errMsg = error.getMessage();
                }
                DebugLogger2.logMultiline(StringCipher.decode(""),
                        StringCipher.decode(""));
                DebugLogger2.logText(StringCipher.decode(""),
                        StringCipher.decode("") + url);
                DebugLogger2.logText(StringCipher.decode(""),
                        StringCipher.decode("") + errMsg);
                DebugLogger2.logMultiline(StringCipher.decode(""),
                        StringCipher.decode(""));
                callback.onError(errMsg);
            });
            // Adding the request to the app's shared queue sends it asynchronously, so this method
            // returns before either listener runs.
            RequestQueue requestQueue = RequestQueueHolder.getQueue(SdkFacade.getApp());
            requestQueue.add(jsonRequest);
        } catch (Exception e) {
            callback.onError(e.getMessage());
        }
    }

    /**
     * 竞价请求。
     *
     * @param token SDK竞价token。
     * @param posId 代码位ID。
     */
    public final void requestBidding(String token, String posId, String ip, ResultCallback2<KuaiShouS2SBiddingBean.Resp> callback) {
        // The HTTP path also sends the config text from AdConfigManager2 and the ip; the legacy
        // path uses neither of them.
        if (AdConfigManager2.getInstance().isUseCache()) {
            requestBiddingViaHttp(token, posId, AdConfigManager2.getInstance().getConfigText(), ip, callback);
        } else {
            requestBiddingLegacy(token, posId, callback);
        }
    }

    @Override
    public String getBizId() {
        return StringCipher.decode("");
    }

    @Override
    public String getAppKey() {
        // Same key that the legacy path passes to AppParams.buildHeaders.
        return AppParams.getAppKey();
    }
}

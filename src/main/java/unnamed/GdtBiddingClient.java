/*
 * Builds an ad bid request describing this app, the ad slot, the buyer and the device, sends it to
 * a bidding endpoint and passes the parsed response to a callback. requestBid picks one of two
 * transports. One is a protobuf request whose reply already arrives as Resp. The other is a JSON
 * body sent through a Volley queue, whose reply is converted field by field into the same Resp
 * type. Both paths collect screen size, network type, device identifiers and build details, and
 * both report results and failures through the callback rather than by return value. The client is
 * a lazily created singleton built on the application object.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.xiang.yun.component.beans.pb.GDTS2SBiddingBean;
import com.xiang.yun.component.beans.pb.GDTS2SBiddingBean.App;
import com.xiang.yun.component.beans.pb.GDTS2SBiddingBean.Bid;
import com.xiang.yun.component.beans.pb.GDTS2SBiddingBean.Device;
import com.xiang.yun.component.beans.pb.GDTS2SBiddingBean.DeviceExt;
import com.xiang.yun.component.beans.pb.GDTS2SBiddingBean.Ext;
import com.xiang.yun.component.beans.pb.GDTS2SBiddingBean.Geo;
import com.xiang.yun.component.beans.pb.GDTS2SBiddingBean.Imp;
import com.xiang.yun.component.beans.pb.GDTS2SBiddingBean.Req;
import com.xiang.yun.component.beans.pb.GDTS2SBiddingBean.Resp;
import com.xiang.yun.component.beans.pb.GDTS2SBiddingBean.SeatBid;
import com.xiang.yun.component.beans.pb.GDTS2SBiddingBean.Video;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GdtBiddingClient extends ApiClient {

    /**
     * Private so the holder below owns the only instance; the base class receives the application
     * from SdkFacade.
     */
    private GdtBiddingClient() {
        super(SdkFacade.getApp());
    }

    /**
     * The holder class is initialised, and the client created, only on the first getInstance call;
     * class initialisation makes this thread-safe without locking.
     */
    public static class InstanceHolder {
        private static final GdtBiddingClient INSTANCE = new GdtBiddingClient();

        private InstanceHolder() {}

        public static GdtBiddingClient getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }

    public static GdtBiddingClient getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public String getChannelName() {
        // This client reports no channel name.
        return null;
    }

    /**
     * 请求竞价
     *
     * @param mediaId  媒介id
     * @param adSlotId 广告位id
     * @param dspId    dsp Id
     * @param price    出价
     * @param callback 竞价结果回调
     */

    public void requestBid(String mediaId, String adSlotId, String dspId, String price,
                           ResultCallback2<GDTS2SBiddingBean.Resp> callback) {
        // When the config flag is set the JSON path runs and carries the price; otherwise the
        // protobuf path runs and price is not sent at all.
        if (AdConfigManager2.getInstance().isUseCache()) {
            sendJsonBidRequest(mediaId, adSlotId, dspId, price, callback);
        } else {
            sendProtoBidRequest(mediaId, adSlotId, dspId, callback);
        }

    }

    private void sendProtoBidRequest(String mediaId, String adSlotId, String dspId, ResultCallback2<GDTS2SBiddingBean.Resp> callback) {
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        int connectionType; // 0: unknown 1: ethernet 2: wifi 4: 2G 5: 3G 6: 4G
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            connectionType = 6;
        } else {
            // Any type not listed above, such as no connection, maps to 0.
            connectionType = 0;
        }
        // Buyer extension carrying the dsp id; string inputs on this path pass through
        // StringSafe.wrap before reaching a builder.
        Ext ext = Ext.newBuilder()
                .setBuyerId(StringSafe.wrap(dspId))
                .build();
        App app = App.newBuilder()
                .setId(StringSafe.wrap(mediaId))
                .setBundle(StringSafe.wrap(AppUtils.getAppPackageName()))
                .setName(StringSafe.wrap(AppUtils.getAppName()))
                .build();
        // Exactly one impression is sent, for the given slot, with a video size taken from the app
        // screen.
        Imp imp = Imp.newBuilder()
                .setBidfloorcur(StringDecoder.decode(""))
                .setTagid(StringSafe.wrap(adSlotId))
                .setVideo(Video.newBuilder()
                        .setH(ScreenUtils.getAppScreenHeight())
                        .setW(ScreenUtils.getAppScreenWidth())
                        .build())
                .build();
        // Device height uses the full screen height while its width, like the video's, uses the
        // app screen width; the ifa field carries the value from DeviceInfoHelper.getImei.
        Device device = Device.newBuilder()
                .setUa(StringSafe.wrap(DeviceInfoHelper.getWebUserAgent()))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(connectionType)
                .setIfa(StringSafe.wrap(DeviceInfoHelper.getImei(SdkFacade.getApp())))
                .setMake(StringSafe.wrap(Build.MANUFACTURER))
                .setModel(StringSafe.wrap(Build.MODEL))
                .setOsv(StringSafe.wrap(Build.VERSION.RELEASE))
                .setOs(StringDecoder.decode(""))
                .setDevicetype(StringDecoder.decode(""))
                .setLanguage(StringDecoder.decode(""))
                .setGeo(Geo.newBuilder().setCountry(StringDecoder.decode("")).build())
                .setExt(DeviceExt.newBuilder()
                        .setOaid(StringSafe.wrap(SdkFacade.getRequestParams().getOaid()))
                        .setAndroidId(StringSafe.wrap(AppParams.getAndroidId(SdkFacade.getApp())))
                        .build())
                .build();

        // The request combines the buyer extension, app, single impression and device built above.
        Req req = Req.newBuilder()
                .setExt(ext)
                .setApp(app)
                .addImp(imp)
                .setDevice(device)
                .build();

        ((ProtoRequestBuilder) ProtoRequestBuilder.newBuilder(baseUrl, Resp.getDefaultInstance())
                .setRequestData(req)
                .setUrl(AppParams.buildUrl(AppParams.getHost(),
                        StringDecoder.decode(""), StringDecoder.decode("")))
                .setMethod(1)
                .setSuccessListener(resp -> {
                    // The response is converted to JSON text only when debug logging is on, so
                    // normal runs skip that formatting work.
                    if (DebugLogger2.isDebugEnabled()) {
                        DebugLogger2.debug(StringDecoder.decode(""),
                                StringDecoder.decode("") + JsonFormat.printToString(resp));
                    }
                    // The protobuf reply is handed over as-is; no field-by-field conversion is
                    // needed on this path.
                    callback.onSuccess(resp);
                }).setErrorListener(error -> callback.onFailure(error.getMessage()))
                .build()).execute();
    }

    private void sendJsonBidRequest(String mediaId, String adSlotId, String dspId,
                                    String price, ResultCallback2<GDTS2SBiddingBean.Resp> callback) {
        // Plain body object that fastjson serializes below; the request and its impression each
        // get a fresh id from StatisticsReporter.generateId.
        BidRequestBody bidRequestBody = new BidRequestBody();
        bidRequestBody.id = StatisticsReporter.generateId();
        BidRequestBody.Imp impData = new BidRequestBody.Imp();
        impData.id = StatisticsReporter.generateId();
        impData.bidfloorcur = StringDecoder.decode("");
        BidRequestBody.Imp.Video videoData = new BidRequestBody.Imp.Video();
        videoData.h = ScreenUtils.getAppScreenHeight();
        videoData.w = ScreenUtils.getAppScreenWidth();
        impData.video = videoData;
        impData.tagid = adSlotId;
        List<BidRequestBody.Imp> impList = new ArrayList<>();
        impList.add(impData);
        bidRequestBody.imp = impList;
        BidRequestBody.App appData = new BidRequestBody.App();
        appData.id = mediaId;
        appData.bundle = AppUtils.getAppPackageName();
        appData.name = AppUtils.getAppName();
        bidRequestBody.app = appData;
        BidRequestBody.Device deviceData = new BidRequestBody.Device();
        deviceData.ua = DeviceInfoHelper.getWebUserAgent();
        deviceData.h = ScreenUtils.getScreenHeight();
        deviceData.w = ScreenUtils.getAppScreenWidth();
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Same network mapping as the protobuf path, with 0 for any type not listed.
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            deviceData.connectiontype = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            deviceData.connectiontype = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            deviceData.connectiontype = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            deviceData.connectiontype = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            deviceData.connectiontype = 6;
        } else {
            deviceData.connectiontype = 0;
        }
        deviceData.ifa = DeviceInfoHelper.getImei(SdkFacade.getApp());
        // Both the raw identifier and its SourceTypeNames encoding are sent, together with the
        // caller's price, which only this path includes.
        deviceData.encodedIfa = SourceTypeNames.encode(deviceData.ifa);
        deviceData.price = price;
        BidRequestBody.Device.Geo geoData = new BidRequestBody.Device.Geo();
        geoData.country = StringDecoder.decode("");
        deviceData.geo = geoData;
        deviceData.make = Build.MANUFACTURER;
        deviceData.model = Build.MODEL;
        deviceData.os = StringDecoder.decode("");
        deviceData.osv = Build.VERSION.RELEASE;
        deviceData.devicetype = StringDecoder.decode("");
        deviceData.language = StringDecoder.decode("");
        BidRequestBody.Device.DeviceExt deviceExtData = new BidRequestBody.Device.DeviceExt();
        deviceExtData.oaid = SdkFacade.getRequestParams().getOaid();
        String androidId = AppParams.getAndroidId(SdkFacade.getApp());
        deviceExtData.androidId = androidId;
        deviceData.ext = deviceExtData;
        bidRequestBody.device = deviceData;
        BidRequestBody.Ext extData = new BidRequestBody.Ext();
        extData.buyerId = dspId;
        bidRequestBody.ext = extData;
        // Endpoint for the JSON path; it is also captured by both listeners for their log lines.
        String url = StringDecoder.decode("");
        try {
            // fastjson renders the body as text and org.json parses it back, because
            // JsonObjectRequest takes a JSONObject; a failure here reaches the outer catch and
            // onFailure.
            JSONObject jsonObject = new JSONObject(JSON.toJSONString(bidRequestBody));
            DebugLogger2.info(StringDecoder.decode(""), StringDecoder.decode(""));
            DebugLogger2.debug(StringDecoder.decode(""), StringDecoder.decode("") + url);
            DebugLogger2.debug(StringDecoder.decode(""), StringDecoder.decode("") + jsonObject.toString());
            DebugLogger2.info(StringDecoder.decode(""), StringDecoder.decode(""));
            //使用volley
            RequestQueue requestQueue = RequestQueueHolder.getRequestQueue(SdkFacade.getApp());
            // Volley posts the body and calls this listener with the reply already parsed as a
            // JSONObject.
            JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject, response -> {
                DebugLogger2.info(StringDecoder.decode(""), StringDecoder.decode(""));
                DebugLogger2.debug(StringDecoder.decode(""), StringDecoder.decode("") + url);
                DebugLogger2.debug(StringDecoder.decode(""), StringDecoder.decode("") + response.toString());
                DebugLogger2.info(StringDecoder.decode(""), StringDecoder.decode(""));
                try {
                    // Top-level fields missing from the reply become empty strings rather than
                    // causing a failure.
                    Resp.Builder respBuilder = Resp.newBuilder()
                            .setId(response.optString(StringDecoder.decode(""), ""))
                            .setBidid(response.optString(StringDecoder.decode(""), ""))
                            .setCur(response.optString(StringDecoder.decode(""), ""))
                            .setToken(response.optString(StringDecoder.decode(""), ""))
                            .setNbr(response.optString(StringDecoder.decode(""), ""));
                    JSONArray seatBidArray = response.optJSONArray(StringDecoder.decode(""));
                    // A missing or empty seat-bid array gives a Resp with no seat bids, which is
                    // still passed to onSuccess.
                    if (seatBidArray != null && seatBidArray.length() > 0) {
                        for (int i = 0; i < seatBidArray.length(); i++) {
                            JSONObject seatBidObject = seatBidArray.optJSONObject(i);
                            // Array entries that are not objects are skipped; a seat object
                            // without bids is still added, carrying only its seat name.
                            if (seatBidObject != null) {
                                SeatBid.Builder seatBidBuilder = SeatBid.newBuilder()
                                        .setSeat(seatBidObject.optString(StringDecoder.decode(""), ""));
                                JSONArray bidArray = seatBidObject.optJSONArray(StringDecoder.decode(""));
                                if (bidArray != null && bidArray.length() > 0) {
                                    for (int j = 0; j < bidArray.length(); j++) {
                                        JSONObject bidObject = bidArray.optJSONObject(j);
                                        if (bidObject != null) {
                                            // Bid height and width fall back to the device size
                                            // sent in the request; Double.parseDouble throws on a
                                            // non-numeric price, and the catch below then reports
                                            // failure and discards every bid already parsed.
                                            Bid bid = Bid.newBuilder()
                                                    .setPrice(Double.parseDouble(bidObject.optString(StringDecoder.decode(""), StringDecoder.decode(""))))
                                                    .setLurl(bidObject.optString(StringDecoder.decode(""), ""))
                                                    .setNurl(bidObject.optString(StringDecoder.decode(""), ""))
                                                    .setId(bidObject.optString(StringDecoder.decode(""), ""))
                                                    .setImpid(bidObject.optString(StringDecoder.decode(""), ""))
                                                    .setCid(bidObject.optString(StringDecoder.decode(""), ""))
                                                    .setCrid(bidObject.optString(StringDecoder.decode(""), ""))
                                                    .setBundle(bidObject.optString(StringDecoder.decode(""), ""))
                                                    .setH(bidObject.optInt(StringDecoder.decode(""), bidRequestBody.device.h))
                                                    .setW(bidObject.optInt(StringDecoder.decode(""), bidRequestBody.device.w))
                                                    .build();
                                            seatBidBuilder.addBid(bid);
                                        }
                                    }
                                }
                                respBuilder.addSeatbid(seatBidBuilder.build());
                            }
                        }
                    }
                    // Success is reported once, after every seat and bid has been converted.
                    callback.onSuccess(respBuilder.build());
                } catch (Exception e) {
                    // Any conversion error reports its message instead of a partial Resp.
                    callback.onFailure(e.getMessage());
                }
            }, error -> {
                // A null error keeps this decoded default as the failure message.
                String errorMessage = StringDecoder.decode("");
                if (error != null) {
                    errorMessage = error.getMessage();
                }
                DebugLogger2.info(StringDecoder.decode(""), StringDecoder.decode(""));
                DebugLogger2.debug(StringDecoder.decode(""), StringDecoder.decode("") + url);
                DebugLogger2.debug(StringDecoder.decode(""), StringDecoder.decode("") + errorMessage);
                DebugLogger2.info(StringDecoder.decode(""), StringDecoder.decode(""));
                // Volley errors such as timeouts or non-success replies end here, after logging,
                // as a failure message.
                callback.onFailure(errorMessage);
            });
            // Queueing sends asynchronously, so this method returns before either listener runs.
            requestQueue.add(jsonRequest);
        } catch (Exception e) {
            // Errors while building or queueing the request are reported synchronously, on the
            // calling thread.
            callback.onFailure(e.getMessage());
        }
    }

}

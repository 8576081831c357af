/*
 * Gathers device and environment details into a JSON object and posts it to a module endpoint; it
 * also posts single events. reportDeviceInfo fills the object synchronously. It then waits on two
 * asynchronous callbacks, the ad creator id load and the channel token request, before postReport
 * adds their results and sends the request. After sending, saveTimestamp persists the install time
 * and emits a statistics event only when that time differs from the stored one, which is read once
 * from PrefsStore when the instance is created.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;

import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoReporter extends ApiClient {
    /**
     * Field initializers run in textual order, so this store exists before lastTimestamp below
     * reads from it.
     */
    private PrefsStore prefs = new PrefsStore(SdkFacade.getApp(), XPathConstants.decrypt(""));
    private long lastTimestamp = this.prefs.getLong(XPathConstants.decrypt(""));

    public DeviceInfoReporter(Context context) {
        super(context);
    }

    /**
     * Equal values are skipped, so the statistic fires once per distinct install time: with 1000
     * stored, a new 1000 does nothing, while a new 2000 is saved and reported. The in-memory field
     * is updated before the write, so repeated calls on this instance do not report twice.
     */
    private void saveTimestamp(long timestamp) {
        if (timestamp == this.lastTimestamp) {
            return;
        }
        this.lastTimestamp = timestamp;
        this.prefs.putLong(XPathConstants.decrypt(""), timestamp);
        JSONObject object = new JSONObject();
        try {
            object.put(XPathConstants.decrypt(""), SdkFacade.getBizId());
            object.put(XPathConstants.decrypt(""), DateFormatUtils.formatMillis(this.lastTimestamp, null));
            StatisticsReporter.report(XPathConstants.decrypt(""), object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any failure while adding the channel id or the ids is only printed, so the request is still
     * sent with whatever fields were added.
     */
    private void postReport(JSONObject infoJson, Set<String> cachedAdCreatorId, String url, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError, long installTime, String channelId) {
        try {
            if (!TextUtils.isEmpty(channelId)) {
                infoJson.put(XPathConstants.decrypt(""), channelId);
            }
            JSONArray idsArray = new JSONArray();
            int index = 0;
            // Ids go to consecutive indices 0, 1, 2 and so on, in the set's iteration order, which
            // a HashSet does not fix.
            for (String id : cachedAdCreatorId) {
                idsArray.put(index, id);
                index++;
            }
            infoJson.put(XPathConstants.decrypt(""), idsArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (SdkFacade.isDebug()) {
            DebugLogger2.logLongMessage(XPathConstants.decrypt(""), XPathConstants.decrypt("") + infoJson.toString());
        }
        RequestBuilder2 request = (RequestBuilder2) RequestBuilder2.newBuilder(this.context).url(url).params(infoJson).success(onSuccess).fail(onError).method(1).build();
        request.execute();
        // Runs right after execute and does not wait for onSuccess or onError, so the time is
        // recorded whatever the response turns out to be.
        saveTimestamp(installTime);
    }

    /**
     * If any synchronous step throws, the exception is only printed and neither listener is
     * called, because the request is built only inside the later callbacks.
     */
    public void reportDeviceInfo(Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) {
        String url = buildModuleUrl(XPathConstants.decrypt(""));
        try {
            JSONObject jsonObject = new JSONObject();
            long installTime = DeviceInfoHelper.getFirstInstallTime(context);
            jsonObject.put(XPathConstants.decrypt(""), installTime);
            String webUA = DeviceInfoHelper.getWebUserAgent();
            String systemUA = DeviceInfoHelper.getSystemUserAgent();
            // Empty user agents are left out rather than sent as empty values; present ones are
            // URL-encoded.
            if (!TextUtils.isEmpty(webUA)) {
                jsonObject.put(XPathConstants.decrypt(""), URLEncoder.encode(webUA));
            }
            if (!TextUtils.isEmpty(systemUA)) {
                jsonObject.put(XPathConstants.decrypt(""), URLEncoder.encode(systemUA));
            }
            // Location is added only when the config allows it and a last known fix exists;
            // elements 0 and 1 go under two separate keys.
            if (SdkFacade.getConfig().isLocationEnabled()) {
                double[] location = DeviceInfoHelper.getLastKnownLocation(context);
                if (location != null) {
                    jsonObject.put(XPathConstants.decrypt(""), location[0]);
                    jsonObject.put(XPathConstants.decrypt(""), location[1]);
                }
            }
            jsonObject.put(XPathConstants.decrypt(""), DeviceInfoHelper.isSecureFlagOn(context));
            jsonObject.put(XPathConstants.decrypt(""), DeviceInfoHelper.isSecureSettingOn(context));
            jsonObject.put(XPathConstants.decrypt(""), NetworkChecker.getNetworkState());
            jsonObject.put(XPathConstants.decrypt(""), DeviceInfoHelper.isSimCardReady());
            // The host is sent as a one-element array and is left out when empty.
            String host = AdConfigManager.getInstance().getHost();
            if (!TextUtils.isEmpty(host)) {
                JSONArray hostArray = new JSONArray();
                hostArray.put(host);
                jsonObject.put(XPathConstants.decrypt(""), hostArray);
            }
            jsonObject.put(XPathConstants.decrypt(""), DeviceInfoHelper.isDevelopmentSettingsEnabled(context));
            jsonObject.put(XPathConstants.decrypt(""), 1);
            // Stays empty until loadAdCreatorIds calls back; the callback ignores its own result
            // argument and copies the manager's cached ids instead.
            Set<String> cachedAdCreatorId = new HashSet<>();
            AdConfigManager.getInstance().loadAdCreatorIds(this.context, result -> {
                cachedAdCreatorId.addAll(AdConfigManager.getInstance().getCachedAdCreatorIds());
                // The report is sent once the channel id is known
                ChannelReporter.requestToken(channelId -> postReport(jsonObject, cachedAdCreatorId, url, onSuccess, onError, installTime, channelId));
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // unnamed.ApiClient
    public String buildModuleUrl(String endpoint) {
        // Joins the current host, this client's module path and the endpoint.
        return AppParams.buildUrl(AppParams.getHost(), getModulePath(), endpoint);
    }

    @Override // unnamed.ApiClient
    public String getModulePath() {
        return XPathConstants.decrypt("");
    }

    /**
     * Posts one event and then tracks it with AnalyticsTracker2; unlike postReport, the debug log
     * here is written whether or not debug mode is on.
     */
    public void reportEvent(String eventId) {
        String url = buildModuleUrl(XPathConstants.decrypt(""));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(XPathConstants.decrypt(""), true);
            jsonObject.put(XPathConstants.decrypt(""), eventId);
            DebugLogger2.logLongMessage(XPathConstants.decrypt(""), XPathConstants.decrypt("") + eventId);
            RequestBuilder2 request = (RequestBuilder2) RequestBuilder2.newBuilder(this.context).url(url).params(jsonObject).method(1).build();
            request.execute();
            JSONObject statsObject = new JSONObject();
            // Has its own catch, so an analytics JSON failure cannot affect the request already
            // executed.
            try {
                statsObject.put(XPathConstants.decrypt(""), SdkFacade.getBizId());
                statsObject.put(XPathConstants.decrypt(""), eventId);
                AnalyticsTracker2.getInstance().track(XPathConstants.decrypt(""), statsObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}

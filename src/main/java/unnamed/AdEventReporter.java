/*
 * Builds ad event records as JSON and hands them to a third-party stats sender, with a separate
 * path for raw HTTP requests. Each public report method fixes an event-type code (click 0, show 1,
 * action 2, skip 3, download 4, load 5) and ends in buildAndDispatch. That method merges the
 * request fields, the caller's map, a nested extras object holding the user's current city, and
 * stored show and click counts. dispatchEvent then maps the type code to an event name, drops the
 * event if the name is empty, and sends it. One shared instance holds the application context.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.volley.VolleyError;
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;
import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.common.base.services.ISdkConfigService;
import com.xiang.yun.common.base.services.IUserService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEventReporter {
    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly built
     * instance to another thread.
     */
    private static volatile AdEventReporter instance;
    private ApiRequestHelper adHttpClient;
    private Context context;

    private AdEventReporter(Context context) {
        // Keeps the application context rather than the caller's, so the long-lived singleton does
        // not pin an Activity.
        this.context = context.getApplicationContext();
        this.adHttpClient = new ApiRequestHelper(context.getApplicationContext());
    }

    /**
     * Only the first caller's context is used; contexts passed on later calls are ignored.
     */
    public static AdEventReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (AdEventReporter.class) {
                if (instance == null) {
                    instance = new AdEventReporter(context);
                }
            }
        }
        return instance;
    }

    /**
     * Fire-and-forget: both listeners only log, so a failed request is never retried or reported
     * to the caller.
     */
    public void sendAdRequest(int i, String str, String str2, String str3, String str4) {
        this.adHttpClient.sendRequest(i, str, str2, str3, str4,
                response -> DebugLogger2.logInfo(null, StringDecoder.decode("")),
                (VolleyError error) -> DebugLogger2.logError(null, StringDecoder.decode("") + error.getMessage()));
    }

    /**
     * Show event (type 1); map goes into the top level and map2 becomes the nested extras object.
     */
    public void reportShow(XYAdRequest xYAdRequest, String str, String str2, int i, Map<String, Object> map, Map<String,
            Object> map2) {
        buildAndDispatch(xYAdRequest.getPositionId(), str, str2, i, 1, xYAdRequest, map, map2);
    }

    public void reportShowWithoutExtras(XYAdRequest xYAdRequest, String str, String str2, int i, Map<String, Object> map) {
        dispatchWithDefaults(xYAdRequest.getPositionId(), str, str2, i, 1, xYAdRequest, map);
    }

    /**
     * Click event (type 0), built the same way as reportShow.
     */
    public void reportClick(XYAdRequest xYAdRequest, String str, String str2, int i, Map<String, Object> map, Map<String,
            Object> map2) {
        buildAndDispatch(xYAdRequest.getPositionId(), str, str2, i, 0, xYAdRequest, map, map2);
    }

    public void reportClickWithoutExtras(XYAdRequest xYAdRequest, String str, String str2, int i, Map<String, Object> map) {
        dispatchWithDefaults(xYAdRequest.getPositionId(), str, str2, i, 0, xYAdRequest, map);
    }

    /**
     * No XYAdRequest is passed, so the request tag and extra fields are left out of the JSON.
     */
    public void reportAdAction(String positionId, String str2, String str3, int i, Map<String, Object> map) {
        dispatchWithDefaults(positionId, str2, str3, i, 2, null, map);
    }

    public void reportAdSkip(String positionId, String str2, String str3, int i, Map<String, Object> map) {
        dispatchWithDefaults(positionId, str2, str3, i, 3, null, map);
    }

    public void reportAdDownload(String positionId, String str2, String str3, int i, Map<String, Object> map) {
        dispatchWithDefaults(positionId, str2, str3, i, 4, null, map);
    }

    /**
     * The second field is a fixed decoded constant instead of a caller value.
     */
    public void reportAdLoad(String positionId, String str2, int i, Map<String, Object> map) {
        dispatchWithDefaults(positionId, StringDecoder.decode(""), str2, i, 5, null, map);
    }

    private void buildAndDispatch(String positionId, String str2, String str3, int i, int eventType, XYAdRequest xYAdRequest, Map<String, Object> map, Map<String, Object> map2) {
        String currentCity;
        String str5;
        JSONObject jSONObject = new JSONObject();
        // A non-numeric id falls back to -1, e.g. "abc" gives -1 while "1024" gives 1024.
        int parseInt = -1;
        try {
            parseInt = Integer.parseInt(positionId);
        } catch (Exception unused) {
        }
        try {
            jSONObject.put(StringDecoder.decode(""), parseInt);
            jSONObject.put(StringDecoder.decode(""), str2);
            jSONObject.put(StringDecoder.decode(""), eventType);
            jSONObject.put(StringDecoder.decode(""), str3);
            // Non-positive counts are sent as an empty string, e.g. 0 gives "" and 7 gives "7".
            if (i > 0) {
                str5 = String.valueOf(i);
            } else {
                str5 = "";
            }
            jSONObject.put(StringDecoder.decode(""), str5);
            jSONObject.put(StringDecoder.decode(""), TextUtils.equals(str2, StringDecoder.decode("")) ? StringDecoder.decode("") : StringDecoder.decode(""));
            if (xYAdRequest != null) {
                jSONObject.put(StringDecoder.decode(""), xYAdRequest.getRequestTag());
                jSONObject.put(StringDecoder.decode(""), xYAdRequest.getRequestExtra());
            }
            // Caller entries are written after the fixed fields, so a matching key overwrites the
            // built-in value.
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    jSONObject.put(entry.getKey(), entry.getValue());
                }
            }
            // When the caller supplies map2 it is mutated in place by the city put below.
            if (map2 == null) {
                map2 = new HashMap<>();
            }
            WxUserLoginResult wxUserInfo = ServiceLoader.load(IUserService.class).getWxUserInfo();
            if (wxUserInfo != null) {
                currentCity = wxUserInfo.getCurrentCity();
            } else {
                currentCity = null;
            }
            // The city is null when no WeChat login result is available.
            map2.put(StringDecoder.decode(""), currentCity);
            JSONObject jSONObject2 = new JSONObject(map2);
            jSONObject.put(StringDecoder.decode(""), jSONObject2);
            ISdkConfigService iSdkConfigService = ServiceLoader.load(ISdkConfigService.class);
            int adShowTimes = iSdkConfigService.getAdShowTimes(this.context);
            // The show and click counts are added only when positive, so zero counts leave their
            // keys absent.
            if (adShowTimes > 0) {
                jSONObject.put(StringDecoder.decode(""), adShowTimes);
            }
            int adClickTimes = iSdkConfigService.getAdClickTimes(this.context);
            if (adClickTimes > 0) {
                jSONObject.put(StringDecoder.decode(""), adClickTimes);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dispatchEvent(jSONObject, eventType);
    }

    private void dispatchWithDefaults(String positionId, String str2, String str3, int i, int eventType, XYAdRequest xYAdRequest, Map<String, Object> map) {
        // Passing null extras makes buildAndDispatch create a fresh map, so extras hold only the
        // city.
        buildAndDispatch(positionId, str2, str3, i, eventType, xYAdRequest, map, null);
    }

    // Flattens the nested extras object into the top level before sending.
    private void dispatchEvent(@NonNull JSONObject jSONObject, int eventType) {
        String eventName;
        // Any type other than 0, 1, 3, 4 or 5 gets an empty name and returns early, so it is never
        // sent.
        if (eventType == 0) {
            eventName = StringDecoder.decode("");
        } else if (eventType == 1) {
            eventName = StringDecoder.decode("");
        } else if (eventType == 3) {
            eventName = StringDecoder.decode("");
        } else if (eventType == 4) {
            eventName = StringDecoder.decode("");
        } else if (eventType != 5) {
            eventName = "";
        } else {
            eventName = StringDecoder.decode("");
        }
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        JSONObject optJSONObject = jSONObject.optJSONObject(StringDecoder.decode(""));
        if (optJSONObject != null) {
            jSONObject.remove(StringDecoder.decode(""));
            try {
                Iterator<String> keys = optJSONObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    // Inner keys are copied over the top level, replacing any top-level value with
                    // the same key.
                    jSONObject.put(next, optJSONObject.opt(next));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ThirdPartyStatsHolder.getInstance().sendEvent(this.context, eventName, jSONObject);
    }
}

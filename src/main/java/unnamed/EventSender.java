package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Sends the SDK analytics' events (AnalyticsTracker2): tracked events go to the SDK's event tracking
 * ({@link SdkFacade#reportWithTag}); profile properties are posted to the server.
 */
public class EventSender extends ApiClient {
    private static volatile EventSender instance;

    private EventSender() {
        super(SdkFacade.getApp());
    }

    public static EventSender getInstance() {
        if (instance == null) {
            synchronized (EventSender.class) {
                if (instance == null) {
                    instance = new EventSender();
                }
            }
        }
        return instance;
    }

    @Override
    public String getModulePath() {
        return StringDecoder.decode("");
    }

    public void track(String eventName, JSONObject properties) {
        SdkFacade.reportWithTag(eventName, properties);
    }

    public void profileSet(JSONObject properties, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        postProfile(StringDecoder.decode(""), properties, listener, errorListener);
    }

    public void profileSetOnce(JSONObject properties, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        postProfile(StringDecoder.decode(""), properties, listener, errorListener);
    }

    private void postProfile(String path, JSONObject properties, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        RequestBuilder2.newBuilder(context)
                .url(buildModuleUrl(path))
                .params(properties)
                .success(listener)
                .fail(errorListener)
                .build()
                .request();
    }
}

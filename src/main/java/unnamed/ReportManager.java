/*
 * Process-wide singleton around a RequestClient. report sends a JSON body with one field and posts
 * StatusEvent codes on the default EventBus: 1 before the request, 2 on a response, 3 on a Volley
 * error.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportManager {
    public static final String TAG = StringDecoder.decode("");
    private static volatile ReportManager instance;
    private Context appContext;
    private RequestClient requestClient;

    private ReportManager(Context context) {
        // The application context is kept instead of the caller's, although RequestClient receives
        // the context that was passed in.
        appContext = context.getApplicationContext();
        requestClient = new RequestClient(context);
    }

    /**
     * Double-checked locking on a volatile field. Only the first caller's context is used, and
     * later contexts are ignored.
     */
    public static ReportManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager(context);
                }
            }
        }
        return instance;
    }

    public void sendJson(String url,JSONObject json) {
        requestClient.sendJson(url,json);
    }

    public void report(String yaid) {
        EventBus.getDefault().post(new StatusEvent(1));
        try {
            JSONObject root = new JSONObject();
            root.put(StringDecoder.decode(""), yaid);
            requestClient.report(root, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    EventBus.getDefault().post(new StatusEvent(2));
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    EventBus.getDefault().post(new StatusEvent(3));
                }
            });
        } catch (JSONException e) {
            DebugLogger2.logException(TAG,e);
            e.printStackTrace();
        }
    }
}

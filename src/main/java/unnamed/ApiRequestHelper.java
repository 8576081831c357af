/*
 * Sends JSON bodies as POST requests through the loader inherited from ApiClient, building the
 * target URL from two decoded path pieces and handing the caller's success and error listeners
 * straight to that loader.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

public class ApiRequestHelper extends ApiClient {

    private final String requestTag = StringDecoder.decode("");

    public ApiRequestHelper(Context context) {
        super(context);
    }

    @Override
    public String getModulePath() {
        return StringDecoder.decode("");
    }

    public void postJson(@NonNull JSONObject json, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String ttida = StringDecoder.decode("");
        String api = StringDecoder.decode("");
        // buildUrl comes from the base class and takes the two decoded pieces in this order.
        String url = buildUrl(ttida, api);
        // Each call creates a fresh loader, so requests share no builder state; nothing is sent
        // until send() runs after build().
        createLoader().url(url)
                .body(json)
                .listener(listener)
                .errorListener(errorListener)
                .method(Request.Method.POST)
                .build()
                .send();
    }

    public void sendRequest(int method, String url, String action, String s, String s1, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
    }
}

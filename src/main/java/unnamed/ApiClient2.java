package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient2 extends ApiClient {

    private final String tag = StringDecoder.decrypt("");

    public ApiClient2(Context context) {
        super(context);
    }

    @Override
    public String getModulePath() {
        return StringDecoder.decrypt("");
    }

    public void recordEvent(String eventName, JSONObject eventData) {
        EventReporter.getInstance(context).log(eventName, eventData);
    }

    public void postJson(JSONObject requestBody, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = buildApiUrl(StringDecoder.decrypt(""));
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decrypt(""), requestBody);
            createLoader().url(url)
                    .json(data)
                    .onSuccess(listener)
                    .onError(errorListener)
                    .method(1)
                    .build()
                    .send();
        } catch (JSONException e) {
            Logger2.logException(tag, e);
            e.printStackTrace();
        }
    }
}

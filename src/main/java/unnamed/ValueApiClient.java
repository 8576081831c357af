package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

/** Fetches one configured value by its id (RemoteStringCache asks it and caches the answer). */
public class ValueApiClient extends ApiClient {
    private static final String ENDPOINT_VALUE = StringDecoder.decode("");

    public ValueApiClient(Context context) {
        super(context);
    }

    @Override
    public String getModulePath() {
        return StringDecoder.decode("");
    }

    public void fetchJson(int key, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(""), key);
        } catch (Exception ignored) {
        }
        createLoader()
                .setUrl(buildModuleUrl(ENDPOINT_VALUE))
                .setParams(params)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .build()
                .enqueueSign();
    }
}

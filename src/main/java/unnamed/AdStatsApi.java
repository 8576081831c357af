package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

public class AdStatsApi extends ApiClient {
    private static final String LOG_TAG = StringDecoder.decrypt("");
    private static final String ENDPOINT = StringDecoder.decrypt("");

    public AdStatsApi(Context context) {
        super(context);
    }

    @Override
    public String getModulePath() {
        return StringDecoder.decrypt("");
    }

    public void postJson(String json, Response.Listener<JSONObject> respListener, Response.ErrorListener errListener) {
        String path = buildModuleUrl(StringDecoder.decrypt(""));
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decrypt(""), json);
            createLoader()
                    .buildServerUrl(path)
                    .jsonParams(data)
                    .success(respListener)
                    .fail(errListener)
                    .method(1)
                    .build()
                    .request();
        } catch (Exception e) {
            DebugLogger2.logException(LOG_TAG, e);
        }
    }

    public void reportStats(long sentTime, int success, int monitorSuccess, Response.Listener<JSONObject> respListener, Response.ErrorListener errListener) {
        String path = buildModuleUrl(ENDPOINT);
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decrypt(""), success);
            data.put(StringDecoder.decrypt(""), sentTime);
            data.put(StringDecoder.decrypt(""), monitorSuccess);
            createLoader()
                    .buildServerUrl(path)
                    .jsonParams(data)
                    .success(respListener)
                    .fail(errListener)
                    .method(1)
                    .build()
                    .request();
        } catch (Exception e) {
            DebugLogger2.logException(LOG_TAG, e);
            e.printStackTrace();
        }
    }
}

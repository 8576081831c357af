package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

public class SimpleApi extends ApiClient {

    private final String path = StringDecoder.decrypt("");

    public SimpleApi(Context context) {
        super(context);
    }

    @Override
    public String getModulePath() {
        return StringDecoder.decrypt("");
    }

    public void fetchPlain(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = buildServerUrl(StringDecoder.decrypt(""));

        createLoader()
                .url(url)
                .success(listener)
                .fail(errorListener)
                .method(0)
                .build()
                .request();
    }

    public void fetchAlternate(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        String url = buildServerUrl(StringDecoder.decrypt(""));

        createLoader()
                .url(url)
                .success(listener)
                .fail(errorListener)
                .method(1)
                .build()
                .request();
    }
}

package unnamed;

import android.content.Context;

import com.android.volley.Response;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest2 extends ApiClient {
    private static final String PATH_SUBMIT = StringDecoder.decrypt("");
    private static final String PATH_FETCH = StringDecoder.decrypt("");
    private static final String PATH_DEFAULT = StringDecoder.decrypt("");
    private static final String PATH_POST_MAP = StringDecoder.decrypt("");


    public ApiRequest2(Context context) {
        super(context);
    }

    public void fetchConfig(Response.Listener<JSONObject> callback, Response.ErrorListener errorListener) {
        createLoader()
                .url(buildImageUrl(PATH_FETCH))
                .json(null)
                .success(callback)
                .fail(errorListener)
                .method(1)
                .build()
                .request();
    }

    public void postParams(Map<String, String> paramMap, Response.Listener<JSONObject> callback, Response.ErrorListener errorListener) {
        JSONArray jsonArray = new JSONArray();
        for (Map.Entry<String, String> entry : paramMap.entrySet()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decrypt(""), entry.getKey());
                jsonObject.put(StringDecoder.decrypt(""), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
        }
        createLoader()
                .url(buildImageUrl(PATH_POST_MAP))
                .jsonArray(jsonArray)
                .success(callback)
                .fail(errorListener)
                .method(1)
                .build()
                .request();
    }

    public void submitInfo(String first, String second, String third, String fourth, Response.Listener<JSONObject> callback, Response.ErrorListener errorListener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decrypt(""), first);
            jsonObject.put(StringDecoder.decrypt(""), second);
            jsonObject.put(StringDecoder.decrypt(""), third);
            jsonObject.put(StringDecoder.decrypt(""), fourth);
        } catch (Exception e) {
            e.printStackTrace();
        }
        createLoader()
                .url(buildImageUrl(PATH_SUBMIT))
                .json(jsonObject)
                .success(callback)
                .fail(errorListener)
                .method(1)
                .build()
                .request();
    }

    @Override
    public String getModulePath() {
        return StringDecoder.decrypt("");
    }

    public void fetchDefault(Response.Listener<JSONObject> callback, Response.ErrorListener errorListener) {
        createLoader()
                .url(buildImageUrl(PATH_DEFAULT))
                .json(null)
                .success(callback)
                .fail(errorListener)
                .method(1)
                .build()
                .request();
    }

    @Override
    public String buildImageUrl(String path) {
        return AppParams.buildSignedString(AppParams.getNetModeStatHost(), getModulePath(), path);
    }
}

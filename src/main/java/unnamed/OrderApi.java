package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderApi extends ApiClient {
    private static final String ENDPOINT_LOGIN = StringDecoder.decrypt("");
    private static final String ENDPOINT_PROFILE = StringDecoder.decrypt("");
    private static final String ENDPOINT_SEARCH = StringDecoder.decrypt("");
    private static final String ENDPOINT_LOGOUT = StringDecoder.decrypt("");
    private static final String ENDPOINT_REGISTER = StringDecoder.decrypt("");
    private static final String ENDPOINT_ME = StringDecoder.decrypt("");
    private static final String ENDPOINT_PASSWORD = StringDecoder.decrypt("");

    @Override
    public String getModulePath() {
        return StringDecoder.decrypt("");
    }

    public OrderApi(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        return AppParams.getNetModeStatHost();
    }

    public void fetchMe(Response.Listener<JSONObject> onSuccess,
                         Response.ErrorListener onError) {
        String url = buildModuleUrl(ENDPOINT_ME);
        JSONObject params = new JSONObject();
        ((RequestBuilder2) RequestBuilder2.newBuilder(context)
                .url(url)
                .params(params)
                .listener(onSuccess)
                .errorListener(onError)
                .retryCount(1)
                .build())
                .execute();
    }

    public void postRegister(String username, String phone, int gender,
                              Response.Listener<JSONObject> onSuccess,
                              Response.ErrorListener onError) {

        String url = buildModuleUrl(ENDPOINT_REGISTER);

        JSONObject params = new JSONObject();
        try {
            if (!TextUtils.isEmpty(username)) {
                params.put(StringDecoder.decrypt(""), username);
            }
            params.put(StringDecoder.decrypt(""), phone);
            params.put(StringDecoder.decrypt(""), gender);
            params.put(StringDecoder.decrypt(""), 1);
        } catch (JSONException ignored) {
        }

        ((RequestBuilder2) RequestBuilder2.newBuilder(context)
                .url(url)
                .params(params)
                .listener(onSuccess)
                .errorListener(onError)
                .retryCount(1)
                .build())
                .execute();
    }

    public void postLogout(String deviceId,
                              Response.Listener<JSONObject> onSuccess,
                              Response.ErrorListener onError) {

        String url = buildModuleUrl(ENDPOINT_LOGOUT);

        JSONObject params = new JSONObject();
        try {
            if (!TextUtils.isEmpty(deviceId)) {
                params.put(StringDecoder.decrypt(""), deviceId);
            }
        } catch (JSONException ignored) {
        }

        ((RequestBuilder2) RequestBuilder2.newBuilder(context)
                .url(url)
                .params(params)
                .listener(onSuccess)
                .errorListener(onError)
                .retryCount(1)
                .build())
                .execute();
    }


    public void postLogin(String code,
                           Response.Listener<JSONObject> onSuccess,
                           Response.ErrorListener onError) {
        String url = buildModuleUrl(ENDPOINT_LOGIN);
        JSONObject params = null;
        if (!TextUtils.isEmpty(code)) {
            params = new JSONObject();
            try {
                params.put(StringDecoder.decrypt(""), code);
            } catch (JSONException ignored) {
            }
        }
        ((RequestBuilder2) RequestBuilder2.newBuilder(context)
                .url(url)
                .params(params)
                .listener(onSuccess)
                .errorListener(onError)
                .retryCount(1)
                .build())
                .execute();
    }


    public void postSearch(String query,
                            Response.Listener<JSONObject> onSuccess,
                            Response.ErrorListener onError) {
        String url = buildModuleUrl(ENDPOINT_SEARCH);
        JSONObject json = null;
        if (!TextUtils.isEmpty(query)) {
            json = new JSONObject();
            try {
                json.put(StringDecoder.decrypt(""), query);
            } catch (JSONException e) {
            }
        }
        ((RequestBuilder2) RequestBuilder2.newBuilder(context)
                .url(url)
                .params(json)
                .listener(onSuccess)
                .errorListener(onError)
                .retryCount(1)
                .build())
                .execute();
    }


    public void postProfile(String query, String type, int timeVal, int versionTag,
                             Response.Listener<JSONObject> onSuccess,
                             Response.ErrorListener onError) {
        String url = buildModuleUrl(ENDPOINT_PROFILE);

        JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(query)) {
                json.put(StringDecoder.decrypt(""), query);
            }
            json.put(StringDecoder.decrypt(""), type);
            json.put(StringDecoder.decrypt(""), timeVal);
            json.put(StringDecoder.decrypt(""), versionTag);
        } catch (JSONException e) {
        }

        ((RequestBuilder2) RequestBuilder2.newBuilder(context)
                .url(url)
                .params(json)
                .listener(onSuccess)
                .errorListener(onError)
                .retryCount(1)
                .build())
                .execute();
    }

    public void postPassword(String variable,
                           Response.Listener<JSONObject> onSuccess,
                           Response.ErrorListener onError) {

        String url = buildModuleUrl(ENDPOINT_PASSWORD);
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put(StringDecoder.decrypt(""), variable);
        } catch (JSONException ignored) {
        }

        ((RequestBuilder2) RequestBuilder2.newBuilder(context)
                .url(url)
                .params(jsonParams)
                .listener(onSuccess)
                .errorListener(onError)
                .retryCount(1)
                .build())
                .execute();
    }
}

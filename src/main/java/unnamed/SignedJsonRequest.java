/*
 * Volley JSON request with signed-style headers and business-level error checking. The default
 * policy is a 10-second timeout with no retries. getHeaders merges the common parameters with any
 * extra headers into a single JSON header. deliverResponse passes a response on only when a
 * decoded boolean field is true. Otherwise it converts the response into a CommonServerError and
 * routes it through deliverError, which also logs the URL and headers.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.Utils;
import com.telravik.tool.network.volley.CommonServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SignedJsonRequest extends JsonObjectRequest {

    private final HashMap<String, String> extraHeaders;
    private JSONObject requestBody;
    private String url;


    public SignedJsonRequest(int method, String url, JSONObject jsonRequest, HashMap<String, String> extraHeaders, RetryPolicy retryPolicy, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.extraHeaders = extraHeaders;
        this.url = url;
        this.requestBody = jsonRequest;
        if (retryPolicy == null) {
            applyDefaultRetryPolicy();
        } else {
            setRetryPolicy(retryPolicy);
        }
    }

    private void applyDefaultRetryPolicy() {
        // 10000 ms timeout, zero retries and zero backoff, so each request gets exactly one
        // attempt.
        DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(10 * 1000, 0, 0f);
        setRetryPolicy(defaultRetryPolicy);
    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void deliverError(VolleyError error) {
        super.deliverError(error);
        // Logging happens after the listener has been called, so the callback runs even if
        // formatting fails later.
        String faultInfo = String.format(StringDecoder.decode(""), url, extraHeaders, error.toString());
        Logger.debug(StringDecoder.decode(""), faultInfo);
    }

    @Override
    public void deliverResponse(JSONObject jsonObject) {
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + url);
        if (requestBody != null) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + requestBody.toString());
        }

        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + jsonObject.toString());
        // optBoolean returns false for a missing field, so a response without the flag takes the
        // error path.
        if (jsonObject.optBoolean(StringDecoder.decode(""))) {
            super.deliverResponse(jsonObject);
        } else {
            int bizCode = jsonObject.optInt(StringDecoder.decode(""));
            int errorCode = jsonObject.optInt(StringDecoder.decode(""));
            String msg = jsonObject.optString(StringDecoder.decode(""));

            CommonServerError error = new CommonServerError(jsonObject.toString());
            error.setCode(bizCode);
            // A missing or zero error code falls back to the business code; for example bizCode
            // 500 with errorCode 0 sets errorCode to 500.
            if (errorCode == 0) {
                errorCode = bizCode;
            }
            error.setErrorCode(errorCode);
            error.setToastMsg(msg);
            deliverError(error);
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        JSONObject commonHeadersJson = ApiUrlProvider.getCommonParams(Utils.getApp());
        // Without common parameters the request fails and is cancelled, and an empty header map is
        // returned so Volley can still continue.
        if (commonHeadersJson == null) {
            deliverError(new VolleyError(StringDecoder.decode("")));
            cancel();
            return new HashMap<>();
        }
        // put() replaces an existing key, so an extra header overrides a common parameter of the
        // same name.
        if (null != extraHeaders) {
            for (String key : extraHeaders.keySet()) {
                try {
                    commonHeadersJson.put(key, extraHeaders.get(key));
                } catch (JSONException e) {
                    // A failing put skips only that key; the remaining headers are still added.
                    e.printStackTrace();
                }
            }
        }
        Map<String, String> tmp = new HashMap<>();
        String commonHeaders = commonHeadersJson.toString();
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + commonHeaders);
        // The whole merged JSON is sent as the value of one header rather than as separate
        // headers.
        tmp.put(StringDecoder.decode(""), commonHeaders);
        return tmp;
    }

}

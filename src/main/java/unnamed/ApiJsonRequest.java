package unnamed;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.xiang.yun.common.base.net.StarbabaServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiJsonRequest extends JsonObjectRequest {


    public static final int ERROR_UNKNOWN = -1;

    public static final int ERROR_TIMEOUT = -2;

    public static final int ERROR_NO_NETWORK = -3;

    public static final int ERROR_PARSE = -4;


    /**
     * 默认成功码
     */
    public static final int CODE_OK = 0;


    /**
     * 成功码
     */
    private int successCode = CODE_OK;

    private String token;

    public ApiJsonRequest(int method, String url, JSONObject jsonRequest, String token,
                          Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {

        this(method, url, jsonRequest, token, listener, errorListener, CODE_OK);
    }

    public ApiJsonRequest(int method, String url, JSONObject jsonRequest, String token,
                          Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, int successCode) {
        super(method, url, jsonRequest, listener, errorListener);
        this.token = token;
        try {
            JSONObject jsonObject = new JSONObject(this.token);
            if (jsonObject.has(AppStringDecoder.decrypt(""))) {
                jsonObject.remove(AppStringDecoder.decrypt(""));
                this.token = jsonObject.toString();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.successCode = successCode;
    }

    @Override
    public String getBodyContentType() {
        return AppStringDecoder.decrypt("");
    }

    @Override
    public byte[] getBody() {
        return super.getBody();
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        if (!TextUtils.isEmpty(token)) {
            Map<String, String> ret = new HashMap<>();
            ret.put(AppStringDecoder.decrypt(""), token);
            return ret;
        } else {
            return super.getHeaders();
        }
    }

    @Override
    public void deliverResponse(JSONObject response) {
        DebugLogger2.logText(AppStringDecoder.decrypt(""), AppStringDecoder.decrypt("") + response);

        try {
            int code = response.optInt(AppStringDecoder.decrypt(""));
            if (code == successCode) {
                super.deliverResponse(response.optJSONObject(AppStringDecoder.decrypt("")));
            } else {
                String msg = response.optString(AppStringDecoder.decrypt(""));
                StarbabaServerError error = new StarbabaServerError();
                error.setErrorCode(code);
                error.setMessage(msg);
                deliverError(error);
            }


        } catch (Exception e) {
            if (DebugLogger2.isEnabled()) {
                e.printStackTrace();
            }
            ParseError error = new ParseError(e);
            error.setStackTrace(e.getStackTrace());
            deliverError(error);
        }
    }


    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            String jsonString = FileOps.decodeBytes(response.data);
            return Response.success(new JSONObject(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }
}

/*
 * Sends POST requests through the inherited ApiClient request builder. The four caller strings are
 * wrapped in one JSON body and posted to a fixed path under this client's base URL. buildUrl
 * merges the shared base parameters with the caller's parameters. getBaseUrl supplies the root
 * that withBaseUrl joins to that path.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

public class BaseUrlRequestClient extends ApiClient
{

    public BaseUrlRequestClient(Context appContext)
    {
        super(appContext);
    }

    @Override
    public String buildUrl(String baseUrl, String params)
    {
        return AppParams.appendParams( AppParams.getBaseParams() , baseUrl, params);
    }
    private static final String requestTag = StringDecoder.decode("");

    public void postRequest(String url,String data,String encrypted,String biztype,//post method only
                            Response.Listener<JSONObject> responseListener, Response.ErrorListener errorListener
    ){
        // If filling the object fails, the error is only printed, and the request is still sent
        // with whatever fields were already put.
        JSONObject postData = new JSONObject();
        try {
            postData.put(StringDecoder.decode(""), url);
            postData.put(StringDecoder.decode(""), data);
            postData.put(StringDecoder.decode(""), encrypted);
            postData.put(StringDecoder.decode(""), biztype);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request always uses POST with caching off, and the listeners receive either the
        // parsed JSON response or the error.
        newRequest().url(withBaseUrl(requestTag)).json(postData).onSuccess(responseListener).onError(errorListener).method(Request.Method.POST).noCache().send();
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode("");
    }

}

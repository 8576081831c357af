package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class CommentApiClient extends ApiClient {
    private static final String ENDPOINT_EXTRA = StringDecoder.decrypt("");
    private static final String ENDPOINT_FETCH = StringDecoder.decrypt("");
    private static final String ENDPOINT_DETAIL = StringDecoder.decrypt("");
    private static final String ENDPOINT_SUBMIT = StringDecoder.decrypt("");

    @Override
    public String getModulePath() {
        return StringDecoder.decrypt("");
    }

    public CommentApiClient(Context context) {
        super(context);
    }

    public void postData(String first,String second){
        String url = AppParams.buildSignedString(AppParams.getNetModeStatHost(), StringDecoder.decrypt(""), ENDPOINT_SUBMIT);
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decrypt(""), first);
            json.put(StringDecoder.decrypt(""), second);
        }catch (Exception e){

        }
        createLoader()
                .url(url)
                .params(json)
                .listener(new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                    }
                })
                .errorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                })
                .retryCount(1)
                .build()
                .execute();
    }

    public void postWithCallbacks(String deviceName, String networkTrafficDelta,
                                   Response.Listener<JSONObject> successListener,
                                   Response.ErrorListener errorListener) {
        JSONObject requestData = new JSONObject();
        try {
            requestData.put(StringDecoder.decrypt(""), deviceName);
            requestData.put(StringDecoder.decrypt(""), networkTrafficDelta);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = AppParams.buildSignedString(AppParams.getNetModeStatHost(), StringDecoder.decrypt(""), ENDPOINT_DETAIL);
        createLoader()
                .url(url)
                .params(requestData)
                .listener(successListener)
                .errorListener(errorListener)
                .retryCount(1)
                .build()
                .execute();
    }

    public void fetchWithCallbacks(Response.Listener<JSONObject> successListener,
                                   Response.ErrorListener errorListener) {
        String url = AppParams.buildSignedString(AppParams.getNetModeStatHost(), StringDecoder.decrypt(""), ENDPOINT_FETCH);
        createLoader()
                .url(url)
                .params(null)
                .listener(successListener)
                .errorListener(errorListener)
                .retryCount(1)
                .build()
                .execute();
    }

}

package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;
import com.xiang.yun.common.base.services.IModuleSceneAdService;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportApiClient extends ApiClient {

    public ReportApiClient(Context context) {
        super(context);
    }

    /**
     * base url
     */
    private String getBaseUrl2() {
        IModuleSceneAdService service = ServiceLoader.getService(IModuleSceneAdService.class);

        if (service.getNetMode() == 0) {
            return StringDecoder.decrypt("");
        }

        return StringDecoder.decrypt("");
    }

    public void postReport(final String token, final int status) {
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decrypt(""), EventReporter2.getStatusLabel(status));
            object.put(StringDecoder.decrypt(""), token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = buildModuleUrl(StringDecoder.decrypt(""));
        ((RequestBuilder2) RequestBuilder2.newBuilder(this.context)
                .url(url)
                .json(object)
                .method(com.android.volley.Request.Method.POST)
                .success(new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                    }
                })
                .fail(new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                })
                .build())
                .request();
    }

    @Override
    public String buildModuleUrl(String path) {
        return AppParams.buildSignedString(
                this.getBaseUrl2(),
                this.getModulePath(),
                path
        );
    }

    @Override
    public String getModulePath() {
        return StringDecoder.decrypt("");
    }

    public void postFeedback(final String feedback) {
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decrypt(""), 2);
            object.put(StringDecoder.decrypt(""), feedback);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = buildModuleUrl(StringDecoder.decrypt(""));
        ((RequestBuilder2) RequestBuilder2.newBuilder(this.context)
                .url(url)
                .json(object)
                .method(com.android.volley.Request.Method.POST)
                .success(new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                    }
                })
                .fail(new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                })
                .build())
                .request();
    }
}

/*
 * Builds a JSON body for a scene ad event and posts it with Volley to a test or production URL,
 * chosen by the scene ad service's isTest flag. The body nests the request header, an identifier
 * made from the product id and device id, the caller's extra object and the scene id under one
 * key. Two zero fields sit beside it.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.xiang.yun.common.base.services.IModuleSceneAdService;

import org.json.JSONObject;

public class SceneAdReporter extends BaseAdService {

    private static final String testUrl = StringCipher.decrypt("");
    private static final String prodUrl = StringCipher.decrypt("");

    @Override
    public void reportSceneAd(Context context, String sceneId, JSONObject sceneAdExt) {
        IModuleSceneAdService service = getSceneAdService();
        try {
            JSONObject body = new JSONObject();
            JSONObject params = new JSONObject();
            JSONObject header = service.getRequestHeader();
            params.put(StringCipher.decrypt(""), header);
            params.put(StringCipher.decrypt(""), service.getPrdId() + StringCipher.decrypt("") + DeviceIdProvider.getDeviceId(context));

            // Writes into the caller's own sceneAdExt object, so the caller sees these added keys
            // after the call.
            sceneAdExt.put(StringCipher.decrypt(""), true);
            if (header != null) {
                sceneAdExt.put(StringCipher.decrypt(""), header.optString(StringCipher.decrypt("")));
            }

            params.put(StringCipher.decrypt(""), sceneAdExt);
            params.put(StringCipher.decrypt(""), sceneId);
            body.put(StringCipher.decrypt(""), params);
            body.put(StringCipher.decrypt(""), 0);
            body.put(StringCipher.decrypt(""), 0);

            // Both listeners are null, so the response and any network error are ignored. Any
            // exception while building the body is caught and dropped, and then nothing is sent.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, getRequestUrl(), body, null, null);
            RequestQueueHolder.getRequestQueue(context).add(jsonObjectRequest);
        } catch (Exception e) {
        }
    }

    public String getRequestUrl() {
        boolean test = getSceneAdService().isTest();
        if (test) {
            return testUrl;
        } else {
            return prodUrl;
        }
    }
}

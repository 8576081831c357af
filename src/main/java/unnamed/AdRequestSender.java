package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.xiang.yun.common.base.services.IModuleSceneAdService;

import org.json.JSONObject;

public class AdRequestSender extends AdServiceHolder {
    private static final String test = StringDecoder.decrypt("");

    private static final String real = StringDecoder.decrypt("");

    @Override
    public void onEvent(Context context, String eventName, JSONObject extraInfo) {
        IModuleSceneAdService service = getSceneAdService();
        try {
            JSONObject reqContent = new JSONObject();
            JSONObject reqInfo = new JSONObject();
            JSONObject header = service.getRequestHeader();
            reqInfo.put(StringDecoder.decrypt(""), header);
            reqInfo.put(StringDecoder.decrypt(""),
                    service.getPrdId() + StringDecoder.decrypt("") + DeviceInfoHelper.getDeviceId(context));
            extraInfo.put(StringDecoder.decrypt(""), true);
            if( header != null )
                extraInfo.put(StringDecoder.decrypt(""), header.optString(StringDecoder.decrypt("")));
            reqInfo.put(StringDecoder.decrypt(""), extraInfo);
            reqInfo.put(StringDecoder.decrypt(""), eventName);
            reqContent.put(StringDecoder.decrypt(""), reqInfo);
            reqContent.put(StringDecoder.decrypt(""), 0);
            reqContent.put(StringDecoder.decrypt(""), 0);
            RequestQueue queue = RequestQueueHolder.getRequestQueue(context);
            JsonObjectRequest request = new JsonObjectRequest(
                    Request.Method.POST,
                    getUrl(),
                    reqContent,
                    null,
                    null);
            queue.add(request);
        } catch (Exception ignore) {
        }
    }

    public String getUrl() {
        if (getSceneAdService().isTest())
            return test;
        else
            return real;
    }
}

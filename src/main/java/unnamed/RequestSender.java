package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.toolbox.JsonObjectRequest;
import com.xiang.yun.common.base.net.BaseModel;

import org.json.JSONObject;

/**
 * Sends ApiClient's GET and POST calls on the client's request queue: the answer goes first to
 * onValidAnswer (when given), then, read as the model class, to validCallback; a failed call or an
 * answer that cannot be read hands validCallback an empty value.
 */
public final class RequestSender {

    private RequestSender() {
    }

    public static <T extends BaseModel> void send(ApiClient client, Object tag, int method, String url, Class<T> clz,
                                                  Consumer<JSONObject> onValidAnswer, Consumer<ValueOptional<T>> validCallback) {
        JsonObjectRequest request = new JsonObjectRequest(method, url, null, response -> {
            if (onValidAnswer != null) {
                onValidAnswer.accept(response);
            }
            T model = null;
            try {
                model = JSON.parseObject(response.toString(), clz);
            } catch (Exception e) {
                e.printStackTrace();
            }
            validCallback.accept(ValueOptional.ofNullable(model));
        }, error -> validCallback.accept(ValueOptional.empty()));
        request.setTag(tag);
        client.requestQueue.add(request);
    }
}

package unnamed;

import org.json.JSONObject;

/**
 * 用来返回json结果
 */
public interface JsonCallback {
    void onResult(JSONObject jsonObject);
}

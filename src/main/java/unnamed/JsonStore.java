package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonStore {
    private final PrefsStore store;

    public JsonStore() {
        store = new PrefsStore(SdkFacade.getApp(), StringDecoder.decrypt(""));
    }

    public JSONObject load() {
        JSONObject jsonObject;
        String str = store.getString(StringDecoder.decrypt(""));
        if (TextUtils.isEmpty(str)) {
            jsonObject = new JSONObject();
        } else {
            try {
                jsonObject = new JSONObject(str);
            } catch (JSONException e) {
                e.printStackTrace();
                jsonObject = null;
            }
        }
        return jsonObject;
    }

    public void save(JSONObject jsonObject) {
        store.putString(StringDecoder.decrypt(""), jsonObject.toString());
    }
}

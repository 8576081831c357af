package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsentPayloadBuilder {
    public static String buildPayload(Context context) {
        JSONObject payloadJson = new JSONObject();

        try {
            payloadJson.put(StringDecoder.decrypt(""), false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payloadJson.toString();
    }
}

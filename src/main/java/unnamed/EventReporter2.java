package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter2 {

    public static void reportEvent(String name, long durationMillis) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decrypt(""), name);
            json.put(StringDecoder.decrypt(""), durationMillis);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkFacade.reportWithTag(StringDecoder.decrypt(""), json);
    }

    public static void logStatus(boolean state, int requestType, long durationMillis) {
        DebugLogger2.logText(StringDecoder.decrypt(""), StringDecoder.decrypt("") + state + StringDecoder.decrypt("") + requestType + StringDecoder.decrypt("") + durationMillis);
        EventReporter2.reportBoolean(StringDecoder.decrypt(""), state);
    }

    public static String getStatusLabel(int status) {
        return StringDecoder.decrypt(status == 1 ? "" : "");
    }

    public static void reportLong(boolean bl, long durationMillis, int type) {
        reportEvent(StringDecoder.decrypt(""), durationMillis);
    }

    public static void reportBoolean(String name, boolean value) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decrypt(""), name);
            json.put(StringDecoder.decrypt(""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkFacade.reportWithTag(StringDecoder.decrypt(""), json);
    }
}

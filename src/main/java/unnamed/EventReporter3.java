package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter3 {

    public static void reportStatusPair(int value, int extra) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decrypt(""), extra);
            json.put(StringDecoder.decrypt(""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsReporter.reportEvent(StringDecoder.decrypt(""), json);
    }

    public static void reportCountPair(int count, int limit) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decrypt(""), limit);
            json.put(StringDecoder.decrypt(""), count);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsReporter.reportEvent(StringDecoder.decrypt(""), json);
    }

    public static void reportWithUserId(int value) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decrypt(""), value);
            if (!TextUtils.isEmpty(SdkFacade.getConfig().getUserId())) {
                json.put(StringDecoder.decrypt(""), SdkFacade.getConfig().getUserId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsReporter.reportEvent(StringDecoder.decrypt(""), json);
    }

    public interface EventKeys {
        String firstKey = StringDecoder.decrypt("");
        String secondKey = StringDecoder.decrypt("");
        String thirdKey = StringDecoder.decrypt("");
        String fourthKey = StringDecoder.decrypt("");
    }

    public interface Code {
        int CODE_A = 1;
        int CODE_B = 2;
        int CODE_C = 3;
        int CODE_D = 4;
        int CODE_E = 5;
        int CODE_F = 6;
    }

    public interface ExtraKeys {
        String firstKey = StringDecoder.decrypt("");
        String secondKey = StringDecoder.decrypt("");
    }

    public interface Mode {
        int MODE_A = 1;
        int MODE_B = 2;
    }

    public interface State {
        int STATE_A = 1;
        int STATE_B = 2;
        int STATE_C = 3;
    }
}

package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class UsageReport implements Runnable {

    private final long timestamp;
    private final int eventCode;

    public UsageReport(long timestamp, int eventCode) {
        this.timestamp = timestamp;
        this.eventCode = eventCode;
    }

    @Override
    public void run() {
        if (timestamp >= 0) {
            reportEvent();
        }
    }

    private void reportEvent() {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decrypt(""), timestamp);
            properties.put(StringDecoder.decrypt(""), eventCode);
            Logger2.logText(StringDecoder.decrypt(""), StringDecoder.decrypt("") + this.timestamp + StringDecoder.decrypt("") + this.eventCode);
            AnalyticsTracker2.getInstance().track(StringDecoder.decrypt(""), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

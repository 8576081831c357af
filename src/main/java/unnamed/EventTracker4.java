package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * The SDK's activity-page event tracking: events go to the SDK's event tracking ({@link SdkFacade#reportWithTag})
 * unless the tracker is restricted. AccountManager2.setActive passes its restricted state to setEnabled
 * (false once the user has agreed to the privacy policy).
 */
public final class EventTracker4 {
    private static volatile EventTracker4 instance;

    private volatile boolean restricted;

    private EventTracker4() {
    }

    public static EventTracker4 getInstance(Context context) {
        if (instance == null) {
            synchronized (EventTracker4.class) {
                if (instance == null) {
                    instance = new EventTracker4();
                }
            }
        }
        return instance;
    }

    public void setEnabled(boolean restricted) {
        this.restricted = restricted;
    }

    public void trackActivityShow(String businessKey, String adSlotId) {
        if (restricted) {
            return;
        }
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(""), businessKey);
            properties.put(StringDecoder.decode(""), adSlotId);
            SdkFacade.reportWithTag(StringDecoder.decode(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** The event reporter class the SDK config holds (AdConfig2.splashAdClass); AdRequestSender posts each event. */
public interface SplashAd {
    void onEvent(Context context, String eventName, JSONObject extraInfo);
}

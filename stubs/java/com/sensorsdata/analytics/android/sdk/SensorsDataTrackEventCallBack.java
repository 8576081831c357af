/*
 * Stand-in for the SensorsData SDK's SensorsDataTrackEventCallBack (not served here). The stand-in
 * API tracks no event, so it never calls this back.
 */
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

public interface SensorsDataTrackEventCallBack {
    boolean onTrackEvent(String eventName, JSONObject eventProperties);
}

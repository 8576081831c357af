/*
 * Stand-in for the SensorsData SDK's SAEventListener (not served here). The stand-in API records no
 * event, so it never calls this back.
 */
package com.sensorsdata.analytics.android.sdk.listener;

import org.json.JSONObject;

public interface SAEventListener {
    void trackEvent(JSONObject eventInfo);

    void login();

    void logout();

    void identify();

    void resetAnonymousId();
}

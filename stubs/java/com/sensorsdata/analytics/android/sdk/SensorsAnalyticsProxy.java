/*
 * Stand-in for the SensorsData SDK's SensorsAnalyticsProxy (not served here): a wrapper around the
 * API instance, which itself records nothing.
 */
package com.sensorsdata.analytics.android.sdk;

public class SensorsAnalyticsProxy {
    private final SensorsDataAPI sensorsDataAPI;

    public SensorsAnalyticsProxy(SensorsDataAPI sensorsDataAPI) {
        this.sensorsDataAPI = sensorsDataAPI;
    }
}

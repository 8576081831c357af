/*
 * Stand-in for the SensorsData SDK's SAConfigOptions (not served here). The stand-in SensorsDataAPI
 * sends nothing, so the options the app sets have no effect.
 */
package com.sensorsdata.analytics.android.sdk;

public class SAConfigOptions {

    public SAConfigOptions(String serverUrl) {
    }

    public SAConfigOptions enableHeatMap(boolean enable) {
        return this;
    }

    public SAConfigOptions enableLog(boolean enable) {
        return this;
    }

    public SAConfigOptions disableDataCollect() {
        return this;
    }
}

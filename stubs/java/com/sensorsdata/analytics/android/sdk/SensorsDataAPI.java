/*
 * Stand-in for the SensorsData analytics SDK (com.sensorsdata.analytics.android.sdk.SensorsDataAPI),
 * which no registry here serves. It records nothing and sends nothing: every call is accepted and
 * dropped, so the callers' flows go on as if the events had been queued.
 */
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import org.json.JSONObject;

import java.util.List;

public class SensorsDataAPI {

    public enum AutoTrackEventType {
        APP_START,
        APP_END,
        APP_VIEW_SCREEN
    }

    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public static SensorsDataAPI sharedInstance(Context context, SAConfigOptions configOptions) {
        return INSTANCE;
    }

    public void trackInstallation(String eventName) {
    }

    public void registerSuperProperties(JSONObject superProperties) {
    }

    public void identify(String distinctId) {
    }

    public void enableDataCollect() {
    }

    public void track(String eventName, JSONObject properties) {
    }

    public void profileSetOnce(JSONObject properties) {
    }

    public void setTrackEventCallBack(SensorsDataTrackEventCallBack callBack) {
    }

    public void addEventListener(SAEventListener listener) {
    }

    public void flush() {
    }

    public void enableLog(boolean enable) {
    }

    public void enableReactNativeAutoTrack() {
    }

    public void enableHeatMap() {
    }

    public void enableAutoTrack(List<AutoTrackEventType> eventTypeList) {
    }

    public void trackFragmentAppViewScreen() {
    }

    public void showUpX5WebView(Object x5WebView, boolean isSupportJellyBean) {
    }
}

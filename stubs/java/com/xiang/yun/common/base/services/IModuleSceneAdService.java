// Stand-in for the xiang.yun scene SDK's main module service: no SDK, release mode, empty ids.
package com.xiang.yun.common.base.services;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

public class IModuleSceneAdService extends BaseStandInService {
    public int getNetMode() { return 1; }
    public boolean isTest() { return false; }
    public boolean isDebug() { return false; }
    public boolean isOnlyPreInit() { return false; }
    public boolean isDisableAndroidId() { return false; }
    public String getPrdId() { return ""; }
    public String getActivityChannel() { return ""; }
    public String getCurChannel() { return ""; }
    public String getSDKVersionName() { return ""; }
    public int getSDKVersionCode() { return 0; }
    public int getAppVersionCode() { return 0; }
    public int getAppPversionCode() { return 0; }
    public String getOaId() { return ""; }
    public String getStartFrom() { return ""; }
    public String getCdId() { return ""; }
    public String getShumeiDeviceId() { return ""; }
    public String getMidInfoDeviceId() { return ""; }
    public String getPolicyPageUrl() { return ""; }
    public String getAgreementPageUrl() { return ""; }
    public String getAk() { return ""; }
    public String getSk() { return ""; }
    public JSONObject getRequestHeader() { return new JSONObject(); }
    public List<String> getFilterUploadEventList() { return Collections.emptyList(); }

    /** Records nothing. */
    public void trackEvent(String eventName, JSONObject properties) { }
}

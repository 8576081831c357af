// Stand-in for the xiang.yun scene SDK's signed-in user bean (JSON bean; the stand-in user service never returns one).
package com.xiang.yun.common.base.beans.wx;

public class WxUserLoginResult {
    private int resultCode;
    private String errMsg;
    private String userId;
    private String deviceId;
    private String currentCity;
    private String aliUserId;
    private long ctime;
    private long currentTimeStamp;
    private boolean bindAliFlag;
    private boolean bindWeixinFlag;
    private boolean hasBindBefore;

    public boolean isSuccess() { return resultCode == 0; }
    public int getResultCode() { return resultCode; }
    public void setResultCode(int resultCode) { this.resultCode = resultCode; }
    public String getErrMsg() { return errMsg; }
    public void setErrMsg(String errMsg) { this.errMsg = errMsg; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public String getCurrentCity() { return currentCity; }
    public void setCurrentCity(String currentCity) { this.currentCity = currentCity; }
    public String getAliUserId() { return aliUserId; }
    public void setAliUserId(String aliUserId) { this.aliUserId = aliUserId; }
    public long getCtime() { return ctime; }
    public void setCtime(long ctime) { this.ctime = ctime; }
    public long getCurrentTimeStamp() { return currentTimeStamp; }
    public void setCurrentTimeStamp(long currentTimeStamp) { this.currentTimeStamp = currentTimeStamp; }
    public boolean isBindAliFlag() { return bindAliFlag; }
    public void setBindAliFlag(boolean bindAliFlag) { this.bindAliFlag = bindAliFlag; }
    public boolean isBindWeixinFlag() { return bindWeixinFlag; }
    public void setBindWeixinFlag(boolean bindWeixinFlag) { this.bindWeixinFlag = bindWeixinFlag; }
    public boolean isHasBindBefore() { return hasBindBefore; }
    public void setHasBindBefore(boolean hasBindBefore) { this.hasBindBefore = hasBindBefore; }

    @Override
    public String toString() {
        return "WxUserLoginResult{userId=" + userId + ", resultCode=" + resultCode + "}";
    }
}

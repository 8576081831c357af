package unnamed;

import com.xiang.yun.common.base.beans.wx.WxLoginResult;

public interface SdkListener {
    void setResultListener(ResultListener listener);
    WxLoginResult getWxUserInfo();

    void startWxLogin(WxAuthCallback callback);
}

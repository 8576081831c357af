package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xiang.yun.common.base.beans.wx.WxLoginResult;
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;

/**
 * <pre>
 *      @description 微信api回调处理
 * </pre>
 */
public interface WxApiHandler {

    void onResp(BaseResp resp);

    void onLoginResult(WxLoginResult result);

    void onUserInfo(WxUserLoginResult result);

}

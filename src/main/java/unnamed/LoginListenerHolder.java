package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xiang.yun.common.base.beans.wx.WxLoginResult;
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;
import com.xiang.yun.common.base.net.StarbabaServerError;
import com.xiang.yun.common.base.services.IUserService;

import java.util.List;

public class LoginListenerHolder {

    private final WxApiHandler mListenerList;
    private final WxApiHandler mChainedListeners;

    public LoginListenerHolder(@NonNull List<WxApiHandler> chainedListeners, @NonNull List<WxApiHandler> simpleListeners, WxApiHandler lastListener) {
        mListenerList = new WxLoginListenerList(simpleListeners);
        mChainedListeners = new ChainedWxLoginListener(lastListener, chainedListeners);
    }

    public WxApiHandler getListener(int type) {
        WxApiHandler listener ;
        if (type == 1) {
            listener = mListenerList;
        }else if (type == 2) {
            listener = mChainedListeners;
        }else {
            listener = mListenerList;
        }
        return listener;
    }

    public static final class WxLoginListenerList implements WxApiHandler {

        private final List<WxApiHandler> mWxLoginListeners;
        public WxLoginListenerList(List<WxApiHandler> wxLoginListeners) {
            mWxLoginListeners = wxLoginListeners;
        }

        @Override
        public void onLoginResult(@Nullable WxLoginResult result) {
            if (result != null && result.isSuccess()) {
                if (result.isHasBindBefore()) {
                    dispatchResult(result);
                } else {
                    WxLoginResult finalResult = result;
                    IUserService userService = ModuleServices.load(IUserService.class);
                    userService.bindWeChatInfoToAccount(result, response -> onBindSuccess(finalResult, response), error -> onBindError(error));
                }
            }else {
                if (result == null) {
                    result = new WxLoginResult();
                    result.setResultCode(-1);
                    result.setErrMsg(StringDecoder.decrypt(""));
                }
                dispatchResult(result);
            }
        }

        @Override
        public void onUserInfo(WxUserLoginResult result) {

        }

        @Override
        public void onResp(BaseResp resp) {
            for (WxApiHandler listener : mWxLoginListeners) {
                if (listener != null) {
                    listener.onResp(resp);
                }
            }
        }

        private void onBindSuccess(@NonNull WxLoginResult originalResult, @Nullable WxUserLoginResult respBean) {
            IllegalInterface.logText(null, StringDecoder.decrypt("") + respBean);
            dispatchResult(originalResult);
        }

        private void dispatchResult(@NonNull WxLoginResult result){
            for (WxApiHandler listener : mWxLoginListeners) {
                if (listener != null) {
                    listener.onLoginResult(result);
                }
            }
            mWxLoginListeners.clear();
        }

        private void onBindError(VolleyError error) {
            WxLoginResult result = new WxLoginResult();
            if (error instanceof StarbabaServerError) {
                result.setResultCode(((StarbabaServerError)error).getErrorCode());
            }else {
                result.setResultCode(-1);
            }
            result.setErrMsg(error.getMessage());
            dispatchResult(result);
        }

    }

    public static final class ChainedWxLoginListener implements WxApiHandler {
        private final List<WxApiHandler> mListeners;
        private WxApiHandler mUpdateUserInfoListener;

        public ChainedWxLoginListener(WxApiHandler updateUserInfoListener, List<WxApiHandler> listeners) {
            mListeners = listeners;
            mUpdateUserInfoListener = updateUserInfoListener;
        }

        @Override
        public void onLoginResult(@Nullable WxLoginResult result) {
            if (result != null && result.isSuccess()) {
                if (result.isHasBindBefore()) {
                    dispatchResult(result);
                } else {
                    WxLoginResult finalResult = result;
                    IUserService userService = ModuleServices.load(IUserService.class);
                    userService.bindWeChatInfoToAccount(result, response -> onBindSuccess(finalResult, response), error -> onBindError(error));
                }
            }else {
                if (result == null) {
                    result = new WxLoginResult();
                    result.setResultCode(-1);
                    result.setErrMsg(StringDecoder.decrypt(""));
                }
                dispatchResult(result);
            }
        }

        @Override
        public void onUserInfo(WxUserLoginResult result) {

        }

        @Override
        public void onResp(BaseResp resp) {
            if (mUpdateUserInfoListener != null) {
                mUpdateUserInfoListener.onResp(resp);
            }
            for (WxApiHandler listener : mListeners) {
                if (listener != null) {
                    listener.onResp(resp);
                }
            }
        }

        private void onBindSuccess(@NonNull WxLoginResult originalResult, @Nullable WxUserLoginResult respBean) {
            IllegalInterface.logText(null, StringDecoder.decrypt("") + respBean);
            dispatchResult(originalResult);
        }

        private void dispatchResult(@NonNull WxLoginResult result){
            if (mUpdateUserInfoListener != null) {
                mUpdateUserInfoListener.onLoginResult(result);
            }
            for (WxApiHandler listener : mListeners) {
                if (listener != null) {
                    listener.onLoginResult(result);
                }
            }
            mListeners.clear();
        }

        private void onBindError(VolleyError error) {
            WxLoginResult result = new WxLoginResult();
            if (error instanceof StarbabaServerError) {
                result.setResultCode(((StarbabaServerError)error).getErrorCode());
            }else {
                result.setResultCode(-1);
            }
            result.setErrMsg(error.getMessage());
            dispatchResult(result);
        }
    }
}

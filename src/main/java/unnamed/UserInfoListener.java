package unnamed;

import com.xiang.yun.common.base.common.account.UserInfoBean;

public interface UserInfoListener {
    void onUserInfoLoaded(UserInfoBean userInfo);
    void onError(String error);
}

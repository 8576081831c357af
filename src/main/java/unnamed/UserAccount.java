package unnamed;

import com.xiang.yun.common.base.common.account.UserInfoBean;

public class UserAccount extends TypedValue2 {

    public UserAccount() {
    }

    public UserAccount(int type) {
        super(type);
    }

    public UserAccount(int type, String value) {
        super(type, value);
    }

    public UserAccount(int type, UserInfoBean value) {
        super(type, value);
    }

}

package unnamed

import com.alibaba.fastjson.JSONObject
import com.telravik.tool.network.response.IResponse
import com.tools.base.account.bean.UserInfoBean

/** Keeps the stored user info up to date with the server's. */
object UserInfoManager {
    /** Asks the server for the user's info and stores it; [callback] (may be null) gets the stored info. */
    fun refresh(callback: IResponse<UserInfoBean?>?) {
        UserRepository.fetchUserInfo(object : IResponse<JSONObject> {
            override fun onSuccess(response: JSONObject?) {
                val info = response?.toJavaObject(UserInfoBean::class.java)
                if (info != null) {
                    UserRepository.saveUserInfo(info)
                }
                callback?.onSuccess(info ?: UserRepository.getUserInfo())
            }

            override fun onFailure(code: String?, msg: String?) {
                callback?.onFailure(code, msg)
            }
        })
    }
}

package unnamed;

import android.text.TextUtils;

public class AccountManager {

	private static String avatarUrl = "";
	private static String nickname = "";
	private static String token = "";
	private static String openid = "";
	private static String userId = "";
	private static String uid = "";

	public static final String openidKey = "wechat_account_openid";
	public static final String tokenKey = "wechat_account_token";
	public static final String avatarUrlKey = "key_wechat_avatar_url";
	public static final String nicknameKey = "key_wechat_nickname";
	public static final String userIdKey = "account_KEY_USER_ID";
	public static final String uidKey = "wechat_account_uid";

	public static void saveAccount(String tkn, String nick, String avatar, String oid, String uid1, String userId1) {
		setToken(tkn);
		setNickname(nick);
		setAvatarUrl(avatar);
		setOpenid(oid);
		setUid(uid1);
		setUserId(userId1);
		ApiUrlProvider.onTokenChanged(tkn);
		SdkFacade.isInited();
		EventTracker.postInt("CARP_FRUIT_LOGIN", 1);
	}

	public static void saveSession(String tkn, String nick, String avatar) {
		setToken(tkn);
		setNickname(nick);
		setAvatarUrl(avatar);
		ApiUrlProvider.onTokenChanged(tkn);
		EventTracker.postInt("CARP_FRUIT_LOGIN", 1);
	}

	public static void clearAccount() {
		setAvatarUrl("");
		setNickname("");
		setToken("");
		setOpenid("");
		setUid("");
		setUserId("");
		ApiUrlProvider.onTokenChanged("");
		userId = "";
		token = "";
		avatarUrl = "";
		nickname = "";
		openid = "";
		uid = "";
		EventTracker.postInt("CARP_FRUIT_LOGIN", 0);
		AdEnabledChecker.setVip(false);
	}

	public static void loadAccount() {
		token = getToken();
		avatarUrl = getAvatarUrl();
		nickname = getNickname();
	}

	public static void setNickname(String name) {
		MmkvStorage.putString(nicknameKey, name);
		nickname = name;
	}

	public static void setToken(String token1) {
		MmkvStorage.putString(tokenKey, token1);
		token = token1;
	}

	public static void setAvatarUrl(String url) {
		MmkvStorage.putString(avatarUrlKey, url);
		avatarUrl = url;
	}

	public static void setOpenid(String id) {
		MmkvStorage.putString(openidKey, id);
		openid = id;
	}

	public static void setUid(String uid1) {
		MmkvStorage.putString(uidKey, uid1);
		uid = uid1;
	}

	public static void setUserId(String userId1) {
		MmkvStorage.putString(userIdKey, userId1);
		userId = userId1;
	}

	public static String getNickname() {
		if (TextUtils.isEmpty(nickname)) {
			nickname = MmkvStorage.getString(nicknameKey);
		}
		return nickname;
	}

	public static String getToken() {
		if (TextUtils.isEmpty(token)) {
			token = MmkvStorage.getString(tokenKey);
		}
		return token;
	}

	public static String getAvatarUrl() {
		if (TextUtils.isEmpty(avatarUrl)) {
			avatarUrl = MmkvStorage.getString(avatarUrlKey);
		}
		return avatarUrl;
	}

	public static String getOpenid() {
		if (TextUtils.isEmpty(openid)) {
			openid = MmkvStorage.getString(openidKey);
		}
		return openid;
	}

	public static String getUid() {
		if (TextUtils.isEmpty(uid)) {
			uid = MmkvStorage.getString(uidKey);
		}
		return uid;
	}

	public static boolean isLoggedIn() {
		return !TextUtils.isEmpty(getUserId());
	}

	public static String getUserId() {
		if (TextUtils.isEmpty(userId)) {
			userId = MmkvStorage.getString(userIdKey, userId);
		}
		return userId;
	}

	// ---- the names callers use ----

	public static boolean isLogin() {
		return isLoggedIn();
	}

	/** Signed in with the app's own account. */
	public static boolean isHuaHuaAccount() {
		return isLoggedIn();
	}

	public static String getAvatar() {
		return getAvatarUrl();
	}

	public static String getNickName() {
		return getNickname();
	}

	public static String getAccountId() {
		return getUserId();
	}

	public static String getOpenId() {
		return getOpenid();
	}

	public static String getUnionId() {
		return getUid();
	}

	public static void logout() {
		clearAccount();
	}
}

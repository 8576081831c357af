package unnamed;

/**
 * The scene SDK's user session: the user id and attribution state that the login request
 * (LoginRequest.sendDeviceInfo, answer parsed by UserInfoParser.parseAdParams) stored in the
 * key-value store.
 */
public class UserSessionManager2 {
    private static final String TAG = "UserSessionManager2";
    // keys of this class's own store (written here; not the product's hidden names)
    private static final String STORE = "user_session";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_ATTRIBUTION = "attribution_enabled";
    private static final String KEY_LOGGED_IN = "logged_in";
    private static final String KEY_LOGIN_TIME = "login_time";
    private static volatile UserSessionManager2 instance;
    private final PrefsStore store = new PrefsStore(SdkFacade.getApp(), STORE);

    public static UserSessionManager2 getInstance() {
        if (instance == null) {
            synchronized (UserSessionManager2.class) {
                if (instance == null) {
                    instance = new UserSessionManager2();
                }
            }
        }
        return instance;
    }

    public String getUserId() {
        return store.getString(KEY_USER_ID);
    }

    public boolean isAttributionEnabled() {
        return store.getBoolean(KEY_ATTRIBUTION, false);
    }

    public boolean isStoredLoggedIn() {
        return store.getBoolean(KEY_LOGGED_IN, false);
    }

    /** Sends the login request and hands its answer (or a failed answer) to the callback. */
    public void login(ResponseCallback callback, boolean afterConsent) {
        DebugLogger2.logText(TAG, "login, after consent: " + afterConsent);
        new LoginRequest(SdkFacade.getApp()).sendDeviceInfo(json -> {
            LoginResponse response = UserInfoParser.parseAdParams(json);
            saveLogin(response);
            if (callback != null) callback.visit(response);
        }, error -> {
            LoginResponse response = new LoginResponse();
            response.success = false;
            response.errorMessage = error.getMessage();
            if (callback != null) callback.visit(response);
        });
    }

    /** Logs in once the permission step has ended (1 granted, 2 refused), unless a login is stored. */
    public void scheduleLogin(int permissionState) {
        DebugLogger2.logText(TAG, "permission step ended: " + permissionState);
        if (!isStoredLoggedIn()) {
            login(null, false);
        }
    }

    /** Logs in again when the stored login is from an earlier day. */
    public void checkDailyRefresh() {
        long last = store.getLong(KEY_LOGIN_TIME);
        if (isStoredLoggedIn() && !DateUtils2.isSameDay(last, System.currentTimeMillis())) {
            login(null, false);
        }
    }

    private void saveLogin(LoginResponse response) {
        if (!response.isSuccess()) return;
        store.putBoolean(KEY_LOGGED_IN, true);
        store.putLong(KEY_LOGIN_TIME, System.currentTimeMillis());
        store.putBoolean(KEY_ATTRIBUTION,
                response.pageInfo != null && response.pageInfo.attributed);
    }
}

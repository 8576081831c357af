/*
 * Tracks the user's login status, answering from a boolean cached in PrefsStore when it is true
 * and otherwise asking the server through UserStatusApi. A server answer is parsed by
 * handleCheckResult, written back with saveStatus and then passed to the caller. listenForLogout
 * ties this to LoginStateManager: when that manager reports the user as logged out but checkLogin
 * still finds them logged in, LogoutHintActivity is started. The class is a lazily created
 * singleton.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;
import com.xiang.yun.component.activities.LogoutHintActivity;

import org.json.JSONObject;

public class UserSessionManager {
    private static volatile UserSessionManager instance = null;
    private static final String TAG_KEY = XPathConstants.decrypt("");
    /**
     * Built from the application context, so the singleton holds no activity.
     */
    private final UserStatusApi remoteClient;

    public interface LoginCheckCallback {
        void onResult(boolean isLoggedIn);
    }

    private UserSessionManager(Context context) {
        this.remoteClient = new UserStatusApi(context.getApplicationContext());
    }

    /**
     * Only the first call's context is used; contexts passed on later calls are ignored.
     */
    public static UserSessionManager getInstance(Context context) {
        if (instance == null) {
            synchronized (UserSessionManager.class) {
                if (instance == null) {
                    instance = new UserSessionManager(context);
                }
            }
        }
        return instance;
    }

    private void handleCheckResult(LoginCheckCallback callback, JSONObject response) {
        boolean isLoggedIn = response.optBoolean(XPathConstants.decrypt(""), false);
        boolean isGuest = response.optBoolean(XPathConstants.decrypt(""), false);
        // Registration time is kept only for a logged-in answer; a response whose login flag is
        // false saves 0 whatever time it carries.
        long registrationTime = isLoggedIn ? response.optLong(XPathConstants.decrypt(""), 0L) : 0L;
        saveStatus(isLoggedIn, isGuest, registrationTime);
        callback.onResult(isLoggedIn);
    }

    public void checkLogin(LoginCheckCallback callback) {
        PrefsStore store = new PrefsStore(SdkFacade.getApp(), XPathConstants.decrypt(""));
        boolean cachedLogin = store.getBoolean(XPathConstants.decrypt(""), false);
        // A cached true skips the network entirely; a cached false always sends a request.
        if (cachedLogin) {
            callback.onResult(true);
        } else {
            // The callback is reached only through handleCheckResult on the success path; this
            // method passes nothing that would call it on failure.
            this.remoteClient.requestLoginState(res -> handleCheckResult(callback, res), null);
        }
    }

    public void listenForLogout(Activity activity) {
        LoginStateManager.getInstance().addCallback(new LoginStateCallback() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onResult(boolean isLogin) {
                if (isLogin) {
                    return;
                }
                // The mismatch, a logged-out report while checkLogin still says logged in, is what
                // opens the hint screen.
                UserSessionManager.this.checkLogin(logged -> {
                    if (logged) {
                        LogoutHintActivity.start(activity);
                    }
                });
            }
        });
    }

    /**
     * Overwrites all three values on every call, so callers can also use it to set the status
     * directly.
     */
    public void saveStatus(boolean isLoggedIn, boolean isGuest, long registrationTime) {
        PrefsStore store = new PrefsStore(SdkFacade.getApp(), XPathConstants.decrypt(""));
        store.putBoolean(XPathConstants.decrypt(""), isLoggedIn);
        store.putBoolean(XPathConstants.decrypt(""), isGuest);
        store.putLong(XPathConstants.decrypt(""), registrationTime);
    }

    public void fetchStatus(Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) {
        this.remoteClient.requestStatus(onSuccess, onError);
    }

    public boolean isLoggedIn() {
        PrefsStore store = new PrefsStore(SdkFacade.getApp(), XPathConstants.decrypt(""));
        return store.getBoolean(XPathConstants.decrypt(""), false);
    }
}

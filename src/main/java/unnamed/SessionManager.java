package unnamed;

import android.app.Activity;

import com.xiang.yun.component.activities.AppStopOperationActivity;
import com.xiang.yun.component.activities.LogoutHintActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 登录状态管理.
 */
public class SessionManager {
  private static final String logTag = StringDecoder.decrypt("");

  private static SessionManager instance;

  private ConfigModel loginInfo;
  private Activity currentActivity;
  private TaskStateController currentCallback;

  private boolean loggedIn = false;
  private boolean logoutPending = false;
  private boolean forceLogout;
  private boolean syncEnabled;

  private List<StateListener> pendingCallbacks;
  private List<StateListener> retryCallbacks;

  private void notifyCallbacks(boolean enabled) {
    for (StateListener callback : pendingCallbacks) {
      callback.setEnabled(enabled);
    }
    pendingCallbacks.clear();
  }

  private void showLogoutHint() {
    DebugLogger2.logText(logTag, StringDecoder.decrypt(""));
    logoutPending = true;
    LogoutHintActivity.launch(SdkFacade.getApp());
  }

  private void saveLoginState(ConfigModel model) {
    saveSyncState(model.enabled, model.closable,
        model.timeoutMillis != null ? model.timeoutMillis.longValue() : 0);
  }

  private SessionManager() {
    PrefsStore sp =
        new PrefsStore(SdkFacade.getApp(), StringDecoder.decrypt(""));
    loggedIn = sp.getBoolean(StringDecoder.decrypt(""), false);

    PrefsStore saved =
        new PrefsStore(SdkFacade.getApp(), StringDecoder.decrypt(""));
    forceLogout = saved.getBoolean(StringDecoder.decrypt(""), false);
    syncEnabled = saved.getBoolean(StringDecoder.decrypt(""), false);

    pendingCallbacks = Collections.synchronizedList(new ArrayList<>());
    retryCallbacks = Collections.synchronizedList(new ArrayList<>());
  }

  public static SessionManager getInstance() {
    if (instance == null) {
      synchronized (SessionManager.class) {
        if (instance == null) {
          instance = new SessionManager();
        }
      }
    }
    return instance;
  }

  private void showStopOperation() {
    DebugLogger2.logText(logTag, StringDecoder.decrypt(""));
    logoutPending = true;
    AppStopOperationActivity.launch(SdkFacade.getApp());
  }

  private void saveLoggedIn(boolean flag) {
    loggedIn = flag;

    PrefsStore sp = new PrefsStore(SdkFacade.getApp(), StringDecoder.decrypt(""));
    sp.putBoolean(StringDecoder.decrypt(""), flag);
    sp.putString(StringDecoder.decrypt(""), loginInfo.url);
    sp.putString(StringDecoder.decrypt(""), loginInfo.message);
  }

  /**
   * Sets whether a logout is pending.
   *
   * @param flag pending or not.
   */
  public void setLogoutPending(boolean flag) {
    logoutPending = flag;
  }

  public boolean isLoggedIn() {
    return loggedIn || forceLogout;
  }

  /**
   * Request access of certain operation.
   *
   * @param callback state listener for callback.
   */
  public void requestAccess(StateListener callback) {
    DebugLogger2.logText(logTag, StringDecoder.decrypt("") + loggedIn);
    if (loggedIn) {
      showStopOperation();
      callback.setEnabled(true);
    } else if (forceLogout) {
      if (syncEnabled) {
        retryCallbacks.add(callback);
      }
      showLogoutHint();
      callback.setEnabled(true);
    } else if (UserSessionManager2.getInstance().isStoredLoggedIn()) {
      DebugLogger2.logText(logTag, StringDecoder.decrypt(""));
      callback.setEnabled(false);
    } else if (DeviceInfoHelper.isNetworkConnected(SdkFacade.getApp().getApplicationContext()) && loginInfo == null
        && !AccountManager2.getInstance().isActive()) {
      // answered once the login response arrives
      pendingCallbacks.add(callback);
      DebugLogger2.logText(logTag, StringDecoder.decrypt(""));
    } else {
      DebugLogger2.logText(logTag, StringDecoder.decrypt(""));
      callback.setEnabled(false);
    }
  }

  /**
   * Saves the sync state and passes it on to {@link UserSessionManager}.
   */
  public void saveSyncState(boolean forcedStop, boolean silentStop, long timeoutMillis) {
    forceLogout = forcedStop;
    syncEnabled = silentStop;
    UserSessionManager.getInstance(SdkFacade.getApp()).saveStatus(forcedStop, silentStop, timeoutMillis);
  }

  /**
   * Callback function for login request.
   *
   * @param model the response.
   */
  public void handleLoginResponse(ConfigModel model) {
    DebugLogger2.logText(logTag, StringDecoder.decrypt(""));
    if (model == null || model.code != 200) {
      notifyCallbacks(false);
      DebugLogger2.logText(logTag,
          StringDecoder.decrypt("") + (model == null ? null : model.code));
      return;
    }

    loginInfo = model;
    saveLoggedIn(model.flagged);
    saveLoginState(model);

    if (pendingCallbacks != null && pendingCallbacks.size() > 0) {
      if (model.flagged) {
        showStopOperation();
      } else if (model.enabled) {
        if (syncEnabled) {
          for (StateListener callback : pendingCallbacks) {
            retryCallbacks.add(callback);
          }
        }
        showLogoutHint();
      }

      notifyCallbacks(model.flagged || model.enabled);
    }
  }

  /**
   * On success, passes the attached activity on or else notifies the waiting callbacks; then clears them.
   *
   * @param success whether to go on.
   */
  public void finishPending(boolean success) {
    if (success) {
      if (currentActivity != null) {
        AccountManager2.getInstance().checkAndRequireAgreement(currentActivity, currentCallback);
      } else {
        for (StateListener callback : retryCallbacks) {
          callback.notifyChanged();
        }
      }
    }
    retryCallbacks.clear();
    currentActivity = null;
    currentCallback = null;
  }

  public boolean isLogoutPending() {
    return logoutPending;
  }

  public void attachActivity(Activity activity, TaskStateController callback) {
    if (loggedIn) {
      return;
    }

    if (!forceLogout) {
      return;
    }

    currentActivity = activity;
    currentCallback = callback;
  }
}

package unnamed;

/** Hears the user's login state from {@link LoginStateManager} (UserSessionManager.listenForLogout). */
public interface LoginStateCallback {

    void onComplete();

    void onResult(boolean isLogin);
}

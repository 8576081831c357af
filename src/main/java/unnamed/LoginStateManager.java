package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the callbacks that want to hear the user's login state (UserSessionManager.listenForLogout). */
public final class LoginStateManager {

    private static volatile LoginStateManager instance;

    private final List<LoginStateCallback> callbacks = new CopyOnWriteArrayList<>();

    private LoginStateManager() {
    }

    public static LoginStateManager getInstance() {
        if (instance == null) {
            synchronized (LoginStateManager.class) {
                if (instance == null) {
                    instance = new LoginStateManager();
                }
            }
        }
        return instance;
    }

    public void addCallback(LoginStateCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }
}

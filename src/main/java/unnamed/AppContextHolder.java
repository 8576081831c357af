package unnamed;

import android.app.Application;
import android.content.Context;

public class AppContextHolder {
    private static Application application;

    /**
     * 初始化
     */
    public static void init(Application app) {
        application = app;
        ((AppRootRef.Initializer) null).initRoot(app);
    }

    /**
     * 获取应用级上下文
     */
    public static Context getContext() {
        if (application == null) {
            throw new IllegalStateException(AppStringDecoder.decrypt(""));
        }
        return application.getApplicationContext();
    }
}

package unnamed;

import java.io.File;

/**
 * The folders of the SDK's own files (its log and its downloads), under the process's temporary
 * folder (on Android, the app's cache folder).
 */
public final class AppRoot {
    private static final String ROOT = System.getProperty("java.io.tmpdir") + File.separator + "app_root";

    private AppRoot() {
    }

    public static final class Paths {
        public static String logFile = ROOT + File.separator + "log" + File.separator + "sdk.log";

        private Paths() {
        }
    }

    public static final class AppRootRef {
        public static String downloadDir = ROOT + File.separator + "download";

        private AppRootRef() {
        }
    }
}

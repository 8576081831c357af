package unnamed;

import android.content.Context;

import java.io.File;

public class NativeLoader {
    private NativeLoader() {}

        public static void load(Context context, String lib) {
                loadWithCallback(context, lib, null, null);
        }

    public static void load2(Context context, String lib, String version) {
        loadWithCallback(context, lib, version, null);
    }

    public static NativeLoaderBuilder builder() {
        return new NativeLoaderBuilder().withDefaults();
    }

    public static NativeLoaderBuilder newLoader() {
        return new NativeLoaderBuilder().withLoader();
    }

    public static void loadWithCallback(Context context, String lib, String version, LoadCallback callback) {
        new NativeLoaderBuilder().start(context, lib, version, callback);
    }

        public static void loadAsync(Context context, String lib, LoadCallback callback) {
                loadWithCallback(context, lib, null, callback);
        }

    public static NativeLoaderBuilder withLogger(LogListener listener) {
        return new NativeLoaderBuilder().logger(listener);
    }

    public interface LoadCallback {
        void success();

        void onError(Throwable error);
    }

    public interface LogListener {
        void onLog(String message);
    }

    public interface NativeBridge {
        void loadLibrary(String name);

        String[] getLibraryNames();

        String resolveName(String library);

        void setDirectory(String directory);

        String resolvePath(String library);
    }

    public interface Installer {
        void install(Context context, String[] primaryName, String archivePath, File destinationDir, NativeLoaderBuilder loaderBuilder);
    }
}

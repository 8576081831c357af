package unnamed;

import android.content.Context;
import android.util.Log;

import com.getkeepsafe.relinker.MissingLibraryException;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * so库加载器，普通加载失败时重新安装并链接
 */
public class SoLoader {

    private static final String LIB_DIR_NAME = "lib";

    public boolean forceReload;

    public boolean loadDependencies;

    public NativeLoader.LogListener logListener;

    public final Set<String> loadedLibraries = new HashSet<String>();

    public final NativeLoader.NativeBridge libraryLoader;

    public final NativeLoader.Installer libraryInstaller;

    public SoLoader() {
        this(new NativeLibraryLoader(), new DefaultLibraryInstaller());
    }

    public SoLoader(NativeLoader.NativeBridge libraryLoader, NativeLoader.Installer libraryInstaller) {
        if (libraryLoader == null) {
            throw new IllegalArgumentException("Cannot pass null library loader");
        } else if (libraryInstaller == null) {
            throw new IllegalArgumentException("Cannot pass null library installer");
        }
        this.libraryLoader = libraryLoader;
        this.libraryInstaller = libraryInstaller;
    }

    public void loadLibrary(Context context, String name) {
        this.loadLibraryWithListener(context, name, (String) null, (NativeLoader.LoadCallback) null);
    }

    public void loadLibraryVersioned(Context context, String name, String versionHash) {
        this.loadLibraryWithListener(context, name, versionHash, (NativeLoader.LoadCallback) null);
    }

    public void loadLibraryWithCallback(Context context, final String name, final NativeLoader.LoadCallback callback) {
        this.loadLibraryWithListener(context, name, (String) null, callback);
    }

    public void loadLibraryWithListener(Context context, final String name, String versionHash, final NativeLoader.LoadCallback callback) {
        if (context == null) {
            throw new IllegalArgumentException("Given context is null");
        } else if (CharSequenceUtils.isNullOrEmpty(name)) {
            throw new IllegalArgumentException("Given library is either null or empty");
        } else {
            logFormatted("Beginning load of %s...", new Object[]{name});
            if (callback == null) {
                this.loadLibraryInternal(context, name, versionHash);
                return;
            }
            final Context context2 = context;
            final String str = versionHash;
            // 有回调时在子线程中加载
            new Thread(new Runnable() {
                public void run() {
                    try {
                        doLoadLibrary(SoLoader.this, context2, name, str);
                        callback.success();
                    } catch (UnsatisfiedLinkError cause) {
                        callback.onError(cause);
                    } catch (MissingLibraryException cause2) {
                        callback.onError(cause2);
                    }
                }
            }).start();
        }
    }

    public static void doLoadLibrary(SoLoader soLoader, Context context, String library, String versionHash) {
        soLoader.loadLibraryInternal(context, library, versionHash);
    }

    private void loadLibraryInternal(Context context, String library, String versionHash) {
        if (!this.loadedLibraries.contains(library) || this.forceReload) {
            try {
                this.libraryLoader.loadLibrary(library);
                this.loadedLibraries.add(library);
                logFormatted("%s (%s) was loaded normally!", library, versionHash);
                return;
            } catch (UnsatisfiedLinkError e) {
                logFormatted("Loading the library normally failed: %s", Log.getStackTraceString(e));
                logFormatted("%s (%s) was not loaded normally, re-linking...", library, versionHash);
                File libraryFile = this.getLibraryFile(context, library, versionHash);
                if (!libraryFile.exists() || this.forceReload) {
                    if (this.forceReload) {
                        logFormatted("Forcing a re-link of %s (%s)...", library, versionHash);
                    }
                    this.deleteOldLibraryFiles(context, library, versionHash);
                    this.libraryInstaller.install(context, this.libraryLoader.supportedAbis(), this.libraryLoader.mapLibraryName(library), libraryFile, this);
                }
                try {
                    if (this.loadDependencies) {
                        ElfFile2 elf = null;
                        List<String> dependencies;
                        try {
                            elf = new ElfFile2(libraryFile);
                            dependencies = elf.readStrings();
                        } finally {
                            if (elf != null) {
                                elf.close();
                            }
                        }
                        for (String dependency : dependencies) {
                            this.loadLibrary(context, this.libraryLoader.unmapLibraryName(dependency));
                        }
                    }
                } catch (IOException e2) {
                    // 依赖解析失败时忽略
                }
                this.libraryLoader.loadPath(libraryFile.getAbsolutePath());
                this.loadedLibraries.add(library);
                logFormatted("%s (%s) was re-linked!", library, versionHash);
                return;
            }
        }
        logFormatted("%s already loaded previously!", library);
    }

    public SoLoader forceReinstall() {
        this.forceReload = true;
        return this;
    }

    public SoLoader withDependencies() {
        this.loadDependencies = true;
        return this;
    }

    public SoLoader setLogListener(NativeLoader.LogListener listener) {
        this.logListener = listener;
        return this;
    }

    public void notifyLogger(String message) {
        if (this.logListener != null) {
            this.logListener.onLog(message);
        }
    }

    public void logFormatted(String format, Object... args) {
        notifyLogger(String.format(Locale.US, format, args));
    }

    public File getLibraryDirectory(Context context) {
        return context.getDir(LIB_DIR_NAME, 0);
    }

    public File getLibraryFile(Context context, String name, String versionHash) {
        String mappedLibraryName = this.libraryLoader.mapLibraryName(name);
        return CharSequenceUtils.isNullOrEmpty(versionHash) ? new File(getLibraryDirectory(context), mappedLibraryName) : new File(getLibraryDirectory(context), mappedLibraryName + "." + versionHash);
    }

    public void deleteOldLibraryFiles(Context context, String library, String versionHash) {
        File libraryDir = getLibraryDirectory(context);
        File keeper = getLibraryFile(context, library, versionHash);
        final String abi = libraryLoader.mapLibraryName(library);
        File[] files = libraryDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File file, String fileName) {
                return fileName.startsWith(abi);
            }
        });
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (forceReload || !file.getAbsolutePath().equals(keeper.getAbsolutePath())) {
                file.delete();
            }
        }
    }
}

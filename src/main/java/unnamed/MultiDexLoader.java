package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import dalvik.system.DexFile;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * MultiDexLoader：负责加载 APK 内部所有 DEX 文件中的类名
 *
 * 主要能力：
 * 1. 读取主 APK 与多 DEX APK 的 DEX 路径列表；
 * 2. 并发遍历每个 DEX 文件的条目（类名）；
 * 3. 按照给定前缀过滤类名，收集到 Set 集合；
 * 4. 兼容 ART 与 Dalvik，同步等待全部异步任务完成。
 */
public class MultiDexLoader {

    private static final int FIRST_DEX_INDEX = 1;
    private static final int SECOND_DEX_INDEX = 2;

    private static final String DEX_NAME_SEPARATOR = StringDecoder.decrypt("");

    private static final String DEX_FILE_EXTENSION = StringDecoder.decrypt("");

    private static final String PREFS_NAME = StringDecoder.decrypt("");

    private static final String PREFS_KEY_DEX_COUNT = StringDecoder.decrypt("");

    private static final String SECONDARY_DIR_NAME = StringDecoder.decrypt("") + File.separator
            + StringDecoder.decrypt("");

    private static SharedPreferences getPreferences(Context context) {
        final int keepStatements;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            keepStatements = Context.MODE_PRIVATE;
        } else {
            keepStatements = Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS;
        }
        return context.getSharedPreferences(PREFS_NAME, keepStatements);
    }

    private static boolean isArtVm() {
        boolean isArt = false;

        String vmVersion=null;
        try {
            if (isHighApiSystem()) {
                vmVersion = StringDecoder.decrypt("");
                if (Integer.valueOf(System.getProperty(StringDecoder.decrypt(""))).intValue() >= 21) {
                    isArt = true;
                }
            } else {
                vmVersion = StringDecoder.decrypt("");
                String syscVMVer = System.getProperty(StringDecoder.decrypt(""));
                if (syscVMVer != null) {
                    Pattern pat = Pattern.compile(StringDecoder.decrypt(""));
                    Matcher mat = pat.matcher(syscVMVer);
                    if (mat.matches()) {
                        try {
                            final int majorVer = Integer.parseInt(mat.group(1));
                            final int minorVer = Integer.parseInt(mat.group(2));

                            if (majorVer > 2 || majorVer == 2 && minorVer >= 1) {
                                isArt = true;
                            }
                        } catch (NumberFormatException e) {
                            // fall-through
                        }
                    }
                }
            }
        } catch (Exception e) {
            // just fall-through
        }

        StringDecoder.decrypt("");
        new StringBuilder().append(StringDecoder.decrypt("")).append(vmVersion).append(StringDecoder.decrypt(isArt ? "" : "")).toString();

        return isArt;
    }

    public static Set<String> getDexClassNames(final Context context, final String prefix) throws PackageManager.NameNotFoundException, IOException, InterruptedException {
        final Set<String> classnames = Collections.synchronizedSet(new HashSet<String>());

        final List<String> dexPaths = getDexPaths(context);

        final CountDownLatch latch = new CountDownLatch(dexPaths.size());

        for (final String path : dexPaths) {
            ThreadUtils2.executeOnPool(new Runnable() {

                @Override
                public void run() {
                    DexFile dexFile = null;
                    try {
                        if (path.endsWith(StringDecoder.decrypt(""))) {
                            dexFile = DexFile.loadDex(path, path + StringDecoder.decrypt(""), 0);
                        } else {
                            dexFile = new DexFile(path);
                        }
                        Enumeration<String> dexEntries = dexFile.entries();
                        while (dexEntries.hasMoreElements()) {
                            String className = dexEntries.nextElement();
                            if (className.startsWith(prefix)) {
                                classnames.add(className);
                            }
                        }
                    } catch (Throwable th) {
                        StringDecoder.decrypt("");
                        StringDecoder.decrypt("");
                    } finally {
                        if (dexFile != null) {
                            try {
                                dexFile.close();
                            } catch (Throwable th) {
                            }
                        }
                        latch.countDown();
                    }
                }
            });
        }

        latch.await();
        StringDecoder.decrypt("");
        String str = StringDecoder.decrypt("") + classnames.size() + StringDecoder.decrypt("") + prefix + StringDecoder.decrypt("");
        return classnames;
    }

    private static boolean isHighApiSystem() {
        boolean miui = false;
        try {
            String versionName = System.getProperty(StringDecoder.decrypt(""));
            String miuiVersionName = System.getProperty(StringDecoder.decrypt(""));
            if (miuiVersionName != null && miuiVersionName.toLowerCase().contains(StringDecoder.decrypt(""))) {
                miui = true;
            }

            if (miui) {
                return true;
            }

            if (versionName != null) {
                versionName = versionName.trim();
                if (versionName.length() > 0) {
                    return true;
                }
            }

        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public static List<String> getDexPaths(Context context) throws PackageManager.NameNotFoundException, IOException {
        ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);

        File sourceApk = new File(applicationInfo.sourceDir);
        List<String> sourcePaths = new ArrayList<String>();
        sourcePaths.add(applicationInfo.sourceDir); //add the default apk path

        final String sourceApkName = sourceApk.getName() + DEX_NAME_SEPARATOR;
        if (!isArtVm()) {  // we check dex name counts only in Dalvik vm
            SharedPreferences multidexPrefs = getPreferences(context);
            int totalDexNumber = multidexPrefs.getInt(PREFS_KEY_DEX_COUNT, FIRST_DEX_INDEX);
            File dexDir = new File(applicationInfo.dataDir, SECONDARY_DIR_NAME);

            for (int secondaryNumber = SECOND_DEX_INDEX; secondaryNumber <= totalDexNumber; secondaryNumber++) {
                String fileName = sourceApkName + secondaryNumber + DEX_FILE_EXTENSION;
                File extractedFile = new File(dexDir, fileName);
                if (extractedFile.isFile()) {
                    sourcePaths.add(extractedFile.getAbsolutePath());
                } else {
                    throw new IOException(StringDecoder.decrypt("") + extractedFile.getPath() + StringDecoder.decrypt(""));
                }
            }
        }

        return sourcePaths;
    }

    private static List<String> getSplitApkPaths(ApplicationInfo info) {
        List<String> paths = new ArrayList<String>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String[] splitSourceDirs = info.splitSourceDirs;
            if (splitSourceDirs != null) {
                paths.addAll(Arrays.asList(splitSourceDirs));
                StringDecoder.decrypt("");
                StringDecoder.decrypt("");
                return paths;
            }
        }
        try {
            Class<?> cls = Class.forName(StringDecoder.decrypt(""));
            Method getPathsMethod = cls.getMethod(StringDecoder.decrypt(""), String.class);
            String codePath = (String) getPathsMethod.invoke(null, info.packageName);
            File codeFile = new File(codePath);
            if (codeFile.exists() && codeFile.isDirectory()) {
                File[] apks = codeFile.listFiles();
                for (File apk : apks) {
                    if (apk != null && apk.exists() && apk.isFile() && apk.getName().endsWith(StringDecoder.decrypt(""))) {
                        paths.add(apk.getAbsolutePath());
                    }
                }
                StringDecoder.decrypt("");
                StringDecoder.decrypt("");
            }
        } catch (Exception e) {
            StringDecoder.decrypt("");
            String str = StringDecoder.decrypt("") + e.getMessage();
        }
        return paths;
    }
}

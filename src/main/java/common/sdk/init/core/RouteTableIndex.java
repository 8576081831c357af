package common.sdk.init.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Lets ARouter find the route tables (com.alibaba.android.arouter.routes.ARouter$$Root$$*,
 * $$Providers$$*, $$Interceptors$$*) where it cannot scan a dex file, as on the JVM under
 * Robolectric.
 * <p>
 * ARouter.init reads the table class names either from a scan of the app's dex files or, when the
 * app version has not changed since the last scan, from its own cache (preferences
 * "SP_AROUTER_CACHE": "ROUTER_MAP" with "LAST_VERSION_NAME"/"LAST_VERSION_CODE"). Called before
 * ARouter.init, prepare lists the tables found on the class path and writes them into that cache
 * for the current version, so init loads them through its own code. Where nothing is found on the
 * class path (an installed app, whose classes are in dex files), it does nothing and ARouter scans
 * as usual.
 */
public final class RouteTableIndex {
    private static final String TAG = "RouteTableIndex";
    private static final String ROUTES_PACKAGE = "com.alibaba.android.arouter.routes";
    private static final Pattern TABLE =
            Pattern.compile("(ARouter\\$\\$(?:Root|Providers|Interceptors)\\$\\$[^$/]+)\\.class");

    private RouteTableIndex() {
    }

    public static void prepare(Context context) {
        Set<String> tables = findTables(RouteTableIndex.class.getClassLoader());
        if (tables.isEmpty()) {
            return;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                    .putStringSet("ROUTER_MAP", tables)
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .commit();
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "no package info", e);
        }
    }

    /** The route table classes in the routes package, from class folders and jars. */
    static Set<String> findTables(ClassLoader loader) {
        Set<String> tables = new HashSet<>();
        String dir = ROUTES_PACKAGE.replace('.', '/');
        try {
            Enumeration<URL> urls = loader.getResources(dir);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    String[] names = new File(URLDecoder.decode(url.getPath(), "UTF-8")).list();
                    if (names != null) {
                        for (String name : names) {
                            add(tables, name);
                        }
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        String name = entries.nextElement().getName();
                        if (name.startsWith(dir + "/")) {
                            add(tables, name.substring(dir.length() + 1));
                        }
                    }
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "cannot list " + dir, e);
        }
        return tables;
    }

    private static void add(Set<String> tables, String fileName) {
        Matcher matcher = TABLE.matcher(fileName);
        if (matcher.matches()) {
            tables.add(ROUTES_PACKAGE + "." + matcher.group(1));
        }
    }
}

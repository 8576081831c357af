package unnamed;

import android.net.Uri;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The video cache: a video url is kept in the app's cache folder as a file named by the md5 of the
 * url. putCached fetches it in the background; the players then read the local file.
 */
public final class CacheUtil {

    private CacheUtil() {
    }

    private static File fileOf(String url) {
        File dir = new File(Utils.getApp().getCacheDir(), "video-cache");
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, EncryptUtils.encryptMD5ToString(url));
    }

    /** The cached file's uri if the video is cached, else null. */
    public static String getCachedIfValid(String url) {
        if (url == null) return null;
        File file = fileOf(url);
        return file.exists() && file.length() > 0 ? Uri.fromFile(file).toString() : null;
    }

    /** What a player should open: the cached file if there is one, else the url itself. */
    public static String getCachedText(String url) {
        String cached = getCachedIfValid(url);
        return cached != null ? cached : url;
    }

    public static void putCached(String url) {
        if (url == null || getCachedIfValid(url) != null) return;
        final File file = fileOf(url);
        ThreadUtils2.runOnBackground(() -> {
            File tmp = new File(file.getPath() + ".tmp");
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
                }
                tmp.renameTo(file);
            } catch (Exception e) {
                tmp.delete();
            }
        });
    }

    public static void removeCached(String url) {
        if (url != null) fileOf(url).delete();
    }
}

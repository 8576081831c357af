/*
 * Disk cache that adds an age limit to FileDiskCache. Each write stamps the entry's file with the
 * current time, both as the file's modification time and in an in-memory map, and each get deletes
 * the file once its stamp is older than the limit. The map is synchronized so concurrent reads and
 * writes do not corrupt it; after a restart, stamps are recovered from lastModified the first time
 * each entry is read.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 包含时间戳的磁盘缓存，读取时删除超过最大时长的文件
 **/
public class TimestampedDiskCache extends FileDiskCache {

    /**
     * Converted from seconds in the constructor; for example 3600 s becomes 3,600,000 ms.
     */
    private final long maxAgeMillis;

    /**
     * Keyed by File, whose equality compares paths, so getFile must produce the same path for a
     * given URI every time.
     */
    private final Map<File, Long> timestamps = Collections.synchronizedMap(new HashMap<File, Long>());

    public TimestampedDiskCache(File cacheDir, File reserveDir, KeyGenerator keyGenerator, long maxAgeSeconds) {
        super(cacheDir, reserveDir, keyGenerator);
        this.maxAgeMillis = 1000L * maxAgeSeconds;
    }

    public TimestampedDiskCache(File dir, long maxAgeSeconds) {
        // No reserve directory, and the default key generator from CacheDefaults.
        this(dir, null, CacheDefaults.createKeyGenerator(), maxAgeSeconds);
    }

    public TimestampedDiskCache(File dir, File reserve, long maxAgeSeconds) {
        this(dir, reserve, CacheDefaults.createKeyGenerator(), maxAgeSeconds);
    }

    private void touchEntry(String url) {
        File file = getFile(url);
        long now = System.currentTimeMillis();
        file.setLastModified(now);
        // The map keeps this stamp even if setLastModified does not take effect, and get prefers
        // the map value over the file time.
        timestamps.put(file, now);
    }

    @Override
    public boolean putStream(String imageUri, InputStream imageStream, StreamUtil.CopyListener listener) throws IOException {
        boolean saved = super.putStream(imageUri, imageStream, listener);
        // The stamp is applied after the write, whatever flag it returned.
        touchEntry(imageUri);
        return saved;
    }

    @Override
    public boolean save(String imageUri, Bitmap bitmap) throws IOException {
        boolean saved = super.save(imageUri, bitmap);
        touchEntry(imageUri);
        return saved;
    }

    @Override
    public File get(String imageUri) {
        File file = super.get(imageUri);
        if (file != null && file.exists()) {
            boolean cached;
            // A map hit wins over the file time; a miss, such as after a restart, falls back to
            // lastModified.
            Long cachedTimestamp = timestamps.get(file);
            if (cachedTimestamp != null) {
                cached = true;
            } else {
                cached = false;
                cachedTimestamp = file.lastModified();
            }
            // Example: limit 60 s, stamp at t = 0; a get at t = 61,000 ms deletes the file, while
            // one at exactly 60,000 ms keeps it. The File is returned even after deletion, so
            // callers must check exists().
            if (System.currentTimeMillis() - cachedTimestamp > maxAgeMillis) {
                file.delete();
                timestamps.remove(file);
            } else if (!cached) {
                // Caching the disk time means later lookups skip reading lastModified.
                timestamps.put(file, cachedTimestamp);
            }
        }
        return file;
    }

    @Override
    public boolean remove(String imageUri) {
        // The map entry is dropped first, then the parent removes the file.
        timestamps.remove(getFile(imageUri));
        return super.remove(imageUri);
    }

    @Override
    public void clear() {
        super.clear();
        timestamps.clear();
    }
}

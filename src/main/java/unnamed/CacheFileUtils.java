package unnamed;

import java.io.File;

public final class CacheFileUtils {

    private CacheFileUtils() {
    }

    /**
     * Returns the file resolved for the given key if it exists, otherwise null.
     */
    public static File findCachedFile(String cacheFolder, FileResolver fileResolver) {
        File cachedFile = fileResolver.get(cacheFolder);
        return (cachedFile == null || !cachedFile.exists()) ? null : cachedFile;
    }

    public static boolean deleteCachedFile(String cacheFolder, FileResolver fileResolver) {
        File cachedFile = fileResolver.get(cacheFolder);
        return cachedFile != null && cachedFile.exists() && cachedFile.delete();
    }

}

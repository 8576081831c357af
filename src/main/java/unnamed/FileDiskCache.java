package unnamed;

import java.io.File;

public class FileDiskCache extends BaseDiskCache{
    public FileDiskCache(File cacheDir) {
        super(cacheDir);
    }

    public FileDiskCache(File cacheDir, File reserveCacheDir) {
        super(cacheDir, reserveCacheDir);
    }

    public FileDiskCache(File cacheDir, File reserveCacheDir, StringGenerator fileNameGenerator) {
        super(cacheDir, reserveCacheDir, fileNameGenerator);
    }
}

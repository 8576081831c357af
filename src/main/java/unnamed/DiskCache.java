package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public interface DiskCache {
    void clear();

    @Nullable
    File get(CharsetHolder charsetHolder);

    void put(CharsetHolder charsetHolder, Writer writer);

    void delete(CharsetHolder charsetHolder);

    interface Writer {
        boolean write(@NonNull File file);
    }

    public interface Factory {
        @Nullable
        DiskCache build();

        String DEFAULT_DISK_CACHE_DIR = "image_manager_disk_cache";
        int DEFAULT_DISK_CACHE_SIZE = 262144000;
    }
}

package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public interface DiskCache {
    void clear();

    @Nullable
    File o00o0000(CharsetHolder charsetHolder);

    void put(CharsetHolder charsetHolder, o00o0000 writer);

    void oo0oo0OO(CharsetHolder charsetHolder);

    interface o00o0000 {
        boolean write(@NonNull File file);
    }

    public interface Factory {
        @Nullable
        DiskCache build();

        String DEFAULT_DISK_CACHE_DIR = "image_manager_disk_cache";
        int DEFAULT_DISK_CACHE_SIZE = 262144000;
    }
}

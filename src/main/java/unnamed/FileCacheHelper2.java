/*
 * Deletes one cached file, built from a directory path and a name, and does nothing when the
 * directory path is empty.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 文件缓存帮助类
 */

public class FileCacheHelper2 {
    public final ArrayList<String> cachedNames;

    public FileCacheHelper2() {
        this.cachedNames = new ArrayList<>();
    }

    public final void deleteCacheFile(String dirPath, String name) {
            if (TextUtils.isEmpty(dirPath)) {
            return;
        }
            // For dirPath "/cache" and name "a", the path becomes "/cache/a.dat", and the file is
            // removed only if it exists.
            File file = new File(PrefixBuilder.newStringBuilder(dirPath).append(File.separator).append(name).append(".dat").toString());
        if (file.exists()) {
            file.delete();
        }
    }

}

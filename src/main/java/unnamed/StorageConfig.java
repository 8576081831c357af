package unnamed;

import android.os.Environment;

import java.io.File;

public interface StorageConfig {
    interface StoragePaths {
        String EXTERNAL_ROOT = Environment.getExternalStorageDirectory().getPath();
        String APP_DIR = EXTERNAL_ROOT + File.separator + StringDecoder.decrypt("");
    }
}

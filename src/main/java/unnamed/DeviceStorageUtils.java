/*
 * Static helpers that report free and total space on the data partition through StatFs, and
 * available and total memory through ActivityManager.MemoryInfo, all in bytes.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

public class DeviceStorageUtils {
    public static long getAvailableDataBytes() {
        // 检测data分区的剩余空间
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFs.getBlockSizeLong();
        long availableBlocks = statFs.getAvailableBlocksLong();
        // Bytes are the block count times the block size; for example, 1000 available blocks of
        // 4096 bytes give 4,096,000.
        return availableBlocks * blockSize;
    }

    public static long getTotalDataBytes() {
        // 检测data分区的总空间
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFs.getBlockSizeLong();
        // Despite the variable name, this holds the count of all blocks, not only the available
        // ones.
        long availableBlocks = statFs.getBlockCountLong();
        return availableBlocks * blockSize;
    }

    public static long getAvailableMemory(Context context) {
        // The service name is decoded at run time, and the result is cast to ActivityManager.
        ActivityManager manager = (ActivityManager) context.getApplicationContext().getSystemService(StringDecoder.decode(""));
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(memoryInfo);
        return memoryInfo.availMem;
    }
    public static long getTotalMemory(Context context) {
        ActivityManager manager = (ActivityManager) context.getApplicationContext().getSystemService(StringDecoder.decode(""));
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(memoryInfo);
        return memoryInfo.totalMem;
    }
}

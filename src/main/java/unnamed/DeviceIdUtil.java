/*
 * Creates identifiers by hashing device and random inputs, and draws random nine-digit numbers.
 */
package unnamed;

import android.os.SystemClock;

import com.xiang.yun.common.base.services.IModuleSceneAdService;

import java.util.Random;
import java.util.UUID;

public final class DeviceIdUtil {

    /**
     * 由Android Id、UUID和当前时间拼接后哈希生成设备Id
     *
     * @return 设备Id
     */
    public static String createUniqueId() {
        String androidId = "";
        try {
            // Any failure to get the application or the Android ID is swallowed, leaving the ID
            // empty so hashing still proceeds.
            androidId = DeviceInfoHelper.getAndroidId(ServiceLoader.load(IModuleSceneAdService.class).getApplication());
        } catch (Exception var) {
        }

        // Because a fresh random UUID is included, every call yields a different ID; a caller
        // needing a stable value must store it.
        return SourceTypeNames.hash(androidId + UUID.randomUUID().toString() + System.currentTimeMillis()
                + SystemClock.elapsedRealtimeNanos());
    }

    /**
     * 生成一个九位随机数
     *
     * @return Id
     */
    public static int randomNumber() {
        Random rnd = new Random(System.nanoTime());
        // nextInt gives 0 to 899999998, so the result spans 100000000 to 999999998 and always has
        // nine digits.
        return rnd.nextInt(899999999) + 100000000;
    }
}

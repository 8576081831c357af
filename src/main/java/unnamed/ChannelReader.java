/*
 * Reads channel data stored in the app's own installed APK file. It finds the APK path from
 * ApplicationInfo and hands that file to ChannelFileReader, which returns either a ChannelInfo
 * object or a key-value map. Every public method rereads the file and returns null when no path
 * can be found.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

/**
 * 读取渠道号
 *
 */
public final class ChannelReader {
    private ChannelReader() {
    }

    @Nullable
    private static String getApkSourcePath(@NonNull Context context) {
        String sourcePath = null;
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo == null) {
                return null;
            }
                sourcePath = applicationInfo.sourceDir;
        } catch (Throwable ignored) {

        }
        return sourcePath;
    }

    @Nullable
    public static String getChannelOrDefault(@NonNull Context context, @NonNull String defaultChannel) {
        ChannelInfo channelInfo = readChannelInfo(context);
        if (channelInfo == null) {
            return defaultChannel;
        } else {
            return channelInfo.getUrl();
        }
    }

    /**
     * 根据 key 读取渠道 信息
     */
    @Nullable
    public static String getChannelValue(@NonNull Context context, @NonNull String key) {
        Map<String, String> ret = readChannelMap(context);
        return ret == null ? null : ret.get(key);
    }


    @Nullable
    public static ChannelInfo readChannelInfo(@NonNull Context context) {
        String sourceDir = getApkSourcePath(context);
        if (TextUtils.isEmpty(sourceDir)) {
            return null;
        } else {
            return ChannelFileReader.readInfo(new File(sourceDir));
        }
    }

    @Nullable
    public static String getChannel(@NonNull Context context) {
        // With a null default, this returns null whenever no ChannelInfo can be read.
        return getChannelOrDefault(context, null);
    }


    @Nullable
    public static Map<String, String> readChannelMap(@NonNull Context context) {
        String sourceDir = getApkSourcePath(context);
        if (TextUtils.isEmpty(sourceDir)) {
            return null;
        } else {
            return ChannelFileReader.readMap(new File(sourceDir));
        }
    }
}

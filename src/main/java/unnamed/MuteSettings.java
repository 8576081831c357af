package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

public class MuteSettings {
    public static final String STORE_ID = StringDecoder.decrypt("");
    public static final String KEY_PREVIOUS_VERSION = StringDecoder.decrypt("");
    public static final String KEY_NOTIFY_ENABLED = StringDecoder.decrypt("");
    public static final String KEY_POLL_ENABLED = StringDecoder.decrypt("");
    public static final String KEY_POLL_INTERVAL = StringDecoder.decrypt("");
    public static final String KEY_LAST_SYNC_TIME = StringDecoder.decrypt("");
    public static final String KEY_LAST_SYNC_RESULT = StringDecoder.decrypt("");
    public static final String KEY_SOURCE_RESULT = StringDecoder.decrypt("");
    public static final String KEY_ENABLED = StringDecoder.decrypt("");
    public static final String KEY_SYNC_ENABLED = StringDecoder.decrypt("");
    public static final String KEY_SHOW_TIP = StringDecoder.decrypt("");
    public static final String KEY_ACCOUNT_NAME = StringDecoder.decrypt("");
    public static final String KEY_AUTO_UPDATE = StringDecoder.decrypt("");
    public static final String KEY_FIRST_RUN = StringDecoder.decrypt("");
    public static final String KEY_CHECK_ENABLED = StringDecoder.decrypt("");
    public static final String KEY_CACHE_ENABLED = StringDecoder.decrypt("");
    public static final String KEY_REMINDER_ENABLED = StringDecoder.decrypt("");
    public static final String KEY_DEBUG_ENABLED = StringDecoder.decrypt("");

    public static boolean isReminderEnabled(Context context) {
        return getBooleanOr(KEY_ENABLED, true, context);
    }

    public static boolean isCacheEnabled(Context context) {
        return getBooleanOr(KEY_CACHE_ENABLED, true, context);
    }

    public static void setAccountType(int type, Context context) {
        putInt2(KEY_LAST_SYNC_TIME, type, context);
    }

    public static void setNotifyEnabled(boolean enabled, Context context) {
        putBoolean2(KEY_NOTIFY_ENABLED, enabled, context);
    }

    public static void setAccountName(String accountName, Context context) {
        if (!TextUtils.equals(accountName, getAccountName(context))) {
            putString2(KEY_ACCOUNT_NAME, accountName, context);
            setLastSyncTime(System.currentTimeMillis(), context);
        }
    }

    public static void putInt2(String key, int value, Context context) {
        getPrefs(context).edit().putInt(key, value).commit();
    }

    public static long getLongOr(String key, long defaultValue, Context context) {
        return getPrefs(context).getLong(key, defaultValue);
    }

    public static void setReminderEnabled(boolean enabled, Context context) {
        putBoolean2(KEY_REMINDER_ENABLED, enabled, context);
    }

    public static void setLastSyncTime(long lastSyncTime, Context context) {
        putLong2(KEY_CHECK_ENABLED, lastSyncTime, context);
    }

    public static long getSourceResult(Context context) {
        return getLongValue(KEY_CHECK_ENABLED, context);
    }

    public static long getPollInterval(Context context) {
        return getLongOr(KEY_POLL_INTERVAL, 3600_000, context);
    }

    public static boolean isDebugEnabled(Context context) {
        return getBooleanOr(KEY_DEBUG_ENABLED, true, context);
    }

    public static String getAccountName(Context context) {
        return getStringValue(KEY_ACCOUNT_NAME, context);
    }

    public static boolean getBooleanOr(String key, boolean defaultValue, Context context) {
        return getPrefs(context).getBoolean(key, defaultValue);
    }

    public static void setCacheEnabled(boolean enabled, Context context) {
        putBoolean2(KEY_CACHE_ENABLED, enabled, context);
    }

    public static long getLastSyncResult(Context context) {
        return getLongValue(KEY_SYNC_ENABLED, context);
    }

    public static void setShowTip(boolean show, Context context) {
        putBoolean2(KEY_SHOW_TIP, show, context);
    }

    public static long getLongValue(String key, Context context) {
        return getPrefs(context).getLong(key, 0);
    }

    public static void setSourceLastTime(long lastSyncResult, Context context) {
        putLong2(KEY_SYNC_ENABLED, lastSyncResult, context);
    }

    public static int getIntOr(String key, int defaultValue, Context context) {
        return getPrefs(context).getInt(key, defaultValue);
    }

    public static void setFirstRunTime(long firstRunTime, Context context) {
        putLong2(KEY_LAST_SYNC_RESULT, firstRunTime, context);
    }

    public static void setPollIntervalMs(long ms, Context context) {
        putLong2(KEY_POLL_INTERVAL, ms, context);
    }

    public static void setDebugEnabled(boolean enabled, Context context) {
        putBoolean2(KEY_DEBUG_ENABLED, enabled, context);
    }

    public static void setEnabled(boolean enabled, Context context) {
        putBoolean2(KEY_ENABLED, enabled, context);
    }

    public static boolean isAutoUpdate(Context context) {
        return getBooleanOr(KEY_AUTO_UPDATE, true, context);
    }

    public static void clearAll(Context context) {
        getPrefs(context).edit().clear().commit();
    }

    public static boolean isCheckEnabled(Context context) {
        return getBooleanOr(KEY_REMINDER_ENABLED, true, context);
    }

    public static boolean isFirstRun(Context context) {
        return getBooleanOr(KEY_NOTIFY_ENABLED, true, context);
    }

    public static void setFirstRunFlag(boolean enabled, Context context) {
        putBoolean2(KEY_FIRST_RUN, enabled, context);
    }

    public static String getLastSyncResultText(Context context) {
        return getStringValue(KEY_SOURCE_RESULT, context);
    }

    public static int getLastSyncTimeInt(Context context) {
        return getIntValue(KEY_LAST_SYNC_TIME, context);
    }

    public static void removeKey(String key, Context context) {
        getPrefs(context).edit().remove(key).commit();
    }

    public static void setAutoUpdate(boolean autoUpdate, Context context) {
        putBoolean2(KEY_AUTO_UPDATE, autoUpdate, context);
    }

    public static void setLastSyncResult(String lastSyncResult, Context context) {
        if (!TextUtils.equals(lastSyncResult, getLastSyncResultText(context))) {
            putString2(KEY_SOURCE_RESULT, lastSyncResult, context);
            setSourceLastTime(System.currentTimeMillis(), context);
        }
    }

    public static void setPollEnabled(boolean enabled, Context context) {
        putBoolean2(KEY_POLL_ENABLED, enabled, context);
    }

    public static String getAccountNameText(Context context) {
        return getStringValue(KEY_PREVIOUS_VERSION, context);
    }

    public static void putLong2(String key, long value, Context context) {
        getPrefs(context).edit().putLong(key, value).commit();
    }

    public static boolean isEnabledFlag(Context context) {
        return getBooleanDefaultFalse(KEY_SHOW_TIP, context);
    }

    public static long getLastSyncTime(Context context) {
        return getLongValue(KEY_LAST_SYNC_RESULT, context);
    }

    public static boolean isPollEnabled(Context context) {
        return getBooleanOr(KEY_POLL_ENABLED, false, context);
    }

    // On first use, moves any data left in the old SharedPreferences file into MMKV.
    static private SharedPreferences getPrefs(Context context) {
        MMKV mmkv = MMKV.mmkvWithID(STORE_ID, MMKV.MULTI_PROCESS_MODE);
        if (MmkvStorage.getBoolean(StringDecoder.decrypt(""), true)) {
            SharedPreferences spPrefs = context.getSharedPreferences(STORE_ID, Context.MODE_MULTI_PROCESS);
            mmkv.importFromSharedPreferences(spPrefs);
            spPrefs.edit().clear().commit();
            MmkvStorage.putBoolean(StringDecoder.decrypt(""), false);
        }
        return mmkv;
    }

    public static boolean isSyncEnabled(Context context) {
        return getPrefs(context).getBoolean(KEY_FIRST_RUN, true);
    }

    public static boolean getBooleanDefaultFalse(String key, Context context) {
        return getPrefs(context).getBoolean(key, false);
    }

    public static String getStringValue(String key, Context context) {
        return getPrefs(context).getString(key, "");
    }

    public static void putBoolean2(String key, boolean value, Context context) {
        getPrefs(context).edit().putBoolean(key, value).commit();
    }

    public static void putString2(String key, String value, Context context) {
        getPrefs(context).edit().putString(key, value).commit();
    }

    public static int getIntValue(String key, Context context) {
        return getPrefs(context).getInt(key, 0);
    }

    public static void setPreviousVersion(String version, Context context) {
        if (!TextUtils.equals(version, getAccountNameText(context))) {
            putString2(KEY_PREVIOUS_VERSION, version, context);
            setFirstRunTime(System.currentTimeMillis(), context);
        }
    }

    public static final String KEY_WALLPAPER_PATH = "charge_wallpaper_path";

    public static boolean isMuted(Context context) {
        return isFirstRun(context);
    }

    public static void setMuted(boolean muted, Context context) {
        setNotifyEnabled(muted, context);
    }

    public static boolean isMute(Context context) {
        return isMuted(context);
    }

    public static void setMute(boolean muted, Context context) {
        setMuted(muted, context);
    }

    public static boolean isMuteEnabled(Context context) {
        return isMuted(context);
    }

    public static boolean isAudioEnabled(Context context) {
        return !isMuted(context);
    }

    public static void saveVoice(boolean withVoice, Context context) {
        setMuted(!withVoice, context);
    }

    public static void setAnimationEnabled(boolean enabled, Context context) {
        setEnabled(enabled, context);
    }

    public static void setSwitchOn(boolean on, Context context) {
        setEnabled(on, context);
    }

    public static void saveEnabled(boolean enabled, Context context) {
        setEnabled(enabled, context);
    }

    public static boolean isRecordEnabled(Context context) {
        return isReminderEnabled(context);
    }

    public static boolean isThumbnailEnabled(Context context) {
        return isEnabledFlag(context);
    }

    public static void savePath(String path, Context context) {
        putString2(KEY_WALLPAPER_PATH, path, context);
    }

    public static String getWallpaperPath(Context context) {
        return getStringValue(KEY_WALLPAPER_PATH, context);
    }
}

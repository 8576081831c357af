/*
 * Resolves three configuration values: a channel, the value returned by getDeviceId, and a numeric
 * platform ID. Each is taken first from ChannelReader or a debug override. If that gives nothing,
 * the value comes from the name of a matching entry inside the app's own installed package file. A
 * scan opens the file at sourceDir, walks every zip entry and keeps the name that starts with a
 * decoded prefix. The text after the first decoded separator becomes the value. Found values and
 * entry names live in static fields shared by all callers, so later calls reuse them.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 从安装包的 zip 条目名中读取配置值
 */
public class ApkEntryReader {
    private static final String RESERVED_TEXT = StringDecoder.decode("");
    private static final String SPARE_TEXT = StringDecoder.decode("");
    private static final String EXTRA_TEXT = StringDecoder.decode("");

    /**
     * Read once, when the class initializes, and used as the last fallback of getDeviceId.
     */
    private static String defaultCountry = AppConfigHolder.getInstance().getConfig().getDefaultCountry();
    private static int cachedNetworkType = -1;
    /**
     * Null means not yet scanned, and an empty string means scanned with no match; the same holds
     * for channelEntryName and sdkEntryName.
     */
    private static String metaEntryName;
    private static String channelEntryName;
    private static String cachedDeviceId;
    private static String cachedPlatformId;
    private static String sdkEntryName;
    private static String cachedChannel;

    /**
     * Synchronized on the class, but callers test metaEntryName outside the lock. The loop never
     * breaks, so when several entries match, the last one in zip order wins.
     */
    private static synchronized void scanMetaEntry(Context ctx) {
        String apkPath = ctx.getApplicationInfo().sourceDir;
        String prefix = StringDecoder.decode("");
        ZipFile apkFile = null;
        try {
            apkFile = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entries = apkFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry mZipEntry = entries.nextElement();
                String entryName = mZipEntry.getName();
                if (entryName.startsWith(prefix)) {
                    metaEntryName = entryName;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (apkFile != null) {
                try {
                    apkFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Runs even after an IOException, so callers can split metaEntryName without a null
            // check and do not rescan.
            if (metaEntryName == null) {
                metaEntryName = "";
            }
        }
    }


    /**
     * Only a non-empty value is cached, so an empty result is looked up again on the next call.
     */
    public static String getChannel(Context ctx) {
        if (!TextUtils.isEmpty(cachedChannel)) {
            return cachedChannel;
        }
        cachedChannel = ChannelReader.getChannelValue(ctx, StringDecoder.decode(""));
        if (TextUtils.isEmpty(cachedChannel)) {
            if (channelEntryName == null) {
                readChannelEntry(ctx);
            }
            try {
                // split treats the separator as a regular expression, and limit 2 keeps any later
                // separators inside the second part. For a name made of A, separator, B,
                // separator, C, the result is B, separator, C. A name without the separator gives
                // one part and leaves cachedChannel unchanged.
                String[] channelInfo = channelEntryName.split(StringDecoder.decode(""), 2);
                if (channelInfo.length >= 2) {
                    cachedChannel = channelInfo[1];
                }
            } catch (Exception e) {
                e.printStackTrace();
                cachedChannel = StringDecoder.decode("");
            }
        }
        return cachedChannel;
    }

    /**
     * The order of sources is: cache, debug override, ChannelReader.getChannel, the meta entry,
     * then defaultCountry.
     */
    public static String getDeviceId(Context ctx) {
        if (!TextUtils.isEmpty(cachedDeviceId)) {
            return cachedDeviceId;
        }
        // A debug value is returned without being cached, so it is checked again on every call
        // while debugging is enabled.
        if (DebugFlag.isEnabled()) {
            String debugDeviceId = DebugSettings.getDebugDeviceId();
            if (!TextUtils.isEmpty(debugDeviceId)) {
                Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + debugDeviceId);
                return debugDeviceId;
            }
        }

        cachedDeviceId = ChannelReader.getChannel(ctx);
        Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + cachedDeviceId);

        if (TextUtils.isEmpty(cachedDeviceId)) {
            if (metaEntryName == null) {
                scanMetaEntry(ctx);
            }
            // metaEntryName is non-null here because scanMetaEntry always sets it in its finally
            // block.
            String[] infoAry = metaEntryName.split(StringDecoder.decode(""), 2);
            if (infoAry.length >= 2) {
                cachedDeviceId = infoAry[1];
            }
            if (TextUtils.isEmpty(cachedDeviceId)) {
                cachedDeviceId = defaultCountry;
            }
            Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + cachedDeviceId);
        }

        return cachedDeviceId;
    }

    /**
     * Unlike the two private scans, this one is public and returns the matching name, or an empty
     * string. Each direct call rescans the file and overwrites channelEntryName.
     */
    public static String readChannelEntry(Context ctx) {
        String str = ctx.getApplicationInfo().sourceDir;
        String str2 = StringDecoder.decode("");
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(str);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                if (name.startsWith(str2)) {
                    channelEntryName = name;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (channelEntryName == null) {
                channelEntryName = "";
            }
        }
        return channelEntryName;
    }


    /**
     * The ID is cached as a string and parsed on every return. A non-numeric value makes
     * Integer.parseInt throw NumberFormatException.
     */
    public static int getPlatformId(Context ctx) {
        if (!TextUtils.isEmpty(cachedPlatformId)) {
            return Integer.parseInt(cachedPlatformId);
        }
        if (DebugFlag.isEnabled()) {
            String debugPlatformId = DebugSettings.getDebugPlatformId();
            if (!TextUtils.isEmpty(debugPlatformId)) {
                Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + debugPlatformId);
                return Integer.parseInt(debugPlatformId);
            }
        }

        cachedPlatformId = ChannelReader.getChannelValue(ctx, StringDecoder.decode(""));
        Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + cachedPlatformId);

        if (TextUtils.isEmpty(cachedPlatformId)) {
            if (sdkEntryName == null) {
                scanSdkEntry(ctx);
            }
            if (sdkEntryName != null) {
                String[] infoAry = sdkEntryName.split(StringDecoder.decode(""), 2);
                if (infoAry.length >= 2) {
                    cachedPlatformId = infoAry[1];
                }
            }
            // Both an empty ChannelReader value and an unusable entry name fall through to a
            // decoded default.
            if (TextUtils.isEmpty(cachedPlatformId)) {
                cachedPlatformId = StringDecoder.decode("");
            }
            Logger.log(StringDecoder.decode(""), StringDecoder.decode("") + cachedPlatformId);
        }

        return Integer.parseInt(cachedPlatformId);
    }

    /**
     * Same scan as scanMetaEntry, but it fills sdkEntryName for getPlatformId.
     */
    private static synchronized void scanSdkEntry(Context ctx) {
        String str = ctx.getApplicationInfo().sourceDir;
        String str2 = StringDecoder.decode("");
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(str);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                if (name.startsWith(str2)) {
                    sdkEntryName = name;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (sdkEntryName == null) {
                sdkEntryName = "";
            }
        }
    }
}

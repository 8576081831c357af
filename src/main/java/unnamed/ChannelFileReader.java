package unnamed;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads the channel data that walle-style packaging writes into the APK Signing Block of the APK
 * (a JSON object under block id 0x71777777; its "channel" entry is the channel, the rest extra info).
 * Answers null when the APK has no such block.
 */
public final class ChannelFileReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final String CHANNEL_KEY = "channel";

    private ChannelFileReader() {
    }

    public static ChannelInfo readInfo(File apkFile) {
        Map<String, String> map = readMap(apkFile);
        if (map == null) {
            return null;
        }
        String channel = map.remove(CHANNEL_KEY);
        return new ChannelInfo(channel, map);
    }

    public static Map<String, String> readMap(File apkFile) {
        try {
            String raw = ApkSignatureReader.readStringBlock(apkFile, CHANNEL_BLOCK_ID);
            if (raw == null) {
                return null;
            }
            JSONObject json = new JSONObject(raw);
            Map<String, String> result = new HashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                result.put(key, json.getString(key));
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

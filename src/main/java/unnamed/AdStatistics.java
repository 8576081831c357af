package unnamed;

import android.util.ArrayMap;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The ad engine's per-load statistics: a chain's finished load (AdChainNode) goes to the SDK's event
 * tracking as JSON; custom request extras for an ad network code (AdAdapterBase) come from no config
 * here, so there are none.
 */
public final class AdStatistics {
    private static final AdStatistics INSTANCE = new AdStatistics();

    private AdStatistics() {
    }

    public static AdStatistics getInstance() {
        return INSTANCE;
    }

    public void uploadLoadResult(boolean success, String positionId, int adStyle, int positionType,
                                 String sourcePositionId, String platform, String sessionId, long startTime,
                                 boolean fromCache, long endTime) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("success", success);
        record.put("positionId", positionId);
        record.put("adStyle", adStyle);
        record.put("positionType", positionType);
        record.put("sourcePositionId", sourcePositionId);
        record.put("platform", platform);
        record.put("sessionId", sessionId);
        record.put("startTime", startTime);
        record.put("fromCache", fromCache);
        record.put("endTime", endTime);
        SdkFacade.reportWithTag(StringDecoder.decode(""), new JSONObject(record));
    }

    public ArrayMap<String, String> getCustomExtras(String codeId, boolean isVideo) {
        return null;
    }
}

package unnamed;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The ad engine's statistics: records (a request's {@link AdTracker}, a config value that could not be
 * read) go to the SDK's event tracking as JSON.
 */
public final class StatisticsReporter {
    public static final String LOG_TAG = StringDecoder.decode("");

    private StatisticsReporter() {
    }

    public static void report(AdTracker tracker) {
        send(StringDecoder.decode(""), tracker);
    }

    public static void report(ErrorInfo errorInfo) {
        send(StringDecoder.decode(""), errorInfo);
    }

    /** A loader taken out of a pool (AdPoolManager): its record, the pool key it came through and how. */
    public static void report(AdStatInfo2 bean, String via, int factor, String positionId) {
        send(StringDecoder.decode(""), bean);
    }

    /** One more use of a loader's record (a cache loader passed over by a strict poll). */
    public static void increment(AdStatInfo2 bean, int count) {
        send(StringDecoder.decode(""), bean);
    }

    /** An engine fault of a type with its description (AdChainNode reports a loop in a loader chain). */
    public static void reportError(int type, String message) {
        Map<String, Object> record = new HashMap<>();
        record.put(StringDecoder.decode(""), type);
        record.put(StringDecoder.decode(""), message);
        send(StringDecoder.decode(""), record);
    }

    /** An event with its properties (DeviceInfoReporter, PeriodicReporter). */
    public static void report(String event, JSONObject properties) {
        SdkFacade.reportWithTag(event, properties);
    }

    /** The callers' name for {@link #report(String, JSONObject)} (EventReporter3). */
    public static void reportEvent(String event, JSONObject properties) {
        report(event, properties);
    }

    /** A loader's record (AdMonitorManager). */
    public static void report(AdStatInfo2 bean) {
        send(StringDecoder.decode(""), bean);
    }

    /** A loader's record with the state it ended in (CascadeAdAgent, DefaultAdChain). */
    public static void report(AdStatInfo2 bean, int state) {
        sendWith(bean, state, null);
    }

    /** A loader's record with a failure code and reason (AdLoadController). */
    public static void report(AdStatInfo2 bean, int code, String message) {
        sendWith(bean, code, message);
    }

    /** A loader's record with the step it reached (AdLoaderBuilder). */
    public static void reportStatus(AdStatInfo2 bean, int status) {
        sendWith(bean, status, null);
    }

    /** A loader's record with the show state it reached (AdSwitchLoader). */
    public static void reportShowState(AdStatInfo2 bean, int state) {
        sendWith(bean, state, null);
    }

    /** A loader's record with why it could not be made or loaded (AdLoaderBuilder). */
    public static void reportFailure(AdStatInfo2 bean, int code, String message) {
        sendWith(bean, code, message);
    }

    /** A new unique id for a request (the bidding clients). */
    public static String generateId() {
        return UUID.randomUUID().toString();
    }

    public static String generateRequestId() {
        return generateId();
    }

    private static void sendWith(Object record, int code, String message) {
        try {
            JSONObject json = new JSONObject(JSON.toJSONString(record));
            json.put(StringDecoder.decode(""), code);
            if (message != null) {
                json.put(StringDecoder.decode(""), message);
            }
            SdkFacade.reportWithTag(StringDecoder.decode(""), json);
        } catch (Exception e) {
            DebugLogger2.logException(LOG_TAG, e);
        }
    }

    private static void send(String event, Object record) {
        try {
            SdkFacade.reportWithTag(event, new JSONObject(JSON.toJSONString(record)));
        } catch (Exception e) {
            DebugLogger2.logException(LOG_TAG, e);
        }
    }
}

package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.zenbedex.mobrisk.TDRisk;
import cn.zenbedex.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class ChannelReporter {

    public static final int STATUS_NONE = 0;
    public static final int STATUS_OK = 1;
    public static final int STATUS_ERROR = -1;
    private static final List<TokenCallback> pendingCallbacks = new CopyOnWriteArrayList<>();

    public static final String LOG_TAG = StringDecoder.decrypt("");
    private static String cachedToken;
    public static Pair<String, Integer> callbackBlackBox;
    public static Pair<String, Integer> directBlackBox;
    private static final AtomicBoolean completed = new AtomicBoolean(false);
    public static long startTime = SystemClock.elapsedRealtime();
    private static final AtomicBoolean reported = new AtomicBoolean(false);

    public static void updateTimeout(long newTimeout) {
        DebugLogger2.logText(LOG_TAG, StringDecoder.decrypt("") + newTimeout);
        CacheStore.recordTimeout(newTimeout);
    }

    public static String getToken() {
        return cachedToken;
    }

    /**
     * 请求黑盒，当前无值时先尝试7天内的缓存值，仍无值则等待可配置的时长后回调
     */
    public static void requestToken(TokenCallback callback) {
        DebugLogger2.logText(LOG_TAG, StringDecoder.decrypt("") + callback);
        completed.set(false);
        if (callback == null) {
            completed.set(true);
            return;
        } else {
            String token = resolveToken();
            if (TextUtils.isEmpty(token)) {
                // 尝试缓存的值
                long time = CacheStore.getSavedTime();
                if (System.currentTimeMillis() - time < 7 * 1000 * 60 * 60 * 24) {
                    token = CacheStore.getValue();
                    DebugLogger2.logText(LOG_TAG, StringDecoder.decrypt("") + token);
                } else {
                    DebugLogger2.logText(LOG_TAG, StringDecoder.decrypt(""));
                }
            }
            final long timeout = CacheStore.getNumber();
            DebugLogger2.logText(LOG_TAG, StringDecoder.decrypt("") + timeout);
            if (TextUtils.isEmpty(token) && timeout != 0) {
                pendingCallbacks.add(callback);
                ThreadUtils.postBackgroundDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!completed.get() && pendingCallbacks.size() >= 1) {
                            ThreadUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    completed.set(true);
                                    String tk = resolveToken();
                                    cachedToken = tk;
                                    for (TokenCallback cb : pendingCallbacks) {
                                        cb.onToken(tk);
                                    }
                                    DebugLogger2.logText(LOG_TAG, StringDecoder.decrypt("") + tk + StringDecoder.decrypt("") + pendingCallbacks.size());
                                    pendingCallbacks.clear();
                                    EventReporter2.logStatus(!TextUtils.isEmpty(tk), STATUS_ERROR, SystemClock.elapsedRealtime() - startTime);
                                }
                            });
                        }
                    }
                }, timeout);
            } else {
                completed.set(true);
                cachedToken = token;
                callback.onToken(token);
                EventReporter2.logStatus(!TextUtils.isEmpty(token), STATUS_ERROR, SystemClock.elapsedRealtime() - startTime);
                DebugLogger2.logText(LOG_TAG, StringDecoder.decrypt("") + token);
            }
        }
    }

    public static void deliver(String token, int status, long start) {
        notifyCallbacks(token, status, start);
    }

    private static void notifyCallbacks(String token, int status, long start) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(token) && pendingCallbacks.size() > 0 && !completed.get()) {
                    completed.set(true);
                    cachedToken = token;
                    for (TokenCallback cb : pendingCallbacks) {
                        cb.onToken(token);
                    }
                    pendingCallbacks.clear();
                    EventReporter2.logStatus(!TextUtils.isEmpty(token), STATUS_ERROR, SystemClock.elapsedRealtime() - start);
                    DebugLogger2.logText(LOG_TAG, StringDecoder.decrypt("") + token + StringDecoder.decrypt("") + status);
                }
                if (!reported.get()) {
                    reported.set(true);
                    EventReporter2.reportLong(false, SystemClock.elapsedRealtime() - start, status);
                }
            }
        });
    }

    public static boolean isCompleted() {
        return completed.get();
    }

    public static void init(Context context) {
        DebugLogger2.logText(LOG_TAG, StringDecoder.decrypt(""));
        startTime = SystemClock.elapsedRealtime();
        final TDRisk.Builder builder = new TDRisk.Builder()
                .partnerCode(StringDecoder.decrypt(""))
                .appKey(StringDecoder.decrypt(""))
                .country(TDRisk.COUNTRY_CN)
                .disableInstallPackageList()
                .disableSensor();
        ThreadUtils.runOnIoThread(new Runnable() {
            @Override
            public void run() {
                try {
                    TDRisk.initWithOptions(context, builder);
                } catch (Exception e) {
                    if (SdkFacade.isDebug()) {
                        ToastUtils.showLong(StringDecoder.decrypt(""));
                    }
                    DebugLogger2.logText(LOG_TAG, StringDecoder.decrypt(""));
                    e.printStackTrace();
                }
                TDRisk.getBlackBox(new TDRiskCallback() {
                    @Override
                    public void onEvent(String result) {
                        DebugLogger2.logText(StringDecoder.decrypt(""), StringDecoder.decrypt("") + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decrypt("") + result);
                        callbackBlackBox = new Pair<>(result, STATUS_NONE);
                        deliver(result, STATUS_NONE, startTime);
                        if (!TextUtils.isEmpty(result)) {
                            CacheStore.saveValue(result);
                        }
                        new ReportApiClient(context).postReport(result, STATUS_NONE);
                    }
                });
                try {
                    String token = TDRisk.getBlackBox();
                    DebugLogger2.logText(LOG_TAG, StringDecoder.decrypt("") + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decrypt("") + token);
                    directBlackBox = new Pair<>(token, STATUS_OK);
                    notifyCallbacks(token, STATUS_OK, startTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        DebugLogger2.logText(LOG_TAG, StringDecoder.decrypt(""));
    }

    private static String resolveToken() {
        if (callbackBlackBox != null) {
            EventReporter2.logStatus(true, callbackBlackBox.second, SystemClock.elapsedRealtime() - startTime);
            return callbackBlackBox.first;
        } else if (directBlackBox != null) {
            EventReporter2.logStatus(true, directBlackBox.second, SystemClock.elapsedRealtime() - startTime);
            return directBlackBox.first;

        } else {
            return "";

        }
    }

    public interface TokenCallback {
        void onToken(String token);
    }

}

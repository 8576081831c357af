/*
 * Limits how many tracked requests may run inside a sliding time window. logEvent marks a
 * package-and-version key as pending, and reportEvent turns a pending key into a completion
 * timestamp. trackEvent counts unexpired timestamps plus pending keys against the limit. Until
 * configure receives two positive values, every method returns at once and trackEvent returns 0.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * 访问次数限制器
 */
public class RequestRateLimiter implements StatsReporter {
    // 统计窗口（秒）
    private int windowSeconds;
    // 最大请求数
    private int maxRequests;

    // 是否启用
    private boolean enabled;
    // 待处理请求键值集合
    private Set pendingKeys;
    // 时间戳列表
    private LinkedList<Long> timestamps;

    public RequestRateLimiter() {
        this.windowSeconds = 0;
        this.maxRequests = 0;
        this.pendingKeys = new HashSet();
        this.timestamps = new LinkedList<>();
        this.enabled = false;
    }

    /**
     * 移除过期的请求
     */
    private void evictExpired() {
        Long head = timestamps.peekFirst();
        // Timestamps are added in time order from the monotonic elapsedRealtime clock, so the
        // oldest is at the head and the loop stops at the first unexpired one. With a 60 s window,
        // an entry 61,000 ms old is removed, because 61000 >= 60000.
        while (head != null && SystemClock.elapsedRealtime() - (long) head >= windowSeconds * 1000) {
            timestamps.poll();
            head = timestamps.peekFirst();
        }
    }

    /**
     * Repeated logEvent calls for one package and version collapse into one set entry, so they
     * count once.
     */
    private String buildKey(String packageName, String version) {
        return packageName + StringDecoder.decode("") + version;
    }

    /**
     * 报告事件结果
     *
     * @param packageName 请求包名
     * @param version     请求版本
     * @param eventType   事件类型
     * @param extra       扩展数据
     */
    @Override
    public void reportEvent(String packageName, String version, String eventType, int state, String extra) {
        if (!enabled) {
            return;
        }
        if (!StringDecoder.decode("").equals(eventType)) {
            return;
        }

        // Only a key logged earlier yields a timestamp. A report with no matching pending key
        // changes nothing.
        if (pendingKeys.remove(buildKey(packageName, version))) {
            timestamps.offer(SystemClock.elapsedRealtime());
        }
    }

    /**
     * 追踪事件
     *
     * @param packageName        请求包名
     * @param version            请求版本
     * @param eventType          事件类型
     * @param isTypeOne          为 true 时直接放行
     */
    @Override
    public int trackEvent(String packageName, String version, String eventType, boolean isTypeOne, boolean isFingerprintError) {
        if (!enabled) {
            return 0;
        }
        // Unlike the other two methods, this filter tests version rather than eventType.
        if (!StringDecoder.decode("").equals(version)) {
            return 0;
        }

        if (isTypeOne) {
            return 0;
        }
        //清除过期消息
        evictExpired();
        // 获取请求加载数量
        int requestNum = timestamps.size() + pendingKeys.size();

        StringBuffer logBuilder = new StringBuffer(StringDecoder.decode(""))
                .append(packageName)
                .append(StringDecoder.decode(""))
                .append(timestamps.size())
                .append(StringDecoder.decode(""))
                .append(StringDecoder.decode(""))
                .append(pendingKeys.size())
                .append(StringDecoder.decode(""));

        if (requestNum >= maxRequests) {
            logBuilder.append(StringDecoder.decode(""));
            Logger3.getInstance().log(StringDecoder.decode(""), logBuilder.toString());
            return StatusCodes.LEVEL_6;
        } else {
            Logger3.getInstance().log(StringDecoder.decode(""), logBuilder.toString());
            return 0;
        }
    }

    @Override
    public void logEvent(String packageName, String version, String eventType) {
        if (!enabled) {
            return;
        }
        if (!StringDecoder.decode("").equals(eventType)) {
            return;
        }
        pendingKeys.add(buildKey(packageName, version));
    }

    /**
     * Either argument at zero or below disables the limiter, for example configure(0, 10).
     * Existing keys and timestamps are kept and apply again once it is re-enabled.
     */
    public void configure(int seconds, int maxCount) {
        windowSeconds = seconds;
        maxRequests = maxCount;
        enabled = windowSeconds > 0 && maxRequests > 0;

        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(""))
                .append(seconds)
                .append(StringDecoder.decode(""))
                .append(maxCount)
                .append(StringDecoder.decode(""))
                .append(StringDecoder.decode(enabled ? "" : ""))
                .append(StringDecoder.decode(""));
        Logger3.getInstance().log(StringDecoder.decode(""), builder.toString());
    }
}

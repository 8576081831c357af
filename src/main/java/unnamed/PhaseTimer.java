package unnamed;

import android.os.SystemClock;

public class PhaseTimer {

    // 外部标记
    private long externalMark;

    // 各阶段的时间戳（elapsedRealtime）
    private long loadStart;
    private long loadEnd;
    private long parseStart;
    private long parseEnd;

    private long spareTimestamp;
    private long readyStart;
    private long readyEnd;
    // readyEnd 未记录时使用的结束时间
    private long fallbackTime;

    private long prepareStart, prepareEnd;
    private long layoutStart;
    private long layoutEnd;
    private long bindStart;
    private long bindEnd;

    private long drawStart, drawEnd;
    private long finishStart, finishEnd;

    // ---- mark 方法 ----

    public void markLoadStart() {
        loadStart = SystemClock.elapsedRealtime();
    }

    public void markLoadEnd() {
        loadEnd = SystemClock.elapsedRealtime();
    }

    public void markParseStart() {
        parseStart = SystemClock.elapsedRealtime();
    }

    public void markParseEnd() {
        parseEnd = SystemClock.elapsedRealtime();
    }


    public void setExternalMark(long mark) {
        this.externalMark = mark;
    }

    // ---- 计算方法 ----

    public long getLoadDuration() {
        return Math.max(0, loadEnd - loadStart);
    }

    public long getParseDuration() {
        return Math.max(0, parseEnd - parseStart);
    }

    public long getPrepareDuration() {
        return Math.max(0, prepareEnd - prepareStart);
    }

    public long getReadyDuration() {
        long duration = readyEnd - readyStart;
        return Math.max(0, duration <= 0 ? fallbackTime - readyStart : duration);
    }

    public long getReadyEnd() {
        if (readyEnd != 0) {
            return readyEnd;
        }
        return fallbackTime;
    }

    public long getLayoutDuration() {
        return Math.max(0, layoutEnd - layoutStart);
    }

    public long getBindDuration() {
        return Math.max(0, bindEnd - bindStart);
    }

    public long getExternalMark() {
        return externalMark;
    }


    public void markBindStart() {
        this.bindStart = SystemClock.elapsedRealtime();
    }

    public void markBindEnd() {
        this.bindEnd = SystemClock.elapsedRealtime();
    }

    public void markReadyStart() {
        readyStart = SystemClock.elapsedRealtime();
    }

    public void markReadyEnd() {
        readyEnd = SystemClock.elapsedRealtime();
    }

    public void markFinishStart() {
        finishStart = SystemClock.elapsedRealtime();
    }

    public void markFinishEnd() {
        finishEnd = SystemClock.elapsedRealtime();
    }

    public void markLayoutStart() {
        layoutStart = SystemClock.elapsedRealtime();
    }

    public void markLayoutEnd() {
        layoutEnd = SystemClock.elapsedRealtime();
    }

    public void markDrawStart() {
        drawStart = SystemClock.elapsedRealtime();
    }

    public void markDrawEnd() {
        drawEnd = SystemClock.elapsedRealtime();
    }

    public long getFinishDuration() {
        return Math.max(0, finishEnd - finishStart);
    }

    public void markPrepareStart() {
        prepareStart = SystemClock.elapsedRealtime();
    }

    public void markPrepareEnd() {
        prepareEnd = SystemClock.elapsedRealtime();
    }

    public long getDrawDuration() {
        return Math.max(0, drawEnd - drawStart);
    }

    public long getReadyStart() {
        return readyStart;
    }

    public void markFallback() {
        fallbackTime = SystemClock.elapsedRealtime();
    }
}

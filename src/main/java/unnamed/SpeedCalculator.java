/*
 * Measures download speed in bytes per millisecond on the uptime clock. start records the origin.
 * update samples at most once per minInterval. end overwrites the sampled value with the average
 * over the whole run. reset clears sampling, so the next update only sets a baseline.
 */
package unnamed;

import android.os.SystemClock;

/**
 * 实现下载速度的计算
 */
public class SpeedCalculator implements DownloadSpeed.Monitor, DownloadSpeed.Lookup {
    /**
     * 间隔时间
     * 默认1秒
     */
    private int minInterval = 1000;

    private long reservedOffset;

    /**
     * 最后一次的字节数量
     */
    private long lastBytes;

    /**
     * 开始时间
     */
    private long startTime;

    /**
     * 最后一次采样时间
     */
    private long lastSampleTime;

    /**
     * 下载速度
     */
    private int speed;

    /**
     * 开始下载的位置
     */
    private long startPosition;

    /**
     * 实现结束的方法
     */
    @Override
    public void end(long position) {
        // end does nothing until start has run, because startTime stays 0 before then.
        if (startTime <= 0) {
            return;
        }
        long fileLength = position - startPosition;
        // The next update will take a fresh baseline instead of a rate.
        lastSampleTime = 0;

        long diffTime = SystemClock.uptimeMillis() - startTime;
        // With no elapsed time the division would fail, so the raw byte count is stored; 5000
        // bytes over 2000 ms instead gives 2.
        if (diffTime <= 0) {
            speed = (int) fileLength;
        } else {
            speed = (int) (fileLength / diffTime);
        }
    }

    /**
     * 实现获取速度的方法
     */
    @Override
    public int getSpeed() {
        return speed;
    }

    /**
     * 实现设置时间间隔的方法
     */
    @Override
    public void setMinInterval(int minInterval) {
        this.minInterval = minInterval;
    }

    /**
     * 设置更新的方法
     */
    @Override
    public void update(long curBytes) {
        // A non-positive interval switches sampling off.
        if (minInterval <= 0) {
            return;
        }
        boolean shouldUpdate = false;
        if (lastSampleTime == 0) {
            shouldUpdate = true;
        } else {
            long diffTime = SystemClock.uptimeMillis() - lastSampleTime;
            // Samples inside the interval are skipped, except that while speed is still 0 any
            // positive gap yields a rate; 300 bytes after 100 ms with a 1000 ms interval gives 3.
            if (diffTime < minInterval && (speed != 0 || diffTime <= 0)) {
                shouldUpdate = false;
            } else {
                speed = (int) ((curBytes - lastBytes) / diffTime);
                // A drop in curBytes would give a negative rate, so it is clamped to 0.
                speed = Math.max(0, speed);
                shouldUpdate = true;
            }
        }
        // The baseline only moves when a rate was taken, so skipped calls add into the next
        // sample.
        if (shouldUpdate) {
            lastBytes = curBytes;
            lastSampleTime = SystemClock.uptimeMillis();
        }
    }

    /**
     *实现重置的方法
     */
    @Override
    public void reset() {
        speed = 0;
        lastSampleTime = 0;
    }

    /**
     * 实现开始的方法
     */
    @Override
    public void start(long startPosition) {
        startTime = SystemClock.uptimeMillis();
        this.startPosition = startPosition;
    }
}

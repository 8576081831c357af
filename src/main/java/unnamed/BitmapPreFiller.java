package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.security.MessageDigest;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class BitmapPreFiller implements Runnable {
    @VisibleForTesting
    public static final String TAG = "PreFillRunner";
    public static final long INITIAL_BACKOFF_MS = 40;
    public static final long MAX_BACKOFF_MS = TimeUnit.SECONDS.toMillis(1);
    public static final int BACKOFF_RATIO = 4;
    private static final Clock DEFAULT_CLOCK = new Clock();
    public static final long TIME_LIMIT_MS = 32;

    private final BitmapPool bitmapPool;
    private final MemoryCache memoryCache;
    private final Handler handler;
    private final RoundRobinSelector prefillQueue;
    private final Clock clock;
    private final Set<PreFillType> seenPreFillTypes = new HashSet<>();
    private long currentDelay = INITIAL_BACKOFF_MS;
    private boolean isCancelled;

    public BitmapPreFiller(BitmapPool bitmapPool, MemoryCache memoryCache, RoundRobinSelector preFillQueue) {
        this(bitmapPool, memoryCache, preFillQueue, DEFAULT_CLOCK, new Handler(Looper.getMainLooper()));
    }

    @VisibleForTesting
    public BitmapPreFiller(BitmapPool bitmapPool, MemoryCache memoryCache, RoundRobinSelector preFillQueue, Clock clock, Handler handler) {
        this.bitmapPool = bitmapPool;
        this.memoryCache = memoryCache;
        prefillQueue = preFillQueue;
        this.clock = clock;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (fill()) {
            handler.postDelayed(this, getNextDelay());
        }
    }

    private long getNextDelay() {
        long result = currentDelay;
        currentDelay = Math.min(currentDelay * BACKOFF_RATIO, MAX_BACKOFF_MS);
        return result;
    }

    private boolean isGcDetected(long startTimeMs) {
        return clock.now() - startTimeMs >= TIME_LIMIT_MS;
    }

    @VisibleForTesting
    public boolean fill() {
        long start = clock.now();

        while (!prefillQueue.isEmpty() && !isGcDetected(start)) {
            PreFillType toPrefill = prefillQueue.next();

            Bitmap bitmap;
            if (!seenPreFillTypes.contains(toPrefill)) {
                bitmap = bitmapPool.getDirty(toPrefill.getWidth(), toPrefill.getHeight(), toPrefill.getConfig());
                seenPreFillTypes.add(toPrefill);
            } else {
                bitmap = Bitmap.createBitmap(toPrefill.getWidth(), toPrefill.getHeight(), toPrefill.getConfig());
            }

            int size = Util.getBitmapByteSize(bitmap);

            if (getFreeMemoryCacheBytes() >= size) {
                PlaceholderKey placeholderKey = new PlaceholderKey();
                memoryCache.put(placeholderKey, BitmapResource.obtain(bitmap, bitmapPool));
            } else {
                bitmapPool.put(bitmap);
            }

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String message =
                        "allocated ["
                                + toPrefill.getWidth()
                                + "x"
                                + toPrefill.getHeight()
                                + "] "
                                + toPrefill.getConfig()
                                + " size: "
                                + size;
            }
        }

        return !isCancelled && !prefillQueue.isEmpty();
    }

    public void cancel() {
        isCancelled = true;
    }

    private long getFreeMemoryCacheBytes() {
        return memoryCache.getMaxSize() - memoryCache.getCurrentSize();
    }

    public static final class PlaceholderKey implements CharsetHolder {
        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            throw new UnsupportedOperationException();
        }
    }

    @VisibleForTesting
    public static class Clock {
        public long now() {
            return SystemClock.currentThreadTimeMillis();
        }
    }
}

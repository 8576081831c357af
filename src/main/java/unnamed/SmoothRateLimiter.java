package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.math.LongMath;

import java.util.concurrent.TimeUnit;

/**
 * The implementation of the {@link RateLimiter} with the ability to guarantee the average rate and
 * with the smooth bursts to deal with uncertainty in future requests ask.
 */
@GwtIncompatible
public abstract class SmoothRateLimiter extends RateLimiter {

    private long nextFreeTicketMicros = 0L;
    public double maxPermits;

    public double stableIntervalMicros;

    public double storedPermits;

    public void resync(long nowMicros) {
        long previousFreeTicketMicros = this.nextFreeTicketMicros;
        if (nowMicros > previousFreeTicketMicros) {
            double elapsedMicros = nowMicros - previousFreeTicketMicros;
            double newPermits = elapsedMicros / this.coolDownIntervalMicros();
            this.storedPermits = Math.min(this.maxPermits, this.storedPermits + newPermits);
            this.nextFreeTicketMicros = nowMicros;
        }

    }

    public abstract void applyRate(double permitsPerSecond, double stableIntervalMicros);

    public abstract long storedPermitsToWaitTime(double storedPermits, double permitsToTake);

    public abstract double coolDownIntervalMicros();

    @Override
    public final long reserveEarliestAvailable(int permits, long nowMicros) {
        this.resync(nowMicros);
        long l = this.nextFreeTicketMicros;
        double y = Math.min((double) permits, this.storedPermits);
        double z = (double) permits - y;
        long t = this.storedPermitsToWaitTime(this.storedPermits, y) + (long) (z * this.stableIntervalMicros);
        this.nextFreeTicketMicros = LongMath.Oooo0o(this.nextFreeTicketMicros, t);
        this.storedPermits -= y;
        return l;
    }

    @Override
    public final long getNextFreeTicketMicros(long nowMicros) {
        return this.nextFreeTicketMicros;
    }

    @Override
    public final double getStableIntervalMicros() {
        return (double) TimeUnit.SECONDS.toMicros(1L) / this.stableIntervalMicros;
    }

    @Override
    public final void doSetRate(double permitsPerSecond, long nowMicros) {
        this.resync(nowMicros);
        double stableIntervalMicros = (double) TimeUnit.SECONDS.toMicros(1L) / permitsPerSecond;
        this.stableIntervalMicros = stableIntervalMicros;
        this.applyRate(permitsPerSecond, stableIntervalMicros);
    }

    private SmoothRateLimiter(SleepingStopwatch stopwatch) {
        super(stopwatch);
    }

    public static final class SmoothBursty extends SmoothRateLimiter {
        public final double maxBurstSeconds;

        public SmoothBursty(SleepingStopwatch stopwatch, double maxBurstSeconds) {
            super(stopwatch);
            this.maxBurstSeconds = maxBurstSeconds;
        }

        @Override
        public void applyRate(double permitsPerSecond, double stableIntervalMicros) {
            double oldMaxPermits = this.maxPermits;
            this.maxPermits = this.maxBurstSeconds * permitsPerSecond;
            if (oldMaxPermits == Double.POSITIVE_INFINITY) {
                this.storedPermits = maxPermits;
            } else {
                this.storedPermits = (oldMaxPermits == 0.0D) ? 0.0D // initial state
                        : this.storedPermits * this.maxPermits / oldMaxPermits;
            }
        }

        @Override
        public double coolDownIntervalMicros() {
            return this.stableIntervalMicros;
        }

        @Override
        public long storedPermitsToWaitTime(double storedPermits, double permitsToTake) {
            return 0L;
        }
    }

    public static final class WarmingUp extends SmoothRateLimiter {
        private double slope;
        private final long warmupMicros;
        private double halfPermits;
        private double coldFactor;

        public WarmingUp(SleepingStopwatch stopwatch, long warmupPeriod, TimeUnit timeUnit, double coldFactor) {
            super(stopwatch);
            this.warmupMicros = timeUnit.toMicros(warmupPeriod);
            this.coldFactor = coldFactor;
        }

        private double permitsToTime(double permits) {
            return this.stableIntervalMicros + permits * this.slope;
        }

        @Override
        public void applyRate(double permitsPerSecond, double stableIntervalMicros) {
            double oldMaxPermits = this.maxPermits;
            double coldIntervalMicros = stableIntervalMicros * this.coldFactor;
            this.halfPermits = (this.warmupMicros * 0.5D) / stableIntervalMicros;

            this.maxPermits = this.halfPermits + 2.0D * this.warmupMicros / (stableIntervalMicros + coldIntervalMicros);
            this.slope = (coldIntervalMicros - stableIntervalMicros) / (this.maxPermits - this.halfPermits);
            if (oldMaxPermits == Double.POSITIVE_INFINITY) {
                this.storedPermits = 0.0D;
            } else {
                this.storedPermits = (oldMaxPermits == 0.0D) ? this.maxPermits // initial state is cold
                        : this.storedPermits * this.maxPermits / oldMaxPermits;
            }
        }

        @Override
        public double coolDownIntervalMicros() {
            return this.warmupMicros / this.maxPermits;
        }

        @Override
        public long storedPermitsToWaitTime(double storedPermits, double permitsToTake) {
            double availablePermitsAboveHalf = storedPermits - this.halfPermits;
            long micros = 0L;
            double z;
            if (availablePermitsAboveHalf > 0.0D) {
                double permitsAboveHalfToTake = Math.min(availablePermitsAboveHalf, permitsToTake);

                z = permitsToTime(availablePermitsAboveHalf) + permitsToTime(availablePermitsAboveHalf - permitsAboveHalfToTake);
                micros = (long) (permitsAboveHalfToTake * z / 2.0D);
                permitsToTake -= permitsAboveHalfToTake;
            }

            z = this.stableIntervalMicros;
            micros = micros + (long) (permitsToTake * z);
            return micros;
        }
    }

}

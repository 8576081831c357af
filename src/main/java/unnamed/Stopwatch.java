/*
 * Measures elapsed time from a Ticker and adds up nanoseconds over any number of start/stop
 * intervals. Calls to start and stop must alternate, which checkState enforces. reset clears the
 * total and stops the watch without reading the ticker. Elapsed readings include the interval
 * still running, and toString picks the largest unit that holds at least one whole count.
 */
package unnamed;

import static java.util.concurrent.TimeUnit.DAYS;
import static java.util.concurrent.TimeUnit.HOURS;
import static java.util.concurrent.TimeUnit.MICROSECONDS;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.MINUTES;
import static java.util.concurrent.TimeUnit.NANOSECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static unnamed.Checks.checkNotNull;
import static unnamed.Checks.checkState;

import com.google.common.annotations.GwtCompatible;
import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

@GwtCompatible(emulated = true)
public final class Stopwatch {
  private final Ticker ticker;
  private boolean isRunning;
  /**
   * Sum of the completed intervals only; the running interval is added when the time is read.
   */
  private long elapsedNanos;
  /**
   * Ticker reading at the last start, meaningful only while the watch is running.
   */
  private long startTick;

  public static Stopwatch createUnstarted() {
    return new Stopwatch();
  }

  public static Stopwatch createUnstarted(Ticker ticker) {
    return new Stopwatch(ticker);
  }

  public static Stopwatch createStarted() {
    return new Stopwatch().start();
  }

  public static Stopwatch createStarted(Ticker ticker) {
    return new Stopwatch(ticker).start();
  }

  public Stopwatch() {
    this.ticker = Ticker.systemTicker();
  }

  public Stopwatch(Ticker ticker) {
    this.ticker = checkNotNull(ticker, "ticker");
  }

  public boolean isRunning() {
    return isRunning;
  }

  @CanIgnoreReturnValue
  public Stopwatch start() {
    checkState(!isRunning, "This stopwatch is already running.");
    isRunning = true;
    startTick = ticker.read();
    return this;
  }
  
  @CanIgnoreReturnValue
  public Stopwatch stop() {
    // The tick is taken before the state check, so the check's own cost falls outside the measured
    // interval.
    long tick = ticker.read();
    checkState(isRunning, "This stopwatch is already stopped.");
    isRunning = false;
    elapsedNanos += tick - startTick;
    return this;
  }
  
  @CanIgnoreReturnValue
  public Stopwatch reset() {
    elapsedNanos = 0;
    isRunning = false;
    return this;
  }

  private long elapsedNanos() {
    // For example, with 100 ns already stored, a start tick of 1,000 and a current tick of 1,500,
    // this returns 600.
    return isRunning ? ticker.read() - startTick + elapsedNanos : elapsedNanos;
  }

  public long elapsed(TimeUnit desiredUnit) {
    // convert truncates, so 1,999,999 ns in MILLISECONDS gives 1.
    return desiredUnit.convert(elapsedNanos(), NANOSECONDS);
  }

  @GwtIncompatible
  public Duration elapsedDuration() {
    return Duration.ofNanos(elapsedNanos());
  }

  @Override
  public String toString() {
    long nanos = elapsedNanos();

    TimeUnit unit = chooseUnit(nanos);
    // For 1,500,000 ns, MILLISECONDS is the largest unit with a whole count, so the value is 1.5
    // and the text ends in "ms".
    double value = (double) nanos / NANOSECONDS.convert(1, unit);

    return NumberFormatter.formatCompact(value) + " " + abbreviate(unit);
  }

  /**
   * Checks units from largest to smallest, so 0 ns falls through to NANOSECONDS.
   */
  private static TimeUnit chooseUnit(long nanos) {
    if (DAYS.convert(nanos, NANOSECONDS) > 0) {
      return DAYS;
    }
    if (HOURS.convert(nanos, NANOSECONDS) > 0) {
      return HOURS;
    }
    if (MINUTES.convert(nanos, NANOSECONDS) > 0) {
      return MINUTES;
    }
    if (SECONDS.convert(nanos, NANOSECONDS) > 0) {
      return SECONDS;
    }
    if (MILLISECONDS.convert(nanos, NANOSECONDS) > 0) {
      return MILLISECONDS;
    }
    if (MICROSECONDS.convert(nanos, NANOSECONDS) > 0) {
      return MICROSECONDS;
    }
    return NANOSECONDS;
  }

  private static String abbreviate(TimeUnit unit) {
    switch (unit) {
      case NANOSECONDS:
        return "ns";
      case MICROSECONDS:
        return "\u03bcs"; // μs
      case MILLISECONDS:
        return "ms";
      case SECONDS:
        return "s";
      case MINUTES:
        return "min";
      case HOURS:
        return "h";
      case DAYS:
        return "d";
      default:
        // Unreachable for the seven TimeUnit constants handled above.
        throw new AssertionError();
    }
  }
}

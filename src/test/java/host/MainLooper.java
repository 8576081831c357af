package host;

import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import java.util.function.BooleanSupplier;

/** Runs the main looper while work on other threads (network, scans, downloads) answers. */
public final class MainLooper {
    private MainLooper() {
    }

    /** Runs the main looper until the condition holds, for five seconds at most. */
    public static void waitFor(BooleanSupplier done) {
        waitFor(done, 5_000);
    }

    public static void waitFor(BooleanSupplier done, long millis) {
        for (long i = 0; i < millis / 25 && !done.getAsBoolean(); i++) {
            idleMainLooper();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idleMainLooper();
        assertTrue("condition not reached", done.getAsBoolean());
    }
}

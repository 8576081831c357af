package unnamed;

import java.io.Closeable;

/**
 * Static utilities relating to {@link Runnable} instances.
 */
public final class RunnableChains {
    private RunnableChains() {
    }

    /**
     * Runs {@code first}, then {@code second}; the second one also runs when the first one fails.
     */
    public static Runnable runBoth(final Runnable first, final Runnable second) {
        return new Runnable() {
            @Override public void run() {
                try {
                    first.run();
                } catch (Throwable t) {
                    // the failure of the first one is the one that is rethrown
                    try {
                        second.run();
                    } catch (Throwable ignored) {
                    }
                    if (t instanceof RuntimeException) {
                        throw (RuntimeException) t;
                    }
                    throw (Error) t;
                }
                second.run();
            }
        };
    }

    /**
     * Closes {@code first}, then {@code second}; the second one is also closed when the first one fails.
     */
    public static Runnable closeBoth(final Closeable first, final Closeable second) {
        return new Runnable() {
            @Override public void run() {
                try {
                    first.close();
                } catch (Throwable t) {
                    try {
                        second.close();
                    } catch (Throwable ignored) {
                    }
                    if (t instanceof RuntimeException) {
                        throw (RuntimeException) t;
                    }
                    if (t instanceof Error) {
                        throw (Error) t;
                    }
                    throw new RuntimeException(t);
                }
                try {
                    second.close();
                } catch (Throwable t) {
                    if (t instanceof RuntimeException) {
                        throw (RuntimeException) t;
                    }
                    if (t instanceof Error) {
                        throw (Error) t;
                    }
                    throw new RuntimeException(t);
                }
            }
        };
    }
}

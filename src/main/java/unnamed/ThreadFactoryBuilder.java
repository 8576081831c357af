package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.errorprone.annotations.CheckReturnValue;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

@GwtIncompatible
@CanIgnoreReturnValue
public final class ThreadFactoryBuilder {
    private String nameFormat = null;
    private Boolean daemon = null;
    private Integer priority = null;
    private Thread.UncaughtExceptionHandler uncaughtHandler = null;
    private ThreadFactory backingFactory = null;

    private static String formatString(String format, Object... args) {
        return String.format(Locale.ROOT, format, args);
    }

    private static ThreadFactory buildThreadFactory(final ThreadFactoryBuilder builder) {
        final String nameFormat = builder.nameFormat;
        final Boolean daemon = builder.daemon;
        final Integer priority = builder.priority;
        final Thread.UncaughtExceptionHandler handler = builder.uncaughtHandler;
        final ThreadFactory backingFactory = builder.backingFactory;
        final ThreadFactory backing =
                backingFactory == null ? Executors.defaultThreadFactory() : backingFactory;

        final AtomicLong count = nameFormat != null ? new AtomicLong(0) : null;
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                final Thread thread = backing.newThread(runnable);
                if (nameFormat != null) {
                    thread.setName(formatString(nameFormat, count.getAndIncrement()));
                }
                if (daemon != null) {
                    thread.setDaemon(daemon);
                }
                if (priority != null) {
                    thread.setPriority(priority);
                }
                if (handler != null) {
                    thread.setUncaughtExceptionHandler(handler);
                }
                return thread;
            }
        };
    }

    @CheckReturnValue
    public ThreadFactory build() {
        return buildThreadFactory(this);
    }

    public ThreadFactoryBuilder setThreadFactory(ThreadFactory backingFactory) {
        this.backingFactory = Preconditions2.checkNotNull(backingFactory);
        return this;
    }

    public ThreadFactoryBuilder setPriority(int priority) {
        Preconditions2.checkArgument(priority >= 1, "Thread priority (%s) must be >= %s", priority,
                1);
        Preconditions2.checkArgument(priority <= 10, "Thread priority (%s) must be <= %s", priority,
                10);
        this.priority = priority;
        return this;
    }

    public ThreadFactoryBuilder setDaemon(boolean daemon) {
        this.daemon = daemon;
        return this;
    }

    public ThreadFactoryBuilder setNameFormat(String nameFormat) {
        // fails early if the format is invalid
        formatString(nameFormat, 0);
        this.nameFormat = nameFormat;
        return this;
    }

    public ThreadFactoryBuilder setUncaughtExceptionHandler(Thread.UncaughtExceptionHandler uncaughtHandler) {
        this.uncaughtHandler = Preconditions2.checkNotNull(uncaughtHandler);
        return this;
    }
}

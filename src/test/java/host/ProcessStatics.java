package host;

import android.app.Application;

import java.lang.reflect.Field;
import java.util.Map;

import unnamed.EventBus2;

/**
 * Robolectric makes a new Application for each test but keeps the JVM: process-wide singletons that a real
 * process starts empty carry over. The program B tests reset them here, as a fresh process would have them.
 */
public final class ProcessStatics {
    private ProcessStatics() {
    }

    /** ARouter keeps the first test's Application (its init runs once per class loader). */
    public static void pointARouterAt(Application app) {
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, app);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The event bus keeps its channels, and an earlier test's screens would observe this test's posts. */
    public static void clearEventBus() {
        try {
            Field instance = Class.forName("unnamed.EventBus2$SingletonHolder").getDeclaredField("INSTANCE");
            instance.setAccessible(true);
            Field channels = EventBus2.class.getDeclaredField("channels");
            channels.setAccessible(true);
            ((Map<?, ?>) channels.get(instance.get(null))).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

/*
 * Packs objects into an Intent for delivery to another process and unpacks them again, using a
 * BundleCodec to do the Bundle encoding. packProcessorData stores the chosen codec's class name
 * and the filled Bundle under two extras. unpackResult reads those two extras, finds or creates
 * the codec by that name, and asks it to read the Bundle. Both methods share one name-keyed codec
 * cache, which the singleton's constructor seeds with the built-in codecs.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.jeremyliao.liveeventbus.ipc.annotation.IpcConfig;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class IpcProcessorRegistry {

    /**
     * Built-in codecs tried in this order when no configured codec wrote the object, and the first
     * whose write returns true wins. So a value that more than one codec accepts is written by the
     * earlier one in the list.
     */
    private final List<BundleCodec> processors;
    /**
     * Keyed by fully qualified class name, the same string stored in the processor-name extra, so
     * the reading side can find the codec that wrote the data.
     */
    private final Map<String, BundleCodec> processorCache;

    public static IpcProcessorRegistry getInstance() {
        return IpcProcessorRegistry.SingletonHolder.getInstance();
    }

    /**
     * Returns null when the intent is null, when either extra is missing, when the name is empty,
     * or when no codec can be resolved.
     */
    public Object unpackResult(Intent intent) {
        if (intent == null) {
            return null;
        }
        String key = intent.getStringExtra("leb_ipc_processor_name");
        Bundle data = intent.getBundleExtra("leb_ipc_bundle");
        if (key == null || key.length() == 0 || data == null) {
            return null;
        }
        // An uncached name is loaded without initializing the class and is instantiated through
        // its no-arg constructor only if it implements BundleCodec. A failed or non-codec lookup
        // is not cached, so it is tried again on each later call.
        if (!processorCache.containsKey(key)) {
            try {
                Class<?> cls = Class.forName(key, false, IpcProcessorRegistry.class.getClassLoader());
                if (BundleCodec.class.isAssignableFrom(cls)) {
                    processorCache.put(key, (BundleCodec) cls.newInstance());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        BundleCodec processor = processorCache.get(key);
        if (processor == null) {
            return null;
        }
        // Read errors are printed and give the same null result as missing input.
        try {
            return processor.read(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns true only when a codec wrote o into a new Bundle and both extras were set on the
     * intent.
     */
    public boolean packProcessorData(Intent intent, Object o) {
        if (intent == null || o == null) {
            return false;
        }
        boolean result = false;
        Bundle data = new Bundle();
        // An IpcConfig annotation on o's class names a preferred codec, which is tried before the
        // built-in list.
        IpcConfig cfg = o.getClass().getAnnotation(IpcConfig.class);
        if (cfg != null) {
            Class<?> cls = cfg.processor();
            String key = cls.getName();
            if (!processorCache.containsKey(key)) {
                try {
                    processorCache.put(key, (BundleCodec) cls.newInstance());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            BundleCodec processor = processorCache.get(key);
            if (processor != null) {
                try {
                    if (processor.write(data, o)) {
                        // The name written is the codec instance's own class name, which
                        // unpackResult resolves through the cache or through Class.forName.
                        intent.putExtra("leb_ipc_processor_name", processor.getClass().getName());
                        intent.putExtra("leb_ipc_bundle", data);
                        result = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (result) {
                return true;
            }
        }
        // The same Bundle is reused here, so any keys that an earlier codec put into it before
        // failing are still present when a later codec writes.
        for (BundleCodec processor : processors) {
            try {
                if (processor.write(data, o)) {
                    intent.putExtra("leb_ipc_processor_name", processor.getClass().getName());
                    intent.putExtra("leb_ipc_bundle", data);
                    result = true;
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Each built-in codec is registered in advance under its class name, so unpacking data they
     * wrote needs no reflection.
     */
    private IpcProcessorRegistry() {
        processors = new LinkedList<>(Arrays.asList(
                new IpcStringConverter(),
                new BundleIntCodec(),
                new BundleBooleanCodec(),
                new BundleDoubleCodec(),
                new BundleFloatCodec(),
                new BundleLongCodec(),
                new BundleSerializableCodec(),
                new BundleParcelableCodec()
        ));
        processorCache = new HashMap<>();
        for (BundleCodec processor : processors) {
            processorCache.put(processor.getClass().getName(), processor);
        }
    }

    /**
     * The instance is created when this holder class is first initialized, which happens on the
     * first getInstance call.
     */
    public static class SingletonHolder {
        private static final IpcProcessorRegistry INSTANCE = new IpcProcessorRegistry();

        private SingletonHolder() {}

        public static IpcProcessorRegistry getInstance() {
            return INSTANCE;
        }
    }
}

package unnamed;

import android.app.Instrumentation;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 通过反射替换 Instrumentation
 */

public class InstrumentationInstaller {

    public static void installHook() {
        try {

            HookInstrumentation hook = new HookInstrumentation();

            Class<?> targetClass = Class.forName(StringDecoder.decrypt(""));
            Method instanceMethod = targetClass.getDeclaredMethod(StringDecoder.decrypt(""));
            Object instance = instanceMethod.invoke(null);

            Field field = instance.getClass().getDeclaredField(StringDecoder.decrypt(""));
            field.setAccessible(true);

            field.set(instance, hook);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class HookInstrumentation extends Instrumentation {

        @Override
        public boolean onException(Object obj, Throwable e) {
            if (Build.VERSION.SDK_INT >= 24) {
                StringDecoder.decrypt("");
                String msg = StringDecoder.decrypt("") + obj;
                if (e.toString()
                        .contains(StringDecoder.decrypt(""))) {
                    return true;
                }
                if (e.toString()
                        .contains(StringDecoder.decrypt(""))) {
                    return true;
                }
            }
            return super.onException(obj, e);
        }
    }
}

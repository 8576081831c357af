package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@GwtCompatible(emulated = true)
public final class ThrowableUtils {
    
    @GwtIncompatible
    @VisibleForTesting
    public static final String SHARED_SECRETS_CLASS_NAME = "sun.misc.SharedSecrets";

    private ThrowableUtils() {
    }

    @Deprecated
    @GwtIncompatible
    @CanIgnoreReturnValue
    public static RuntimeException propagate(Throwable throwable) {
        Preconditions.checkNotNull(throwable);
        if (throwable instanceof RuntimeException) {
            throw (RuntimeException) throwable;
        }
        if (throwable instanceof Error) {
            throw (Error) throwable;
        }
        throw new RuntimeException(throwable);
    }

    @GwtIncompatible
    public static String getStackTraceAsString(Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stringWriter));
        return stringWriter.toString();
    }

    public static void propagateIfPossible(Throwable throwable) {
        Preconditions.checkNotNull(throwable);
        if (throwable instanceof RuntimeException) {
            throw (RuntimeException) throwable;
        }
        if (throwable instanceof Error) {
            throw (Error) throwable;
        }
    }

    @GwtIncompatible
    private static final Object javaLangAccess = createJavaLangAccess();

    @GwtIncompatible
    private static final Method STACK_TRACE_ELEMENT_METHOD = (javaLangAccess == null ? null : createStackTraceElementMethod());

    @GwtIncompatible
    private static final Method STACK_TRACE_DEPTH_METHOD = javaLangAccess == null ? null : createStackDepthMethod();

    @GwtIncompatible
    private static final String JAVA_LANG_ACCESS_CLASS_NAME = "sun.misc.JavaLangAccess";

    public static Object getJavaLangAccess() {
        return javaLangAccess;
    }

    public static Method getStackTraceDepthMethod() {
        return STACK_TRACE_DEPTH_METHOD;
    }

    @Deprecated
    @GwtIncompatible
    public static <X extends Throwable> void propagateIfInstanceOfNonNull(Throwable throwable, Class<X> clazz) throws X {
        if (throwable != null) {
            propagateIfInstanceOf(throwable, clazz);
        }
    }

    public static Method getStackTraceElementMethod() {
        return STACK_TRACE_ELEMENT_METHOD;
    }

    @GwtIncompatible
    public static <X extends Throwable> void propagateIfInstanceOfOrPossible(Throwable throwable, Class<X> clazz) throws X {
        propagateIfInstanceOfNonNull(throwable, clazz);
        propagateIfNonNull(throwable);
    }

    @GwtIncompatible
    private static Object createJavaLangAccess() {
        Object object;
        try {
            Class<?> accessClass = Class.forName(SHARED_SECRETS_CLASS_NAME, false, null);
            Method javaLangAccess = accessClass.getMethod("getJavaLangAccess");
            object = javaLangAccess.invoke(null);
        } catch (ThreadDeath threadDeath) {
            throw threadDeath;
        } catch (Throwable throwable) {
            object = null;
        }
        return object;
    }

    @GwtIncompatible
    public static <X1 extends Throwable, X2 extends Throwable> void propagateIfInstanceOfEither(Throwable throwable, Class<X1> type1, Class<X2> type2) throws X1, X2 {
        Preconditions.checkNotNull(type2);
        propagateIfInstanceOfNonNull(throwable, type1);
        propagateIfInstanceOfOrPossible(throwable, type2);
    }

    @GwtIncompatible
    private static Method createStackDepthMethod() {
        try {
            Method getStackTraceDepthMethod = findJavaLangAccessMethod("getStackTraceDepth", Throwable.class);
            if (getStackTraceDepthMethod == null) {
                return null;
            }
            getStackTraceDepthMethod.invoke(createJavaLangAccess(), new Throwable());
            return getStackTraceDepthMethod;
        } catch (UnsupportedOperationException | IllegalAccessException | InvocationTargetException e) {
            return null;
        }
    }

    @Beta
    @GwtIncompatible
    public static List<StackTraceElement> getStackTraceElements(Throwable throwable) {
        return isStackTraceSupported() ? createStackTraceElementList(throwable) : Collections.unmodifiableList(Arrays.asList(throwable.getStackTrace()));
    }

    @GwtIncompatible
    private static List<StackTraceElement> createStackTraceElementList(Throwable throwable) {
        Preconditions.checkNotNull(throwable);
        return new AbstractList<StackTraceElement>() {
            
            @Override
            public StackTraceElement get(int n) {
                return (StackTraceElement) ThrowableUtils.invokeInternal(ThrowableUtils.getStackTraceElementMethod(), ThrowableUtils.javaLangAccess, throwable, n);
            }

            
            @Override
            public int size() {
                return (Integer) ThrowableUtils.invokeInternal(ThrowableUtils.getStackTraceDepthMethod(), ThrowableUtils.javaLangAccess, throwable);
            }
        };
    }

    @GwtIncompatible
    private static Method createStackTraceElementMethod() {
        return findJavaLangAccessMethod("getStackTraceElement", Throwable.class, Integer.TYPE);
    }

    @Beta
    public static List<Throwable> getCausalChain(Throwable throwable) {
        Preconditions.checkNotNull(throwable);
        ArrayList<Throwable> list = new ArrayList<Throwable>(4);
        list.add(throwable);
        int n = 0;
        // Moves at half speed; meeting it again means the chain loops.
        Throwable slow = throwable;
        while (true) {
            throwable = throwable.getCause();
            if (throwable == null) {
                return Collections.unmodifiableList(list);
            }
            list.add(throwable);
            if (throwable == slow) {
                break;
            }
            if (n != 0) {
                slow = slow.getCause();
            }
            n ^= 1;
        }
        throw new IllegalArgumentException("Loop in causal chain detected.", throwable);
    }

    
    public static Object invokeMethod(Method method, Object object, Object[] objects) {
        return ThrowableUtils.invokeInternal(method, object, objects);
    }

    @Beta
    @GwtIncompatible
    public static boolean isStackTraceSupported() {
        return STACK_TRACE_ELEMENT_METHOD != null && STACK_TRACE_DEPTH_METHOD != null;
    }

    @Beta
    @GwtIncompatible
    public static <X extends Throwable> X getCauseAs(Throwable throwable, Class<X> exceptionType) {
        try {
            return exceptionType.cast(throwable.getCause());
        } catch (ClassCastException e) {
            e.initCause(throwable);
            throw e;
        }
    }

    @GwtIncompatible
    private static Object invokeInternal(Method method, Object obj, Object... args) {
        try {
            return method.invoke(obj, args);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw propagate(e.getCause());
        }
    }

    @GwtIncompatible
    private static Method findJavaLangAccessMethod(String name, Class<?>... parameterTypes) throws ThreadDeath {
        try {
            return Class.forName(JAVA_LANG_ACCESS_CLASS_NAME, false, null).getMethod(name, parameterTypes);
        } catch (ThreadDeath th) {
            throw th;
        } catch (Throwable unused) {
            return null;
        }
    }

    public static Throwable getRootCause(Throwable throwable) {
        int n = 0;
        // Moves at half speed; meeting it again means the chain loops.
        Throwable slow = throwable;
        Throwable cause;
        while (true) {
            cause = throwable.getCause();
            if (cause == null) {
                return throwable;
            }
            if (cause == slow) {
                break;
            }
            if (n != 0) {
                slow = slow.getCause();
            }
            n ^= 1;
            throwable = cause;
        }
        throw new IllegalArgumentException("Loop in causal chain detected.", cause);
    }

    @Deprecated
    @GwtIncompatible
    public static void propagateIfNonNull(Throwable throwable) {
        if (throwable != null) {
            propagateIfPossible(throwable);
        }
    }

    @GwtIncompatible
    public static <X extends Throwable> void propagateIfInstanceOf(Throwable throwable, Class<X> type) throws X {
        Preconditions.checkNotNull(throwable);
        if (type.isInstance(throwable)) {
            throw type.cast(throwable);
        }
    }
}

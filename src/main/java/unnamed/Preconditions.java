package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Objects;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T requireNonNullWithMessage(T obj, String message) {
        return Objects.requireNonNull(obj, message);
    }

    public static boolean deepEquals(Object a, Object b) {
        return a == b || a != null && b != null && Arrays.deepEquals(new Object[]{a}, new Object[]{b});
    }

    public static <T> int compare(T a, T b, Comparator<? super T> c) {
        return a == b ? 0 : c.compare(a, b);
    }

    public static <T> T requireNonNullWithSupplier(T t, ThrowingSupplier<String> message) {
        if (t == null) {
            throw new NullPointerException(message.get());
        } else {
            return t;
        }
    }

    public static <T> T requireNonNullElseGet(T t, ThrowingSupplier<? extends T> supplier) {
        return t != null ? t : requireNonNullWithMessage(requireNonNullWithMessage(supplier, "supplier").get(), "supplier.get()");
    }

    public static <T> T requireNonNull(T t) {
        return Objects.requireNonNull(t);
    }

    public static <T> T defaultIfNull(T t, T defaultIfNull) {
        return t == null ? requireNonNullWithMessage(defaultIfNull, "defaultObj") : t;
    }

    public static int compareInts(int a, int b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    public static boolean isNull(Object obj) {
        return obj == null;
    }

    public static int compareLongs(long a, long b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    public static int nullSafeHashCode(Object obj) {
        return obj != null ? obj.hashCode() : 0;
    }

    public static boolean nonNull(Object obj) {
        return obj != null;
    }

    public static boolean nullSafeEquals(Object o1, Object o2) {
        return o1 == o2 || o1 != null && o1.equals(o2);
    }

    public static String toStringOrDefault(Object obj, String defaultValue) {
        return obj != null ? obj.toString() : defaultValue;
    }

    public static int hash(Object... values) {
        if (values == null) {
            return 0;
        } else {
            int result = 1;

            for (Object element : values) {
                result = 31 * result + nullSafeHashCode(element);
            }

            return result;
        }
    }

    public static <T> Collection<T> requireAllNonNull(Collection<T> objs) {
        requireNonNull(objs);
        for (T obj : objs) {
            requireNonNull(obj);
        }

        return objs;
    }
}

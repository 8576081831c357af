/*
 * Null-safe static helpers for equality and for a combined hash over several values.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.Arrays;

@GwtCompatible
public final class ObjectHelper extends ObjectHelperBase {
    private ObjectHelper() {}
    public static int hash(Object... objects) {
        // Element order matters, and null entries hash as zero.
        return Arrays.hashCode(objects);
    }
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}

/*
 * Returns a Guava Multiset's distinct elements as a raw Set view.
 */
package unnamed;

import java.util.Set;

public final class MultisetHelper {

    public static Set elementSetOf(com.google.common.collect.Multiset multiset) {
        return multiset.elementSet();
    }
}

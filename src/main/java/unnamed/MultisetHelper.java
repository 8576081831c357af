package unnamed;

import java.util.Set;

public final class MultisetHelper {

    public static Set elementSetOf(com.google.common.collect.Multiset multiset) {
        Set set = multiset.elementSet();
        return set;
    }
}

package unnamed;

import java.util.Set;

public final class MultisetHelper {

    public static Set elementSetOf(CountingCollection multiset) {
        Set set = multiset.elementSet();
        return set;
    }
}

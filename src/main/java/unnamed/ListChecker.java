package unnamed;

import java.util.Collection;

public final class ListChecker {
    private ListChecker() {
    }

    public static boolean hasItems(Collection<?> list) {
        return list != null && !list.isEmpty();
    }
}

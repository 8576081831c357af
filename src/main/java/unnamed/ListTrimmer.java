package unnamed;

import java.util.List;

/** Drops the oldest (last) entry of a history list to make room for a new one. */
public final class ListTrimmer {
    private ListTrimmer() {
    }

    public static void trim(List<?> list) {
        if (list != null && !list.isEmpty()) list.remove(list.size() - 1);
    }
}

package unnamed;

import java.util.Set;
import java.util.SortedSet;

// Default method bodies for ElementSetSource.
public final class ElementSetDefaults {
    public static SortedSet sortedElementSet(ElementSetSource source) {
        return source.elementSet_3();
    }

    public static Set elementSet(ElementSetSource source) {
        return source.elementSet_3();
    }
}

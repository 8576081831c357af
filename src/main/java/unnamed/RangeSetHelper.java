package unnamed;

import com.google.common.collect.Range;
import com.google.common.collect.RangeSet;

public final class RangeSetHelper {

    public static boolean enclosesAll(RangeSet rangeSet, Iterable iterable) {
        for (Range range : (Iterable<Range>) iterable) {
            if (!rangeSet.encloses(range)) {
                return false;
            }
        }
        return true;
    }

    public static void addAll(RangeSet rangeSet, Iterable iterable) {
        for (Range range : (Iterable<Range>) iterable) {
            rangeSet.add(range);
        }
    }

    public static void removeAll(RangeSet rangeSet, Iterable iterable) {
        for (Range range : (Iterable<Range>) iterable) {
            rangeSet.remove(range);
        }
    }
}

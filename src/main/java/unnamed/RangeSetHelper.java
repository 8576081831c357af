package unnamed;

import com.google.common.collect.Range;

public final class RangeSetHelper {

    public static boolean enclosesAll(MutableRangeSet rangeSet, Iterable iterable) {
        for (Range range : (Iterable<Range>) iterable) {
            if (!rangeSet.encloses(range)) {
                return false;
            }
        }
        return true;
    }

    public static void addAll(MutableRangeSet rangeSet, Iterable iterable) {
        for (Range range : (Iterable<Range>) iterable) {
            rangeSet.add(range);
        }
    }

    public static void removeAll(MutableRangeSet rangeSet, Iterable iterable) {
        for (Range range : (Iterable<Range>) iterable) {
            rangeSet.remove(range);
        }
    }
}

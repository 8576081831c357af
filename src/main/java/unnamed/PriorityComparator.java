/*
 * Sorts AdEntry values by their item's score, highest first.
 */
package unnamed;

import java.util.Comparator;

public class PriorityComparator implements Comparator<AdEntry> {
    @Override
    public int compare(AdEntry lhs, AdEntry rhs) {
        double sl = lhs.item.getScore();
        double sr = rhs.item.getScore();
        // The arguments are swapped to get descending order.
        return Double.compare(sr, sl); // 降序
    }

}

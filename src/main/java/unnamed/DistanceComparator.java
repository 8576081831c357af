package unnamed;

import java.util.Comparator;

/**
 * Orders the pooled loaders that AdLoaderSelector.getSortedLoaders lists (AdConfig4): the highest
 * eCPM first, as the pools order their entries.
 */
public class DistanceComparator implements Comparator<AdConfig4> {
    @Override
    public int compare(AdConfig4 lhs, AdConfig4 rhs) {
        return Double.compare(rhs.ecpm, lhs.ecpm);
    }
}

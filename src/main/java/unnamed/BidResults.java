package unnamed;

import java.util.Map;

/**
 * The bidding results of an ad chain (AdChainNode.applyBidResults): for each ad source its price,
 * and the top price, average price and winning source of the round.
 */
public final class BidResults {
    private BidResults() {
    }

    /** The result of one source of a chain with the given maximum count and priority. */
    public static BidResult create(int maxCount, String sourceType, int priority, double price, String source) {
        BidResult result = new BidResult();
        result.maxCount = maxCount;
        result.sourceType = sourceType;
        result.priority = priority;
        result.price = price;
        result.source = source;
        return result;
    }

    /** Whether a position's results hold a source priced at least at the config's bidding price. */
    public static boolean hasValidResult(Map<String, BidResult> results, String positionId, AdConfig config) {
        if (results == null || positionId == null) return false;
        double floor = config != null ? config.getBiddingPrice() : 0;
        for (BidResult result : results.values()) {
            if (result != null && result.price >= floor) return true;
        }
        return false;
    }

    public static class BidResult {
        public int maxCount;
        public String sourceType;
        public int priority;
        public double price;
        public String source;
        public double topPrice;
        public double averagePrice;
        public String topSource;
        /** The source whose price stood in for a source without one. */
        public String fallbackSource;

        /** A result with only the round's top price, average price and winner. */
        public static BidResult createDefault(String sourceType, double topPrice, double averagePrice, String topSource) {
            BidResult result = new BidResult();
            result.sourceType = sourceType;
            result.topPrice = topPrice;
            result.averagePrice = averagePrice;
            result.topSource = topSource;
            return result;
        }

        public static BidResult create(String sourceType, double topPrice, double averagePrice, String topSource) {
            return createDefault(sourceType, topPrice, averagePrice, topSource);
        }

        public String toLogString() {
            return sourceType + " " + source + " " + price + " top " + topSource + " " + topPrice + " avg " + averagePrice
                    + (fallbackSource == null ? "" : " fallback " + fallbackSource);
        }
    }
}

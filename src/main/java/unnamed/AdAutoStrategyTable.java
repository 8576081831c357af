package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The scene SDK's automatic ad strategies as the server sends them (ResponseSerializer, AdStrategyManager):
 * the strategies with their groups and price steps, and the addresses of strategies to fetch.
 */
public class AdAutoStrategyTable {
    private ArrayList<AdCallbackListener> strategies;
    private ArrayList<AdCallbackListener> addresses;

    public ArrayList<AdCallbackListener> getStrategies() {
        return strategies;
    }

    public void setStrategies(List<AdCallbackListener> strategies) {
        this.strategies = toArrayList(strategies);
    }

    public ArrayList<AdCallbackListener> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<AdCallbackListener> addresses) {
        this.addresses = toArrayList(addresses);
    }

    /** The same list when it is an ArrayList (callers go on adding to it), else a copy. */
    private static <T> ArrayList<T> toArrayList(List<T> list) {
        return list == null || list instanceof ArrayList ? (ArrayList<T>) list : new ArrayList<>(list);
    }

    // the names other callers use for the two lists
    public ArrayList<AdCallbackListener> getCallbackListeners() {
        return strategies;
    }

    public ArrayList<AdCallbackListener> getPrimaryCallbacks() {
        return strategies;
    }

    public ArrayList<AdCallbackListener> getSecondaryCallbacks() {
        return addresses;
    }

    /** The strategies still to fetch from their address. */
    public ArrayList<AdCallbackListener> getUnresolved() {
        return addresses;
    }

    /** One strategy of a position type (or, with a url, the address to fetch it from). */
    public static class AdCallbackListener {
        private String autoStrategyId;
        private int positionType;
        private ArrayList<AdStrategyItem> items;
        private String url;
        private String stageId;

        public String getAutoStrategyId() {
            return autoStrategyId;
        }

        public void setAutoStrategyId(String autoStrategyId) {
            this.autoStrategyId = autoStrategyId;
        }

        /** The strategy id, as StrategyManager looks strategies up. */
        public String getKey() {
            return autoStrategyId;
        }

        public int getPositionType() {
            return positionType;
        }

        public void setPositionType(int positionType) {
            this.positionType = positionType;
        }

        /** The groups of the strategy (ResponseSerializer's name for setItems). */
        public void setTables(ArrayList<AutoStrategyGroup> tables) {
            this.items = tables == null ? null : new ArrayList<>(tables);
        }

        public ArrayList<AdStrategyItem> getItems() {
            return items;
        }

        public void setItems(ArrayList<AdStrategyItem> items) {
            this.items = items;
        }

        public String getStageId() {
            return stageId;
        }

        public void setStageId(String stageId) {
            this.stageId = stageId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /** The strategy as one line of the debug log. */
        public String serialize() {
            return autoStrategyId + "/" + positionType + "/" + (items == null ? 0 : items.size()) + (url == null ? "" : "/" + url);
        }
    }

    /** A group of a strategy (AutoStrategyGroup is the name ResponseSerializer builds it under). */
    public static class AdStrategyItem {
        private int abscissa;
        private int bidPriceHigh;
        private int bidPriceLow;
        private ArrayList<EcpmGapItem> details;
        private List<String> adPlatforms;

        public int getAbscissa() {
            return abscissa;
        }

        public void setAbscissa(int abscissa) {
            this.abscissa = abscissa;
        }

        public int getBidPriceHigh() {
            return bidPriceHigh;
        }

        public void setBidPriceHigh(int bidPriceHigh) {
            this.bidPriceHigh = bidPriceHigh;
        }

        public int getBidPriceLow() {
            return bidPriceLow;
        }

        public void setBidPriceLow(int bidPriceLow) {
            this.bidPriceLow = bidPriceLow;
        }

        public ArrayList<EcpmGapItem> getDetails() {
            return details;
        }

        public void setDetails(ArrayList<EcpmGapItem> details) {
            this.details = details;
        }

        public List<String> getAdPlatforms() {
            return adPlatforms;
        }

        public void setAdPlatforms(List<String> adPlatforms) {
            this.adPlatforms = adPlatforms;
        }
    }

    public static class AutoStrategyGroup extends AdStrategyItem {
    }

    /** A price step of a group: the eCPM gap it covers, its position and probability. */
    public static class EcpmGapItem {
        private int ecpmGapHigh;
        private int ecpmGapLow;
        private int ordinate;
        private int probability;

        public int getEcpmGapHigh() {
            return ecpmGapHigh;
        }

        public void setEcpmGapHigh(int ecpmGapHigh) {
            this.ecpmGapHigh = ecpmGapHigh;
        }

        public int getEcpmGapLow() {
            return ecpmGapLow;
        }

        public void setEcpmGapLow(int ecpmGapLow) {
            this.ecpmGapLow = ecpmGapLow;
        }

        public int getLowerBound() {
            return ecpmGapLow;
        }

        public int getUpperBound() {
            return ecpmGapHigh;
        }

        public int getOrdinate() {
            return ordinate;
        }

        public void setOrdinate(int ordinate) {
            this.ordinate = ordinate;
        }

        public int getProbability() {
            return probability;
        }

        public void setProbability(int probability) {
            this.probability = probability;
        }
    }
}

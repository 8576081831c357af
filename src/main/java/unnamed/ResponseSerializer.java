package unnamed;

import com.xiang.yun.component.beans.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.List;

public class ResponseSerializer {
    private static ArrayList<AdAutoStrategyTable.EcpmGapItem> toStrategyItems(List<AdAutoStrategyFileProto.AdAutoStrategyItem> details) {
        if (details == null || details.size() <= 0) return null;
        ArrayList<AdAutoStrategyTable.EcpmGapItem> items = new ArrayList<>();
        for (AdAutoStrategyFileProto.AdAutoStrategyItem detail : details) {
            AdAutoStrategyTable.EcpmGapItem item = new AdAutoStrategyTable.EcpmGapItem();
            item.setEcpmGapHigh((int) detail.getEcpmGapHigh());
            item.setEcpmGapLow((int) detail.getEcpmGapLow());
            item.setOrdinate(detail.getOrdinate());
            item.setProbability(detail.getProbability());
            items.add(item);
        }
        return items;
    }

    public static AdAutoStrategyTable parseStrategyFile(AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        AdAutoStrategyTable table = new AdAutoStrategyTable();

        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> strategies = response.getFlashList();

        if(strategies != null) {
            ArrayList<AdAutoStrategyTable.AdCallbackListener> callbackListeners = new ArrayList<>();
            table.setStrategies(callbackListeners);
            for (AdAutoStrategyFileProto.AdAutoStrategyConfig strategy : strategies) {
                AdAutoStrategyTable.AdCallbackListener listener = new AdAutoStrategyTable.AdCallbackListener();
                listener.setAutoStrategyId(strategy.getAutoStrategyId());
                listener.setPositionType(strategy.getAdPositionType());
                listener.setTables(toGroups(strategy.getAdAutoStrategyTablesList()));
                callbackListeners.add(listener);
            }
        }

        List<AdAutoStrategyFileProto.AutoStrategyAddress> addressList = response.getAddrList();

        if(addressList != null){
            ArrayList<AdAutoStrategyTable.AdCallbackListener> addresses = new ArrayList<>();
            table.setAddresses(addresses);
            for (AdAutoStrategyFileProto.AutoStrategyAddress address : addressList) {
                addresses.add(toAddressEntry(address));
            }
        }

        return table;
    }

    static ArrayList<AdAutoStrategyTable.AutoStrategyGroup> toGroups(List<AdAutoStrategyFileProto.AdAutoStrategyGroup> tables) {
        if (tables == null || tables.size() <= 0) return null;

        ArrayList<AdAutoStrategyTable.AutoStrategyGroup> items = new ArrayList<>();
        for (AdAutoStrategyFileProto.AdAutoStrategyGroup table : tables) {
            AdAutoStrategyTable.AutoStrategyGroup item = new AdAutoStrategyTable.AutoStrategyGroup();
            item.setAbscissa(table.getAbscissa());
            item.setBidPriceHigh((int) table.getBidPriceHigh());
            item.setBidPriceLow((int) table.getBidPriceLow());
            item.setDetails(toStrategyItems(table.getAutoStrategyDetailsList()));
            item.setAdPlatforms(table.getAdPlatformsList());

            items.add(item);

        }

        return items;
    }

    private static AdAutoStrategyTable.AdCallbackListener toAddressEntry(AdAutoStrategyFileProto.AutoStrategyAddress address) {

        AdAutoStrategyTable.AdCallbackListener entry = new AdAutoStrategyTable.AdCallbackListener();
        entry.setAutoStrategyId(address.getAutoStrategyId());
        entry.setPositionType(address.getAdPositionType());
        entry.setTables(null);
        entry.setUrl(address.getUrl());

        return entry;
    }

    /** The name AdConfigManager2 calls. */
    public static String serialize(AdAutoStrategyTable table) {
        return serializeStrategy(table);
    }

    public static String serializeStrategy(AdAutoStrategyTable table) {
        ArrayList<AdAutoStrategyTable.AdCallbackListener> strategies = table.getStrategies();
        ArrayList<AdAutoStrategyTable.AdCallbackListener> addresses = table.getAddresses();

        StringBuilder builder = new StringBuilder();

        final int count1 = strategies == null ? 0 : strategies.size();
        final int count2 = addresses == null ? 0 : addresses.size();
        final int count = count1 + count2;

        builder.append(StringDecoder.decrypt(""));
        builder.append(count);
        builder.append(StringDecoder.decrypt(""));
        builder.append(count1);
        builder.append(StringDecoder.decrypt(""));

        if (count1 > 0) {
            builder.append(StringDecoder.decrypt(""));
            for (AdAutoStrategyTable.AdCallbackListener listener : strategies) {
                builder.append(listener.serialize());
                builder.append(StringDecoder.decrypt(""));
            }
            builder.append(StringDecoder.decrypt(""));
        }

        builder.append(StringDecoder.decrypt(""));
        builder.append(count2);
        builder.append(StringDecoder.decrypt(""));

        if (count2 > 0) {
            builder.append(StringDecoder.decrypt(""));
            for (AdAutoStrategyTable.AdCallbackListener address : addresses) {
                builder.append(address.serialize());
                builder.append(StringDecoder.decrypt(""));
            }
            builder.append(StringDecoder.decrypt(""));
        }

        return builder.toString();

    }
}

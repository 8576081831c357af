package unnamed;

import com.xiang.yun.component.beans.pb.AdAutoStrategyFileProto;
import com.xiang.yun.component.beans.pb.AdAutoStrategyProto;

import java.util.ArrayList;

/**
 * Reads the protobuf automatic ad strategies into AdAutoStrategyTable, as ResponseSerializer reads the
 * strategy file response (StrategyManager: a downloaded strategy file; AdStrategyManager: the strategy answer).
 */
public class AdAutoStrategyConverter {

    /** One downloaded strategy file: its groups. */
    public static AdAutoStrategyTable.AdCallbackListener convert(AdAutoStrategyProto.AdAutoStrategy strategy) {
        AdAutoStrategyTable.AdCallbackListener listener = new AdAutoStrategyTable.AdCallbackListener();
        listener.setTables(ResponseSerializer.toGroups(strategy.getAdAutoStrategyTablesList()));
        return listener;
    }

    /** The strategy answer: its strategies, each with its groups. */
    public static AdAutoStrategyTable convert(AdAutoStrategyProto.AdAutoStrategyResponse response) {
        AdAutoStrategyTable table = new AdAutoStrategyTable();
        ArrayList<AdAutoStrategyTable.AdCallbackListener> strategies = new ArrayList<>();
        for (AdAutoStrategyFileProto.AdAutoStrategyConfig config : response.getAdAutoStrategiesList()) {
            AdAutoStrategyTable.AdCallbackListener listener = new AdAutoStrategyTable.AdCallbackListener();
            listener.setAutoStrategyId(config.getAutoStrategyId());
            listener.setPositionType(config.getAdPositionType());
            listener.setTables(ResponseSerializer.toGroups(config.getAdAutoStrategyTablesList()));
            strategies.add(listener);
        }
        table.setStrategies(strategies);
        return table;
    }
}

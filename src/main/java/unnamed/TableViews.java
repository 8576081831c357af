package unnamed;

import java.util.Map;
import java.util.Set;

public final class TableViews {

    public static Map rowMap(RowSortedTable table) {
        return table.rowMap();
    }

    public static Set rowKeySet(RowSortedTable table) {
        return table.rowKeySet();
    }


}

package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

@GwtCompatible
public interface RowSortedTable<R, C, V> extends com.google.common.collect.Table<R, C, V> {
    @Override // unnamed.TableData
    SortedSet<R> rowKeySet();

    @Override // unnamed.TableData
    SortedMap<R, Map<C, V>> rowMap();
}

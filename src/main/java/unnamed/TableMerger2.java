/*
 * Adapts a merger into a BinaryOperator over TableData values for reductions; both arguments are
 * cast, and the first table is returned as the result.
 */
package unnamed;

import com.google.common.collect.Tables;

import java.util.function.BinaryOperator;

public final class TableMerger2 implements BinaryOperator {
    public final BinaryOperator merger;

    public TableMerger2(BinaryOperator merger1) {
        this.merger = merger1;
    }

    @Override
    public final Object apply(Object a, Object b) {
        BinaryOperator m = merger;
        TableData ta = (TableData) a;
        TableData tb = (TableData) b;
        Tables.ooOO00OO(m, ta, tb);
        return ta;
    }
}

package unnamed;

import com.google.common.collect.Tables;

import java.util.function.BinaryOperator;

/**
 * 두 테이블을 {@code Tables}에 넘기는 {@code BinaryOperator}.
 */
public final class TableMerger
        implements BinaryOperator {

    /**
     * 유일한 인스턴스.
     */
    public static final TableMerger INSTANCE = new TableMerger();


    @Override
    public final Object apply(Object o1, Object o2) {

        Tables.o00o0oO(o1, o2);

        // 위 호출은 정상적으로 반환되지 않는다
        throw null;
    }
}

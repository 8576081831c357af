package unnamed;

import com.google.common.collect.ImmutableMultiset;

import java.util.function.BinaryOperator;

/**
 * 두 멀티셋을 {@code ImmutableMultiset}에 넘기고 첫 번째 멀티셋을 반환하는 {@code BinaryOperator}.
 */
public final class MultisetMerger
        implements BinaryOperator {

    /**
     * 유일한 인스턴스.
     */
    public static final MultisetMerger INSTANCE = new MultisetMerger();


    @Override
    public final Object apply(Object o1, Object o2) {

        CountedSet first = (CountedSet) o1;
        ImmutableMultiset.oo0oo0OO(first, (CountedSet) o2);
        return first;
    }
}

/*
 * Folds two CountedSet values by passing both to Multisets.ooO0oOo0 and returning the first, left
 * operand itself.
 */
package unnamed;

import com.google.common.collect.Multisets;

import java.util.function.BinaryOperator;

public final class MultisetCombiner implements BinaryOperator {
    public static final MultisetCombiner INSTANCE = new MultisetCombiner();

    @Override
    public final Object apply(Object a, Object b) {
        CountedSet first = (CountedSet) a;
        Multisets.ooO0oOo0(first, (CountedSet) b);
        return first;
    }
}

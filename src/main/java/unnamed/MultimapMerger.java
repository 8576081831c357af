/*
 * BinaryOperator singleton for merging EntryContainer values: apply hands both to Multimaps.Oooo0o
 * and returns mapA itself, never a new object.
 */
package unnamed;

import com.google.common.collect.Multimaps;

import java.util.function.BinaryOperator;

/** A merge function for multimaps. */
public final class MultimapMerger implements BinaryOperator<EntryContainer> {
    public static final MultimapMerger INSTANCE = new MultimapMerger();

    @Override
    public EntryContainer apply(EntryContainer mapA, EntryContainer mapB) {
        Multimaps.Oooo0o(mapA, mapB);
        return mapA;
    }
}

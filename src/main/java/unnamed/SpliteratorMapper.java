/*
 * Function singleton that passes each spliterator to LongStreamUtils.prepare and returns that same
 * spliterator object.
 */
package unnamed;

import java.util.Spliterator;
import java.util.function.Function;

/** Mapper for spliterators. */
public final class SpliteratorMapper implements Function<Spliterator<?>, Spliterator<?>> {
    public static final SpliteratorMapper INSTANCE = new SpliteratorMapper();

    @Override
    public Spliterator<?> apply(Spliterator<?> spliterator) {
        LongStreamUtils.prepare(spliterator);
        return spliterator;
    }
}

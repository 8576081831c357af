package unnamed;

/** Maps an element and its position to a result, as PeekingMappingIterator applies it. */
public interface BiMapper<T, R> {
    R apply(int index, T value);
}

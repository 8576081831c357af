package unnamed;

/** A one-argument function (the stream-API copies' mapper: ValueOptional.map, the flat-map iterators). */
public interface Function4<T, R> {
    R apply(T value);
}

package unnamed;

public interface ThrowingDoubleFunction<R, E extends Throwable> {
    R apply(double value) throws E;
}

package unnamed;

public interface DoubleMapper3<T> {

    double toDouble(T t);

}

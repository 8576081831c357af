package unnamed;

public interface LongMapper {
    int map(long value);
}

package unnamed;

/** The rule DecayingDoubleIterator applies to each value to get the next. */
public interface DoubleMapper2 {
    double apply(double value);
}

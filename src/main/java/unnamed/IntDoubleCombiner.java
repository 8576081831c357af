package unnamed;

/** Combines an index and a double into the double that PairwiseDoubleIterator yields. */
public interface IntDoubleCombiner {
    double combine(int index, double value);
}

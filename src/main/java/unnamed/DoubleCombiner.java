package unnamed;

public interface DoubleCombiner {
    double combine(double e1, double e2);
}

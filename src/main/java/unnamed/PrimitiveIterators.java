/*
 * Iterators over primitive int, long and double values for the code's stream classes: a subclass
 * gives nextInt/nextLong/nextDouble, and next() boxes that value. Removing is not supported.
 * OfDouble is the double iterator under its other name (DoubleIterator is one).
 */
package unnamed;

import java.util.Iterator;

public final class PrimitiveIterators {
    private PrimitiveIterators() {
    }

    public abstract static class IntIterator implements Iterator<Integer> {
        public abstract int nextInt();

        @Override
        public Integer next() {
            return nextInt();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove");
        }
    }

    public abstract static class LongIterator implements Iterator<Long> {
        public abstract long nextLong();

        @Override
        public Long next() {
            return nextLong();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove");
        }
    }

    public abstract static class OfDouble implements Iterator<Double> {
        public abstract double nextDouble();

        @Override
        public Double next() {
            return nextDouble();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove");
        }
    }

    public abstract static class DoubleIterator extends OfDouble {
    }
}

/*
 * Provides abstract lookahead bases for double, int and long iterators; a subclass only implements
 * computeNext, which stores the next element in value and sets nextAvailable. The first hasNext
 * call triggers computeNext once. Each nextX call then returns the stored value and at once calls
 * computeNext again, so the source is always one element ahead of the caller.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class PrimitiveIterators2 {
    private PrimitiveIterators2() {}

    public static abstract class AbstractDoubleIterator extends PrimitiveIterators.DoubleIterator {
        /**
         * computed becomes true after the first lookahead and is never reset, so later hasNext
         * calls just report nextAvailable.
         */
        public boolean computed;
        public boolean nextAvailable;
        public double value;
        @Override
        public boolean hasNext() {
            if (!computed) {
                computeNext();
                computed = true;
            }
            return nextAvailable;
        }
        @Override
        public double nextDouble() {
            if (!computed) {
                hasNext();
            }
            if (!nextAvailable) {
                throw new NoSuchElementException();
            }
            // The value is copied before computeNext overwrites it; for a subclass yielding 1.0
            // and then stopping, this call returns 1.0 and leaves nextAvailable false, so the next
            // call throws.
            double result = value;
            computeNext();
            return result;
        }
        /**
         * Must set nextAvailable, and also value when an element exists; it runs once at the start
         * and once per consumed element.
         */
        public abstract void computeNext();
    }

    public static abstract class AbstractIntIterator extends PrimitiveIterators.IntIterator {
        public boolean computed;
        public boolean nextAvailable;
        public int value;
        @Override
        public boolean hasNext() {
            if (!computed) {
                computeNext();
                computed = true;
            }
            return nextAvailable;
        }
        @Override
        public int nextInt() {
            if (!computed) {
                hasNext();
            }
            if (!nextAvailable) {
                throw new NoSuchElementException();
            }
            int result = value;
            computeNext();
            return result;
        }
        public abstract void computeNext();
    }

    public static abstract class AbstractLongIterator extends PrimitiveIterators.LongIterator {
        public boolean computed;
        public boolean nextAvailable;
        public long value;
        @Override
        public boolean hasNext() {
            if (!computed) {
                computeNext();
                computed = true;
            }
            return nextAvailable;
        }
        @Override
        public long nextLong() {
            if (!computed) {
                hasNext();
            }
            if (!nextAvailable) {
                throw new NoSuchElementException();
            }
            long result = value;
            computeNext();
            return result;
        }
        public abstract void computeNext();
    }
}

package unnamed;

public final class IteratorWrappers {
    private IteratorWrappers() {
    }

    public static class IndexedDoubleIterator extends PrimitiveIterators.DoubleIterator {
        private final PrimitiveIterators.DoubleIterator source;
        private final int step;
        private int count;

        public IndexedDoubleIterator(PrimitiveIterators.DoubleIterator source) {
            this(0, 1, source);
        }

        public boolean hasNext() {
            return source.hasNext();
        }

        public double nextDouble() {
            double d = source.next();
            count += step;
            return d;
        }

        public int getCount() {
            return count;
        }

        public IndexedDoubleIterator(int start, int step, PrimitiveIterators.DoubleIterator source) {
            this.source = source;
            this.step = step;
            count = start;
        }
    }

    public static class IndexedLongIterator extends PrimitiveIterators.LongIterator {
        private final PrimitiveIterators.LongIterator source;
        private final int step;
        private int count;

        public IndexedLongIterator(PrimitiveIterators.LongIterator source) {
            this(0, 1, source);
        }

        public boolean hasNext() {
            return source.hasNext();
        }

        public long nextLong() {
            long l = source.next();
            count += step;
            return l;
        }

        public int getCount() {
            return count;
        }

        public IndexedLongIterator(int start, int step, PrimitiveIterators.LongIterator source) {
            this.source = source;
            this.step = step;
            count = start;
        }
    }

    public static class IndexedIntIterator extends PrimitiveIterators.IntIterator {
        private final PrimitiveIterators.IntIterator source;
        private final int step;
        private int count;

        public IndexedIntIterator(PrimitiveIterators.IntIterator source) {
            this(0, 1, source);
        }

        public boolean hasNext() {
            return source.hasNext();
        }

        public int nextInt() {
            int i = source.next();
            count += step;
            return i;
        }

        public int getCount() {
            return count;
        }

        public IndexedIntIterator(int start, int step, PrimitiveIterators.IntIterator source) {
            this.source = source;
            this.step = step;
            count = start;
        }
    }
}

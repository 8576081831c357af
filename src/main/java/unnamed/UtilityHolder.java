package unnamed;

import java.util.Arrays;
import java.util.Iterator;

public final class UtilityHolder {
    public static final int BUFFER_SIZE_SMALL = 4;
    public static final int BUFFER_SIZE_MEDIUM = 8;
    public static final int BUFFER_SIZE_LARGE = 16;

    private static final int MAX_CHUNK_POWER = 30;

    private UtilityHolder() {
    }

    public abstract static class SpinedBuffer<E, T_ARR, T_CONS> implements Iterable<E> {
        public final int initialChunkPower;
        public int chunkIndex;
        public int elementIndex;
        public long[] chunkOffsets;
        public T_ARR[] chunks;
        public T_ARR currentChunk;

        public SpinedBuffer(int initialCapacity) {
            if (initialCapacity < 0) {
                throw new IllegalArgumentException("Illegal Capacity: " + initialCapacity);
            }
            this.initialChunkPower = Math.max(BUFFER_SIZE_SMALL, 32 - Integer.numberOfLeadingZeros(initialCapacity - 1));
            this.currentChunk = newArray(1 << initialChunkPower);
        }

        public SpinedBuffer() {
            initialChunkPower = BUFFER_SIZE_SMALL;
            this.currentChunk = newArray(1 << initialChunkPower);
        }

        private void initChunks() {
            if (this.chunks == null) {
                chunks = newArrayOfArrays(BUFFER_SIZE_MEDIUM);
                chunkOffsets = new long[BUFFER_SIZE_MEDIUM];
                chunks[0] = currentChunk;
            }
        }

        public void advanceChunk() {
            if (this.elementIndex == arrayLength(currentChunk)) {
                initChunks();
                if (chunkIndex + 1 >= chunks.length || this.chunks[chunkIndex + 1] == null) {
                    increaseCapacity();
                }
                elementIndex = 0;
                currentChunk = chunks[++chunkIndex];
            }
        }

        public void increaseCapacity() {
            ensureCapacity(capacity() + 1);
        }

        public abstract int arrayLength(T_ARR array);

        public abstract T_ARR newArray(int size);

        public abstract T_ARR[] newArrayOfArrays(int size);

        public void clear() {
            if (this.chunks != null) {
                this.currentChunk = chunks[0];
                this.chunks = null;
                this.chunkOffsets = null;
            }
            this.elementIndex = 0;
            this.chunkIndex = 0;
        }

        public boolean isEmpty() {
            return this.chunkIndex == 0 && this.elementIndex == 0;
        }

        public T_ARR asArray() {
            long len = count();
            SizeChecks.checkArraySize(len);
            T_ARR arr = newArray((int) len);
            copyInto(arr, 0);
            return arr;
        }

        public final void ensureCapacity(long targetSize) {
            long capacity = capacity();
            if (targetSize > capacity) {
                initChunks();
                int i = chunkIndex;
                do {
                    i++;
                    if (targetSize <= capacity) break;
                    if (i >= this.chunks.length) {
                        int newChunkSize = chunks.length * 2;
                        chunks = Arrays.copyOf(chunks, newChunkSize);
                        chunkOffsets = Arrays.copyOf(chunkOffsets, newChunkSize);
                    }
                    int chunkSize = chunkSize(i);
                    chunks[i] = newArray(chunkSize);
                    chunkOffsets[i] = chunkOffsets[i - 1] + arrayLength(chunks[i - 1]);
                    capacity += chunkSize;
                } while (true);
            }
        }

        public int chunkSize(int chunkIndex) {
            return 1 << ((chunkIndex == 0 || chunkIndex == 1) ? initialChunkPower : Math.min((initialChunkPower + chunkIndex - 1), MAX_CHUNK_POWER));
        }

        public long capacity() {
            return (chunkIndex == 0) ? arrayLength(currentChunk) : (chunkOffsets[chunkIndex] + arrayLength(chunks[chunkIndex]));
        }

        public int chunkIndexFor(long index) {
            if (chunkIndex == 0) {
                if (index >= this.elementIndex) {
                    throw new IndexOutOfBoundsException(Long.toString(index));
                } else {
                    return 0;
                }
            } else if (index >= count()) {
                throw new IndexOutOfBoundsException(Long.toString(index));
            } else {
                for (int i = 0; i <= chunkIndex; ++i) {
                    if (index < chunkOffsets[i] + arrayLength(chunks[i])) {
                        return i;
                    }
                }
                throw new IndexOutOfBoundsException(Long.toString(index));
            }
        }

        public void copyInto(T_ARR arr, int start) {
            long offset = start;
            long finalOffset = offset + count();
            if (finalOffset > arrayLength(arr) || finalOffset < offset) {
                throw new IndexOutOfBoundsException("does not fit");
            }
            if (chunkIndex == 0) {
                System.arraycopy(currentChunk, 0, arr, start, elementIndex);
            } else {
                for (int i = 0; i < chunkIndex; ++i) {
                    System.arraycopy(chunks[i], 0, arr, start, arrayLength(chunks[i]));
                    start += arrayLength(chunks[i]);
                }
                if (elementIndex > 0) {
                    System.arraycopy(currentChunk, 0, arr, start, elementIndex);
                }
            }
        }

        public long count() {
            return (chunkIndex == 0) ? elementIndex : chunkOffsets[chunkIndex] + elementIndex;
        }

        @Override
        public abstract Iterator<E> iterator();
    }

    public static class IntSpinedBuffer extends SpinedBuffer<Integer, int[], IntCallback2> implements IntCallback2 {
        public IntSpinedBuffer() {
            super();
        }

        public IntSpinedBuffer(int initialCapacity) {
            super(initialCapacity);
        }

        @Override
        public void accept(int i) {
            advanceChunk();
            currentChunk[elementIndex++] = i;
        }

        public int get(long index) {
            int ch = chunkIndexFor(index);
            return (chunkIndex == 0 && ch == 0)
                    ? currentChunk[(int) index]
                    : chunks[ch][(int) (index - chunkOffsets[ch])];
        }

        @Override
        public int arrayLength(int[] array) {
            return array.length;
        }

        @Override
        public int[] newArray(int size) {
            return new int[size];
        }

        @Override
        public int[][] newArrayOfArrays(int size) {
            return new int[size][];
        }

        @Override
        public PrimitiveIterators.IntIterator iterator() {
            return new PrimitiveIterators.IntIterator() {
                public long index = 0L;

                @Override
                public boolean hasNext() {
                    return index < count();
                }

                @Override
                public int nextInt() {
                    return get(index++);
                }
            };
        }
    }

    public static class LongSpinedBuffer extends SpinedBuffer<Long, long[], LongSink> implements LongSink {
        public LongSpinedBuffer() {
            super();
        }

        public LongSpinedBuffer(int initialCapacity) {
            super(initialCapacity);
        }

        @Override
        public void accept(long l) {
            advanceChunk();
            currentChunk[elementIndex++] = l;
        }

        public long get(long index) {
            int ch = chunkIndexFor(index);
            return (chunkIndex == 0 && ch == 0)
                    ? currentChunk[(int) index]
                    : chunks[ch][(int) (index - chunkOffsets[ch])];
        }

        @Override
        public int arrayLength(long[] array) {
            return array.length;
        }

        @Override
        public long[] newArray(int size) {
            return new long[size];
        }

        @Override
        public long[][] newArrayOfArrays(int size) {
            return new long[size][];
        }

        @Override
        public PrimitiveIterators.LongIterator iterator() {
            return new PrimitiveIterators.LongIterator() {
                public long index = 0L;

                @Override
                public boolean hasNext() {
                    return index < count();
                }

                @Override
                public long nextLong() {
                    return get(index++);
                }
            };
        }
    }

    public static class DoubleSpinedBuffer extends SpinedBuffer<Double, double[], DoubleSink> implements DoubleSink {
        public DoubleSpinedBuffer() {
            super();
        }

        public DoubleSpinedBuffer(int initialCapacity) {
            super(initialCapacity);
        }

        @Override
        public void accept(double d) {
            advanceChunk();
            currentChunk[elementIndex++] = d;
        }

        public double get(long index) {
            int ch = chunkIndexFor(index);
            return (chunkIndex == 0 && ch == 0)
                    ? currentChunk[(int) index]
                    : chunks[ch][(int) (index - chunkOffsets[ch])];
        }

        @Override
        public int arrayLength(double[] array) {
            return array.length;
        }

        @Override
        public double[] newArray(int size) {
            return new double[size];
        }

        @Override
        public double[][] newArrayOfArrays(int size) {
            return new double[size][];
        }

        @Override
        public PrimitiveIterators.DoubleIterator iterator() {
            return new PrimitiveIterators.DoubleIterator() {
                public long index = 0L;

                @Override
                public boolean hasNext() {
                    return index < count();
                }

                @Override
                public double nextDouble() {
                    return get(index++);
                }
            };
        }
    }

}

package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class IteratorUtils {

    private IteratorUtils() {
    }

    public static double[] toDoubleArray(PrimitiveIterators.DoubleIterator iterator) {
        SpinedBuffers.DoubleSpinedBuffer buffer = new SpinedBuffers.DoubleSpinedBuffer();
        while (iterator.hasNext()) {
            buffer.accept(iterator.nextDouble());
        }
        return buffer.asArray();
    }

    public static <T> List<T> toList(Iterator<? extends T> iterator) {
        List<T> list = new ArrayList<>();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }

    public static <T, R> R[] toArray(Iterator<? extends T> iterator, MapFunction<R[]> generator) {
        List<T> list = toList(iterator);
        int size = list.size();
        SizeChecks.checkSize(size);
        Object[] resultList = list.toArray(SizeChecks.newArrayLike(size, new Object[0]));
        R[] resultArr = generator.apply(size);
        System.arraycopy(resultList, 0, resultArr, 0, size);
        return resultArr;
    }

    public static long[] toLongArray(PrimitiveIterators.LongIterator iterator) {
        SpinedBuffers.LongSpinedBuffer buffer = new SpinedBuffers.LongSpinedBuffer();
        while (iterator.hasNext()) {
            buffer.accept(iterator.nextLong());
        }
        return buffer.asArray();
    }

    public static int[] toIntArray(PrimitiveIterators.IntIterator iterator) {
        SpinedBuffers.IntSpinedBuffer buffer = new SpinedBuffers.IntSpinedBuffer();
        while (iterator.hasNext()) {
            buffer.accept(iterator.nextInt());
        }
        return buffer.asArray();
    }
}

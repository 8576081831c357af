package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.Ordering;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collector;

/**
 * Comparator扩展工具类
 *
 */
@Beta
@GwtCompatible
public final class OrderingUtils {

    private OrderingUtils() {
    }

    /**
     * 判断可迭代对象是否按比较器单调不减（允许相等元素）
     *
     * @param iterable
     * @param comparator
     * @return 可迭代对象是否单调不减
     */
    public static <T> boolean isInOrder(
            Iterable<? extends T> iterable, Comparator<T> comparator) {
        Preconditions2.checkNotNull(comparator);
        Iterator<? extends T> it = iterable.iterator();
        if (it.hasNext()) {
            Object prev = it.next();
            while (it.hasNext()) {
                final Object next = it.next();
                // 单调递增
                if (comparator.compare((T) prev, (T) next) > 0) {
                    return false;
                }
                prev = next;
            }
        }
        return true;
    }

    /**
     * 判断可迭代对象是否按比较器严格单调递增
     *
     * @param iterable
     * @param comparator
     * @return 可迭代对象满足单调，无重复
     */
    public static <T> boolean isStrictlyOrdered(
            Iterable<? extends T> iterable, Comparator<T> comparator) {
        Preconditions2.checkNotNull(comparator);
        Iterator<? extends T> it = iterable.iterator();
        if (it.hasNext()) {
            Object prev = it.next();
            while (it.hasNext()) {
                final Object next = it.next();
                if (comparator.compare((T) prev, (T) next) >= 0) {
                    return false;
                }
                prev = next;
            }
        }
        return true;
    }


    /**
     * Returns a collector of the {@code k} greatest elements from the given comparator, from greatest to
     * least.
     *
     * @param k          the number of elements to return
     * @param comparator the comparator to compare elements by
     */
    public static <T> Collector<T, ?, List<T>> greatest(
            int k, Comparator<? super T> comparator) {
        return topK(k, comparator.reversed());
    }

    /**
     * Returns a collector of the {@code k} least elements from the given comparator, from least to
     * greatest.
     *
     * @param k          the number of elements to return
     * @param comparator the comparator to compare elements by
     */
    public static <T> Collector<T, ?, List<T>> topK(
            int k, Comparator<? super T> comparator) {
        Checks.checkNonnegative(k, "k");
        Preconditions2.checkNotNull(comparator);
        return Collector.<T, TopKAccumulator<T>, List<T>>of(
                () -> TopKAccumulator.least(k, comparator),
                TopKAccumulator::offer,
                TopKAccumulator::combine,
                TopKAccumulator::topK,
                Collector.Characteristics.UNORDERED);
    }

    /**
     * 返回一个按字典顺序比较可迭代对象的比较器。
     * 通过比较器依次比较相应的元素，
     * 直到比较出现非0结果，或者最短的可迭代对象已经被用完。
     * 在最后一种情况，较短的可迭代对象排列在较长的前面。
     *
     * @return 按字典顺序比较可迭代对象的比较器
     */
    @Beta
    public static <T, S extends T> Comparator<Iterable<S>> lexicographical(
            Comparator<T> comparator) {
        return Ordering.from(Preconditions2.checkNotNull(comparator)).<S>lexicographical();
    }

    /**
     * 返回一个比较器，在{@code Optional}为空时排在最后，
     * 非空的{@code Optional}则按照提供的{@code Comparator}进行比较。
     * 完全等同于
     * {@code Comparator.comparing(optional -> optional.orElse(null), nullsLast(comparator))}，
     *
     * @param comparator {@code Comparator}
     * @return 返回一个比较器，在{@code Optional}为空时排在最后
     */
    @Beta
    public static <T> Comparator<Optional<T>> nullsLastOptionalComparator(
            Comparator<? super T> comparator) {
        Preconditions2.checkNotNull(comparator);
        return Comparator.comparing(
                optional -> optional.orElse(null), Comparator.nullsLast(comparator));
    }


    /**
     * 返回一个比较器，在{@code Optional}为空时排在最前，
     * 非空的{@code Optional}则按照提供的{@code Comparator}进行比较。
     * 完全等同于
     * {@code Comparator.comparing(optional -> optional.orElse(null), nullsFirst(comparator))}，
     *
     * @param comparator {@code Comparator}
     * @return 返回一个比较器，在{@code Optional}为空时排在最前
     */
    @Beta
    public static <T> Comparator<Optional<T>> nullsFirstOptionalComparator(
            Comparator<? super T> comparator) {
        Preconditions2.checkNotNull(comparator);
        return Comparator.comparing(
                optional -> optional.orElse(null), Comparator.nullsFirst(comparator));
    }
}

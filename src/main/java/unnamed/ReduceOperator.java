package unnamed;

import java.util.Comparator;

/**
 * 规约操作符接口
 */
public interface ReduceOperator<T> extends BiFunction<T, T, T> {

    class ReduceOperators {
        private ReduceOperators() {
        }

        public static <T> ReduceOperator<T> minBy(final Comparator<? super T> comparator) {
            Preconditions.requireNonNull(comparator);
            return new ReduceOperator<T>() {
                @Override
                public T apply(T left, T right) {
                    return comparator.compare(left, right) > 0 ? right : left;
                }
            };
        }

        public static <T> ReduceOperator<T> maxBy(final Comparator<? super T> comparator) {
            Preconditions.requireNonNull(comparator);
            return new ReduceOperator<T>() {
                @Override
                public T apply(T left, T right) {
                    return comparator.compare(left, right) < 0 ? right : left;
                }
            };
        }
    }
}

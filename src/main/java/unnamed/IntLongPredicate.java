package unnamed;

import java.util.function.LongPredicate;

/**
 * IntLongPredicate
 * 接收int与long两个参数的判断接口
 */
public interface IntLongPredicate {

    /**
     * Applies this predicate to the given operands.
     *
     * @param operandInt the int operand
     * @param operandLong the long operand
     * @return the predicate result
     */
    boolean test(int operandInt, long operandLong);

    /**
     * 工厂类
     */
    public static class Factory {

        private Factory() {
        }

        public static IntLongPredicate of(final LongPredicate predicate) {
            Preconditions.requireNonNull(predicate);
            return new IntLongPredicate() {
                @Override
                public boolean test(int operandInt, long operandLong) {
                    return predicate.test(operandLong);
                }
            };
        }
    }
}

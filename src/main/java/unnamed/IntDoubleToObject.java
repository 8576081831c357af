package unnamed;

public interface IntDoubleToObject<R> {
    R applyIntDouble(int index, double value);

    class Factory {
        private Factory() {
        }

        public static <R> IntDoubleToObject<R> of(final DoubleMapper<? extends R> mapper) {
            Preconditions.requireNonNull(mapper);
            return new IntDoubleToObject<R>() {
                @Override
                public R applyIntDouble(int index, double value) {
                    return mapper.apply(value);
                }
            };
        }
    }
}

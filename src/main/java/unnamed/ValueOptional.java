package unnamed;

import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.OptionalLong;

public class ValueOptional<T> {
    private static final ValueOptional<?> EMPTY = new ValueOptional<>();
    private final T value;

    private ValueOptional() {
        this.value = null;
    }

    public static <T> ValueOptional<T> empty() {
        @SuppressWarnings("unchecked")
        ValueOptional<T> t = (ValueOptional<T>) EMPTY;
        return t;
    }

    public static <T> ValueOptional<T> of(T value) {
        return new ValueOptional<>(value);
    }

    public static <T> ValueOptional<T> ofNullable(T value) {
        return value == null ? empty() : of(value);
    }

    public OptionalLong mapToLong(ToLongMapper<? super T> mapper) {
        if (!isPresent()) {
            return OptionalLong.empty();
        }

        long result = mapper.applyAsLong(value);
        return OptionalLong.of(result);
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof ValueOptional)) {
            return false;
        }

        ValueOptional<?> other = (ValueOptional<?>) obj;
        return Preconditions.nullSafeEquals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Preconditions.nullSafeHashCode(value);
    }

    public ValueOptional<T> peek(Consumer<? super T> action) {
        ifPresent(action);
        return this;
    }

    public <R> R transform(Function4<ValueOptional<T>, R> mapper) {
        Preconditions.requireNonNull(mapper);
        return mapper.apply(this);
    }

    public ValueOptional<T> or(ThrowingSupplier<ValueOptional<T>> supplier) {
        if (isPresent()) {
            return this;
        }

        Preconditions.requireNonNull(supplier);
        ValueOptional<T> value = supplier.get();
        return Preconditions.requireNonNull(value);
    }

    public T orElseThrow() {
        return this.get();
    }


    public <X extends Throwable> T orElseThrowWith(
            ThrowingSupplier<? extends X> exceptionSupplier) throws X {
        if (this.value == null) {
            throw exceptionSupplier.get();
        } else {
            return this.value;
        }
    }

    public T orElse(T other) {
        return value != null ? value : other;
    }

    public boolean isEmpty() {
        return value == null;
    }

    public OptionalDouble mapToDouble(DoubleMapper3<? super T> mapper) {
        if (!isPresent()) {
            return OptionalDouble.empty();
        }

        double result = mapper.toDouble(value);
        return OptionalDouble.of(result);
    }

    public OptionalBoolean mapToBoolean(BooleanMapper<? super T> booleanMapper) {
        if (!isPresent()) {
            return OptionalBoolean.empty();
        }

        boolean result = booleanMapper.applyAsBoolean(value);
        return OptionalBoolean.of(result);
    }

    public <U> ValueOptional<U> flatMap(Function4<? super T, ValueOptional<U>> mapper) {
        if (!isPresent()) {
            return ValueOptional.empty();
        }

        ValueOptional<U> result = mapper.apply(value);
        return Preconditions.requireNonNull(result);
    }

    public ValueOptional<T> filter(ItemPredicate<? super T> predicate) {
        if (!isPresent()) {
            return this;
        }

        boolean filtered = predicate.test(value);
        return filtered ? this : ValueOptional.empty();
    }

    public Optional<T> toOptional() {
        if (!isPresent()) {
            return Optional.empty();
        }

        return Optional.of(value);
    }

    public ValueOptional<T> ifEmpty(Runnable runnable) {
        if (value == null) {
            runnable.run();
        }
        return this;
    }

    public OptionalInt mapToInt(ToIntMapper<? super T> mapper) {
        if (!isPresent()) {
            return OptionalInt.empty();
        }

        int result = mapper.applyAsInt(value);
        return OptionalInt.of(result);
    }

    public ValueOptional<T> filterNot(ItemPredicate<? super T> predicate) {
        return filter(ItemPredicate.Predicates2.negate(predicate));
    }

    public <U> ValueOptional<U> map(Function4<? super T, ? extends U> mapper) {
        if (!isPresent()) {
            return ValueOptional.empty();
        }

        U u = mapper.apply(value);
        return ValueOptional.ofNullable(u);
    }

    public void ifPresent(Consumer<? super T> consumer) {
        if (value != null) {
            consumer.accept(value);
        }
    }

    public void ifPresentOrElse(Consumer<? super T> consumer, Runnable orElse) {
        if (value != null) {
            consumer.accept(value);
        } else {
            orElse.run();
        }
    }

    public <R> ValueOptional<R> cast(Class<R> type) {
        Preconditions.requireNonNull(type);

        if (!isPresent()) {
            return ValueOptional.empty();
        }

        Object val = type.isInstance(value) ? value : null;
        return ValueOptional.ofNullable((R) val);
    }

    private ValueOptional(T value) {
        this.value = Preconditions.requireNonNull(value);
    }

    public T orElseGet(ThrowingSupplier<? extends T> supplier) {
        return value == null ? supplier.get() : value;
    }

    @Override
    public String toString() {
        return value != null
                ? String.format("Optional[%s]", value)
                : "Optional.empty";
    }
}

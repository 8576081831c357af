package unnamed;

/** A boolean that may be absent (ValueOptional.mapToBoolean), like java.util.OptionalInt for booleans. */
public final class OptionalBoolean {
    private static final OptionalBoolean EMPTY = new OptionalBoolean(false, false);
    private final boolean present;
    private final boolean value;

    private OptionalBoolean(boolean present, boolean value) {
        this.present = present;
        this.value = value;
    }

    public static OptionalBoolean empty() {
        return EMPTY;
    }

    public static OptionalBoolean of(boolean value) {
        return new OptionalBoolean(true, value);
    }

    public boolean isPresent() {
        return present;
    }

    public boolean getAsBoolean() {
        if (!present) {
            throw new java.util.NoSuchElementException("No value present");
        }
        return value;
    }
}

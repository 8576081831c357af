package unnamed;

public interface ErrorCallback {
    /**
     * Perform this operation on the given argument.
     *
     * @param error the given argument
     */
    void accept(OrderError error);

    /** The callers' name for {@link #accept}. */
    default void onError(OrderError error) {
        accept(error);
    }
}

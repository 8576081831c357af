package unnamed;

/**
 * A supplier of {@code boolean}-valued results.
 */
public interface BooleanProvider {

    /**
     * Gets a result.
     *
     * @return a result
     */
    boolean getAsBoolean();
}

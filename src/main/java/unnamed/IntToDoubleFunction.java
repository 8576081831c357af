package unnamed;

public interface IntToDoubleFunction {

    /**
     * Get the value at position {@code index}.
     *
     * @param index The index of the value to get.
     * @return The value at position {@code index}.
     */
    double valueAt(int index);
}

/*
 * Walks a given array front to back: hasNext compares the cursor with the length, and computeNext
 * returns the current element, then moves the cursor on.
 */
package unnamed;

public class ArrayIterator<T> extends ComputingIterator<T> {

    private final T[] items;
    private int position;

    public ArrayIterator(T[] items) {
        super();
        this.items = items;
        this.position = 0;
    }

    @Override
    public boolean hasNext() {
        return position < items.length;
    }

    @Override
    public T computeNext() {
        return items[position++];
    }

}

/*
 * Yields an endless sequence: the seed, then each value obtained by applying the function to the
 * one before.
 */
package unnamed;

import java.util.function.UnaryOperator;

//由种子元素反复应用函数生成的无限迭代器
   public class IterateIterator<T> extends ComputingIterator<T> {
    private final UnaryOperator<T> function;
    private T current;

    public IterateIterator( T seedElement, UnaryOperator<T> iteratingFunction )
    {
        this.function = iteratingFunction;
        this.current = seedElement;
    }

    @Override
    public T computeNext()
    {
        // Returns the stored value before advancing, so seed 1 with x -> x * 2 yields 1, 2, 4.
        T returnValue = current;
        current = function.apply( current );
        return returnValue;
    }

    @Override
    public boolean hasNext(){
        return true;
    }
  }

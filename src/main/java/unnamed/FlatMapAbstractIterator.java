package unnamed;

import java.util.Iterator;

public class FlatMapAbstractIterator<T> extends PrimitiveIterators2.AbstractIntIterator {
    private final Iterator<? extends T> input;
    private final Function4<? super T, ? extends IntResult> function;
    private PrimitiveIterators.IntIterator currentIterator;

    public FlatMapAbstractIterator(Iterator<? extends T> input, Function4<? super T, ? extends IntResult> function2) {
        this.input = input;
        this.function = function2;
    }


    @Override
    public void computeNext() {
        if (this.currentIterator != null && this.currentIterator.hasNext()) {
            this.value = this.currentIterator.next();
            this.nextAvailable = true;
            return;
        }
        while (true) {
            if ((this.currentIterator == null || !this.currentIterator.hasNext()) && this.input.hasNext()) {
                T val = this.input.next();
                IntResult itr = this.function.apply(val);
                if (itr != null) {
                    this.currentIterator = itr.iterator();
                }
            }
            if (this.currentIterator != null && this.currentIterator.hasNext()) {
                this.value = this.currentIterator.next();
                this.nextAvailable = true;
                return;
            } else if (!this.input.hasNext()) {
                this.nextAvailable = false;
                return;
            }
        }
    }

}

package unnamed;

import java.util.Iterator;

public class MappedIterator<T, R> extends ComputingIterator<R> {
   private final Iterator<? extends T> source;
   private final java.util.function.Function<? super T, ? extends R> function;

   public MappedIterator(Iterator<? extends T> source, java.util.function.Function<? super T, ? extends R> function) {
      this.source = source;
      this.function = function;
   }

   @Override
   public boolean hasNext() {
      return this.source.hasNext();
   }

   @Override
   public R computeNext() {
      return this.function.apply(this.source.next());
   }
}

package unnamed;

public class IntRangeIterator extends PrimitiveIterators.IntIterator {
   private final int end;
   private int next;
   private boolean hasNext;

   public IntRangeIterator(int start, int end) {
      this.end = end;
      this.next = start;
      this.hasNext = start <= end;
   }

   public boolean hasNext() {
      return this.hasNext;
   }

   public int nextInt() {
      int value = this.next;
      if (value >= this.end) {
         this.hasNext = false;
         return this.end;
      } else {
         ++this.next;
         return value;
      }
   }
}

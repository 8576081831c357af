/*
 * Declares a long counter that can add, increment by one and report its sum.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public interface LongAccumulator {
   void add(long x);

   void increment();

   long sum();
}

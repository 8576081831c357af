package unnamed;

import java.util.function.Function;
import java.util.stream.IntStream;

public final class IntStreamPassthrough
  implements Function {

  public static final IntStreamPassthrough INSTANCE = new IntStreamPassthrough();

  @Override
  public final Object apply(Object input) {
    IntStream stream = (IntStream) input;
    LongStreamUtils.consume(stream);
    return stream;
  }
}

/*
 * A singleton Function that casts its argument to LongStream, hands it to LongStreamUtils.process,
 * and returns that same stream object. Any other argument type throws ClassCastException.
 */
package unnamed;

import java.util.function.Function;
import java.util.stream.LongStream;

public final class LongStreamProcessor implements Function {
    public static final LongStreamProcessor INSTANCE = new LongStreamProcessor();

    @Override
    public final Object apply(Object obj) {
        LongStream stream = (LongStream) obj;
        LongStreamUtils.process(stream);
        return stream;
    }
}

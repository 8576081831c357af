/*
 * Function that passes a DoubleStream to StreamUtils.consume and then returns that same stream
 * object.
 */
package unnamed;

import java.util.function.Function;
import java.util.stream.DoubleStream;

public final class DoubleStreamPassThrough implements Function<DoubleStream, DoubleStream> {

    /**
     * Shared instance; the class has no fields, so one object serves every caller.
     */
    public static final DoubleStreamPassThrough INSTANCE = new DoubleStreamPassThrough();

    @Override
    public final DoubleStream apply(DoubleStream doubleStream) {
        StreamUtils.consume(doubleStream);
        return doubleStream;
    }
}

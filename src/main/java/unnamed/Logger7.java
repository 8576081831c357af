package unnamed;

import org.slf4j.Marker;

public interface Logger7 extends ConfigValue {

    final static int TRACE_LEVEL = 0;
    final static int DEBUG_LEVEL = 10;
    final static int INFO_LEVEL = 20;
    final static int WARN_LEVEL = 30;
    final static int ERROR_LEVEL = 40;

    void log(Marker marker, String callerFQCN, int level, String message, Object[] arguments, Throwable t);

}

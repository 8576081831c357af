/*
 * Read-only accessors for one log event's level, logger, thread, message, arguments, timestamp,
 * throwable and SLF4J marker.
 */
package unnamed;

import org.slf4j.Marker;
import org.slf4j.event.Level;

public interface LogEvent {
        
        public Level getLevel();

        public String getLoggerName();

        public String getMessage();

        public String getThreadName();

        public long getTimeStamp();

        public Throwable getThrowable();

        public Object[] getArgumentArray();

        public Marker getMarker();
}

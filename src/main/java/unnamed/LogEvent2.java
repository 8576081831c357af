package unnamed;

import org.slf4j.Marker;
import org.slf4j.event.Level;

public class LogEvent2  implements LogEvent {
    public EventLogger loggerContext;
    public long timeStamp;
    public Marker marker;
    public String loggerName;
    public String threadName;
    public Level level;
    public String message;
    public Object[] argumentArray;
    public Throwable throwable;
    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
    public void setLoggerName(String loggerName) {
        this.loggerName = loggerName;
    }
    @Override
    public String getMessage() {
        return message;
    }
    @Override
    public Marker getMarker() {
        return marker;
    }
    @Override
    public long getTimeStamp() {
        return timeStamp;
    }
    @Override
    public Object[] getArgumentArray() {
        return argumentArray;
    }
    public EventLogger getLoggerContext() {
        return loggerContext;
    }
    public void setLoggerContext(EventLogger loggerContext) {
        this.loggerContext = loggerContext;
    }
    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    @Override
    public Level getLevel() {
        return level;
    }
    @Override
    public String getLoggerName() {
        return loggerName;
    }
    @Override
    public String getThreadName() {
        return threadName;
    }
    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
    @Override
    public Throwable getThrowable() {
        return throwable;
    }
    public void setMarker(Marker marker) {
        this.marker = marker;
    }
    public void setArgumentArray(Object[] argumentArray) {
        this.argumentArray = argumentArray;
    }
    public void setLevel(Level level) {
        this.level = level;
    }

}

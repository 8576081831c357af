package unnamed;

import java.util.logging.Level;

public class FilteredLogger implements LogWriter {
    private LogWriter delegate;
    private boolean enabled = true;
    
    public FilteredLogger(LogWriter delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public void log(Level level, String message) {
        if (enabled) {
            delegate.log(level, message);
        }
    }
    
    public boolean isEnabled() {
        return enabled;
    }
    
    public void setDelegate(LogWriter delegate) {
        this.delegate = delegate;
    }
    
    public LogWriter getDelegate() {
        return delegate;
    }
    
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void log(Level level, String message, Throwable t) {
        if (enabled) {
            delegate.log(level, message, t);
        }
    }
}

package unnamed;

import org.json.JSONObject;

public interface EventSink {
    /**
     * Logs an event.
     * @param handleName the name of the event
     * @param content the properties of the event
     */
    void log(String handleName, JSONObject content);

    /**
     * Flushes any pending events.
     */
    void flush();
}

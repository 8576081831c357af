/*
 * Declares four recording methods: events and counts by name, errors by message, and metrics with
 * a double value.
 */
package unnamed;

public interface EventTracker2 {
    void recordEvent(String eventName);

    void recordError(String errorMessage);

    void recordMetric(String metricName, double value);

    void recordCount(String countName);
}

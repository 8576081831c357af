/*
 * Event bus whose constructors each pass the given Executor and EventDispatcher.createDefault() to
 * EventBusBase. The identifier defaults to "default", and the error handler to
 * EventBusBase.LoggingErrorHandler.INSTANCE unless a policy is given.
 */
package unnamed;

import com.google.common.annotations.Beta;

import java.util.concurrent.Executor;

@Beta
public class ExecutorEventBus extends EventBusBase {
    public ExecutorEventBus(String identifier, Executor executor) {
        super(identifier, executor, EventDispatcher.createDefault(), EventBusBase.LoggingErrorHandler.INSTANCE);
    }

    public ExecutorEventBus(Executor executor, SubscriberErrorHandler policy) {
        super("default", executor, EventDispatcher.createDefault(), policy);
    }

    public ExecutorEventBus(Executor executor) {
        super("default", executor, EventDispatcher.createDefault(), EventBusBase.LoggingErrorHandler.INSTANCE);
    }
}

package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.xiang.yun.common.base.services.IModuleSceneAdService;

import org.json.JSONObject;

/**
 * 进行事件上报的帮助类.
 */
public final class EventReporter implements EventSink {
  private static volatile EventReporter instance;
  private final EventSink tracker;

  private JsonFilter eventFilter;

  private EventReporter(Context context) {
    this.tracker = new TrackerImpl(context);
  }

  public static EventReporter getInstance(Context context) {
    if (instance == null) {
      synchronized (EventReporter.class) {
        if (instance == null) {
          instance = new EventReporter(context);
        }
      }
    }
    return instance;
  }

  @Override
  public void flush() {
    tracker.flush();
  }

  @Override
  public void log(String eventName, JSONObject properties) {
    if (!eventFilter.shouldFilter(eventName, properties)) {
      tracker.log(eventName, properties);
    } else {
      DebugLogger2.logLongMessage(StringDecoder.decrypt(""),
          StringDecoder.decrypt("") +
              eventName + StringDecoder.decrypt(""));
    }
  }

  public void setEventFilter(JsonFilter eventFilter) {
    this.eventFilter = eventFilter;
    Application app = ServiceLoader
        .getService(IModuleSceneAdService.class).getApplication();
    // flushes once no activity is started any more
    app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
      private int startedCount;

      @Override public void onActivityCreated(Activity activity, Bundle bundle) {
      }

      @Override public void onActivityStarted(Activity activity) {
        startedCount += 1;
      }

      @Override public void onActivityResumed(Activity activity) {
      }

      @Override public void onActivityPaused(Activity activity) {
      }

      @Override public void onActivityStopped(Activity activity) {
        startedCount -= 1;
        flushIfIdle();
      }

      private void flushIfIdle() {
        if (startedCount > 0) {
          return;
        }

        EventReporter.this.flush();
      }

      @Override
      public void onActivityDestroyed(Activity activity) {

      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

      }
    });
  }
}

package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.xiang.yun.common.base.services.IModuleSceneAdService;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;
import androidx.room.InvalidationTracker;
import com.xiang.yun.common.statistics.cache.repository.Stat;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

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

  // from EventReporter.2.java: the Handler/Callable queue that stores stats and flushes them in batches
  public static final class StatQueue implements Handler.Callback, Callable<List<Stat>> {

  	private static final int MSG_RESET = 101;
  	private static final int MSG_PARSE_JSON = 102;
  	private static final int MSG_FLUSH = 103;
  	private static final int MSG_INSERT_STAT = 104;

  	private final StatBuffer buffer;
  	private final StateListener2 listener;
  	private final Handler handler;
  	private volatile boolean trackerHooked = false;

  	public StatQueue(JsonCallback callback, StateListener2 listener) {
  		this.buffer = new StatBuffer(callback);
  		this.listener = listener;
  		this.handler = HandlerFactory.createHandler(StringCipher.decrypt(""), this);
  	}

  	// Wraps the Runnable held in a field of the tracker so that its exceptions are logged instead of thrown.
  	private void hookInvalidationTracker() {
  		if (trackerHooked) {
  			return;
  		}
  		try {
  			InvalidationTracker tracker = StatDatabase.getDatabase().getInvalidationTracker();
  			Field runnableField = tracker.getClass().getDeclaredField(StringCipher.decrypt(""));
  			runnableField.setAccessible(true);
  			Object originalRunnable = runnableField.get(tracker);
  			if (originalRunnable == null) {
  				return;
  			}
  			final Runnable original = (Runnable) originalRunnable;
  			runnableField.set(tracker, new Runnable() {

  				@Override
  				public void run() {
  					try {
  						original.run();
  					} catch (Exception e) {
  						Logger2.logException(StringCipher.decrypt(""), e);
  					}
  				}
  			});
  			trackerHooked = true;
  		} catch (Exception e) {
  			Logger2.logException(StringCipher.decrypt(""), e);
  		}
  	}

  	// First lock wraps the payload and retries after 3 s; later locks end the open transaction and retry after 5 s.
  	private void retryMessage(Message message, SQLiteDatabaseLockedException e) {
  		Object obj = message.obj;
  		if (obj instanceof Envelope) {
  			if (((Envelope) obj).retryCount != 1) {
  				throw e;
  			}
  			StatDatabase.getDatabase().endTransaction();
  			Logger2.logLongMessage(StringCipher.decrypt(""), StringCipher.decrypt(""));
  			handler.sendMessageDelayed(message, 5000L);
  		} else {
  			Envelope envelope = new Envelope(null);
  			envelope.retryCount = 1;
  			envelope.payload = obj;
  			message.obj = envelope;
  			Logger2.logLongMessage(StringCipher.decrypt(""), StringCipher.decrypt(""));
  			handler.sendMessageDelayed(message, 3000L);
  		}
  	}

  	private void dispatchMessage(Message message) {
  		Object obj = message.obj;
  		switch (message.what) {
  			case MSG_RESET:
  				StatDatabase.getInstance().deleteStale();
  				StatDatabase.getInstance().prune();
  				HandlerFactory.log(StringCipher.decrypt(""));
  				break;
  			case MSG_PARSE_JSON:
  				JSONObject root = obj instanceof Envelope ? (JSONObject) ((Envelope) obj).payload : (JSONObject) obj;
  				List<Stat> stats = HandlerFactory.parseStats(root);
  				if (stats != null && !stats.isEmpty()) {
  					StatDatabase.getInstance().insertAll(stats);
  					HandlerFactory.log(StringCipher.decrypt("") + stats);
  				}
  				break;
  			case MSG_FLUSH:
  				HandlerFactory.log(StringCipher.decrypt(""));
  				int minBatchSize = obj instanceof Envelope ? (Integer) ((Envelope) obj).payload : (Integer) obj;
  				int counter = 0;
  				try {
  					counter = StatDatabase.getInstance().countPending();
  				} catch (Exception e) {
  					Logger2.logException(StringCipher.decrypt(""), e);
  				}
  				StateListener2 listener = this.listener;
  				if (listener != null && counter != 0) {
  					listener.onStateChanged(2);
  				}
  				if (counter != 0 && counter >= minBatchSize) {
  					IModuleSceneAdService service = ServiceLoader.getService(IModuleSceneAdService.class);
  					if (service.isDisableAndroidId()) {
  						HandlerFactory.log(StringCipher.decrypt(""));
  						break;
  					}
  					try {
  						List<Stat> flushed = (List<Stat>) StatDatabase.getDatabase().runInTransaction(this);
  						buffer.addAll(flushed);
  						HandlerFactory.log(StringCipher.decrypt("") + flushed);
  					} catch (SQLiteFullException e) {
  						e.printStackTrace();
  					}
  				}
  				break;
  			case MSG_INSERT_STAT:
  				Stat stat = obj instanceof Envelope ? (Stat) ((Envelope) obj).payload : (Stat) obj;
  				try {
  					StatDatabase.getInstance().insert(stat);
  				} catch (SQLiteFullException e) {
  					e.printStackTrace();
  				}
  				HandlerFactory.log(StringCipher.decrypt("") + stat);
  				break;
  			default:
  				break;
  		}
  	}

  	@Override
  	public boolean handleMessage(Message message) {
  		if (message == null) {
  			return false;
  		}
  		hookInvalidationTracker();
  		try {
  			dispatchMessage(message);
  		} catch (SQLiteDatabaseLockedException e) {
  			retryMessage(Message.obtain(message), e);
  		} catch (SQLiteFullException e) {
  			e.printStackTrace();
  		} catch (SQLiteDiskIOException e) {
  			e.printStackTrace();
  		}
  		return false;
  	}

  	@Override
  	public List<Stat> call() throws Exception {
  		StatDatabase.getInstance().prune();
  		List<Stat> stats;
  		try {
  			stats = StatDatabase.getInstance().loadPending();
  		} catch (Exception e) {
  			stats = new ArrayList<>();
  			Logger2.logException(StringCipher.decrypt(""), e);
  		}
  		List<String> ids = new ArrayList<>();
  		if (stats.isEmpty()) {
  			return stats;
  		}
  		for (Stat s : stats) {
  			ids.add(s.sessionId);
  		}
  		StatDatabase.getInstance().deleteBySessionIds(ids);
  		return stats;
  	}

  	public void flush() {
  		scheduleFlush(0);
  	}

  	public void enqueueJson(JSONObject params) {
  		JSONObject formatted = AppParams.getDataObject(params);
  		Message message = handler.obtainMessage(MSG_PARSE_JSON, formatted);
  		handler.sendMessage(message);
  	}

  	public void enqueueStat(String sessionId, JSONObject payload) {
  		Stat stat = HandlerFactory.createStat(sessionId, payload);
  		Message message = handler.obtainMessage(MSG_INSERT_STAT, stat);
  		handler.sendMessage(message);
  	}

  	public void sendReset() {
  		Message message = handler.obtainMessage(MSG_RESET);
  		handler.sendMessage(message);
  	}

  	public void scheduleFlush(int minBatchSize) {
  		Message message = handler.obtainMessage(MSG_FLUSH, minBatchSize);
  		handler.sendMessage(message);
  	}

  	// Message payload together with its retry state.
  	public static class Envelope {

  		public Object payload;
  		public int retryCount;

  		private Envelope() {}

  		public Envelope(EventReporterMarker marker) {
  			this();
  		}
  	}
  }
}

package unnamed;

import android.os.Handler;
import android.os.Message;

public class UsageTimer {

    private static final int MSG_RESTART = 0;
    private static final int MSG_START = 1;
    private static final int MSG_RESUME = 2;
    private static final int MSG_TICK = 3;

    private long period;
    private Runnable task;
    private long initialDelay;
    private Handler handler = new TickHandler();
    private PrefsStore prefStore = new PrefsStore(SdkFacade.getApp(), StringDecoder.decrypt(""));
    private boolean paused = prefStore.getBoolean(StringDecoder.decrypt(""), false);
    private boolean stopped = true;

    public void start(Runnable task, long initialDelay, long period) {
        this.task = task;
        this.initialDelay = initialDelay;
        this.period = period;
        scheduleMessage();
    }


    public void scheduleMessage() {
        if (stopped) {
            if (!paused) {
                handler.sendEmptyMessage(MSG_START);
            } else {
                handler.sendEmptyMessage(MSG_RESUME);
            }
        }
        DebugLogger2.logText(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        stopped = false;
    }

    public void runOnce() {
        stop();
        task.run();
        if (!paused) {
            markPaused();
        }
    }

    private void markPaused() {
        paused = true;
        prefStore.putBoolean(StringDecoder.decrypt(""), true);
    }

    public void stop() {
        handler.removeMessages(MSG_TICK);
        DebugLogger2.logText(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        stopped = true;
    }

    public class TickHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_RESTART:
                    removeMessages(MSG_TICK);
                    sendEmptyMessageDelayed(MSG_TICK, period);
                    break;
                case MSG_START:
                    // the first tick carries the initial delay in arg1
                    Message message = Message.obtain();
                    message.what = MSG_TICK;
                    message.arg1 = (int) initialDelay;
                    sendMessageDelayed(message, initialDelay);
                    break;
                case MSG_RESUME:
                    sendEmptyMessageDelayed(MSG_TICK, period);
                    break;
                case MSG_TICK:
                    task.run();
                    if (msg.arg1 == initialDelay) {
                        markPaused();
                    }
                    sendEmptyMessageDelayed(MSG_TICK, period);
                    break;
            }
        }
    }
}

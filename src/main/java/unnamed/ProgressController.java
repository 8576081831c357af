package unnamed;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.tools.base.ui.WiFiProgressBar;

/**
 * 模拟进度器
 */
public class ProgressController {
    private static ProgressController instance;
    private static final int MAX_PROGRESS = 10000;
    private static int progress = 0;
    private static ProgressHandler handler;
    private static final int MSG_PROGRESS = 0x04;
    private static final int PROGRESS_STEP = 5;

    public static ProgressController getInstance() {
        if (instance == null) {
            instance = new ProgressController();
        }

        if (handler == null) {
            handler = new ProgressHandler();
        }
        return instance;
    }

    public ProgressController setListener(ProgressListener listener) {
        this.listener = listener;
        handler.setListener(listener);
        return this;
    }

    public void start() {
        handler.sendEmptyMessage(MSG_PROGRESS);
    }

    public void reset(WiFiProgressBar progressBar) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (listener != null) {
            listener.onProgress(MAX_PROGRESS);
            listener = null;
        }
        setProgress(0);
        if (progressBar != null) {
            progressBar.setProgress(MAX_PROGRESS);
        }
    }

    public static int getProgress() {
        return progress;
    }

    public static int setProgress(int progress) {
        ProgressController.progress = progress;
        return ProgressController.progress;
    }

    private ProgressListener listener;

    public static class ProgressHandler extends Handler {

        private ProgressListener listener;

        private ProgressHandler() {
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (MSG_PROGRESS == msg.what) {
                if (getProgress() > MAX_PROGRESS - 5) {
                    getInstance().reset(null);
                    //中断消息队列
                    return;
                }
                ProgressController.setProgress(getProgress() + PROGRESS_STEP);
                listener.onProgress(getProgress());
                getHandler().sendEmptyMessageDelayed(MSG_PROGRESS, PROGRESS_STEP);
            }
        }

        public void setListener(ProgressListener listener) {
            this.listener = listener;
        }
    }

    public interface ProgressListener {

        void onProgress(int progress);
    }

    public static ProgressHandler getHandler() {
        return handler;
    }
}

package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.component.beans.JindouFloatConfig;
import com.xiang.yun.component.beans.VideoAdTransitionBean;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.lang.ref.WeakReference;

public class AdTransitionManager {

    private WatchAdDialog loadingView;
    private long lastShowTime; // 上次展示时间
    private static volatile AdTransitionManager instance;
    private XYAdHandler adHandler;
    private Dismissable dismissListener;
    private XYAdRequest adRequest;

    private boolean pendingAd = false;

    private AdTransitionManager() {
    }

    private void loadFloatConfig() {
        CoinManager.getInstance().loadFloatConfig(new ResultCallback2<JindouFloatConfig>() {
            @Override
            public void onError(String error) {
                DebugLogger2.logIfEnabled(null, StringDecoder.decrypt("") + error);
            }

            @Override
            public void onSuccess(JindouFloatConfig model) {
            }
        });
    }

    public static AdTransitionManager getInstance() {
        if (instance == null) {
            synchronized (AdTransitionManager.class) {
                if (instance == null) {
                    instance = new AdTransitionManager();
                }
            }
        }
        return instance;
    }

    private void loadAd(final Activity activity, XYAdRequest adRequest) {
        this.adRequest = adRequest;
        adHandler = new XYAdHandler(activity, adRequest);
        adHandler.setAdListener(new AdLoadListener2() {
            @Override
            public void onAdClosed() {
                dismissRunnable.run();
            }

            @Override
            public void onAdLoaded() {
                if (pendingAd) {
                    showAdTask.runWithActivity(activity);
                } else {
                    // show only once the minimum display time has passed
                    long timeInterval = System.currentTimeMillis() - lastShowTime;
                    ThreadUtils.postMainDelayed(() -> showAdOnActivity(activity), MIN_SHOW_TIME - timeInterval);
                }
            }

            @Override
            public void onAdFailed(String error) {
                ToastUtils2.makeToast(activity, StringDecoder.decrypt(""), Toast.LENGTH_SHORT).show();
                dismissRunnable.run();
            }

            private void showAdOnActivity(Activity activity) {
                showAdTask.runWithActivity(activity);
            }

            @Override
            public void onAdRequestFinished() {
                loadFloatConfig();
            }
        });
        adHandler.load();
    }

    private void dismissAll() { // 避免多次dismiss
        if (loadingView != null) {
            loadingView.dismiss();
            loadingView = null;
        }
        if (dismissListener != null) {
            dismissListener.dismiss();
            dismissListener = null;
        }
        if (adHandler != null) {
            adHandler.destroy();
        }
    }

    private final long MIN_SHOW_TIME = 2000;

    private Runnable dismissRunnable = () -> dismissAll();

    private final ActivityTask showAdTask = new ActivityTask() {
        @Override
        public void run() {
            if (adHandler != null && activityRef.get() != null) {
                adHandler.show(activityRef.get());
            }
        }
    };

    public void showAd(Context context, VideoAdTransitionBean dataBean, Dismissable dismissable) {
        long timeInterval = System.currentTimeMillis() - lastShowTime;
        if (timeInterval < MIN_SHOW_TIME) {
            return;
        }
        lastShowTime = System.currentTimeMillis();
        pendingAd = false;
        dismissListener = dismissable;

        if (context instanceof Activity) {
            loadingView = new WatchAdDialog(context);
            if (!TextUtils.isEmpty(dataBean.getAdId())) {
                loadAd((Activity) context, dataBean.getAdRequest());
            } else {
                ThreadUtils.postMainDelayed(dismissRunnable, MIN_SHOW_TIME);
            }
            String from = StringDecoder.decrypt("");
            if (TextUtils.equals(from, StringDecoder.decrypt(""))) {
                if (TextUtils.isEmpty("")) {
                    dataBean.setTips(StringDecoder.decrypt(""));
                }
                loadingView.showAd(dataBean);
            } else if (TextUtils.equals(from, StringDecoder.decrypt(""))) {
                if (TextUtils.isEmpty("")) {
                    dataBean.setTips(StringDecoder.decrypt(""));
                }
                loadingView.showAd(dataBean);
            } else {
                if (!TextUtils.isEmpty(dataBean.getAdId())) {
                    pendingAd = true;
                } else {
                    ThreadUtils.postMainDelayed(dismissRunnable, 0);
                }
            }
        } else {
            DebugLogger2.logMessage(StringDecoder.decrypt(""),
                    StringDecoder.decrypt(""));
            ThreadUtils.postMainDelayed(dismissRunnable, 0);
        }
    }

    public abstract static class ActivityTask implements Runnable {

        public WeakReference<Activity> activityRef;

        private ActivityTask() {
        }

        public void runWithActivity(Activity activity) {
            activityRef = new WeakReference<>(activity);
            run();
        }
    }

    public interface Dismissable {
        void dismiss();
    }
}

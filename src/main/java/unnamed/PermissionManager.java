/*
 * Lazily created singleton that gates a runtime permission prompt behind a one-day throttle. It
 * stores request timestamps in a PrefsStore and keeps two of them in memory. requestPermission
 * either skips straight to UserSessionManager2.scheduleLogin with mode 1 or 2, or prompts through
 * PermissionUtils and schedules the login from the result. requestPermissionWithCallback runs the
 * caller's success or failure handler instead. It shows a tip dialog when a request falls within a
 * day of the last one or is denied almost instantly. Before each prompt a pending record goes to
 * RequestRecordStore, and that record is cancelled when the result arrives.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.xiang.yun.standard.PermissionTipDialog;

import java.util.List;

public class PermissionManager {

    private static final String TAG = StringDecoder.decode("");
    private static PermissionManager instance;
    /**
     * Loaded once in the constructor and updated by recordRequestTime. The checks below treat 0 as
     * never requested.
     */
    private long firstKeyTimestamp;
    private long secondKeyTimestamp;
    /**
     * 86,400,000 ms, which fits in an int.
     */
    private static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000; // 一天的毫秒数
    private RequestRecordStore requestStore;

    private PermissionManager(){
        PrefsStore prefsStore = new PrefsStore(SdkFacade.getApp(), StringDecoder.decode(""));
        firstKeyTimestamp = prefsStore.getLong(StringDecoder.decode(""));
        secondKeyTimestamp = prefsStore.getLong(StringDecoder.decode(""));
        requestStore = new RequestRecordStore();
    }

    /**
     * Double-checked locking, so only the first caller builds the instance and reads the stored
     * timestamps.
     */
    public static PermissionManager getInstance() {
        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) {
                    instance = new PermissionManager();
                }
            }
        }
        return instance;
    }

    /**
     * Static entry point that forwards to the private dialog method; the denial callback reaches
     * it through PermissionManager.this.
     */
    public static void showPermissionTip(PermissionManager instance, Activity act, String tip) {
        instance.showSettingsDialog(act, tip);
    }

    private void showSettingsDialog(Activity act, String message) {
        // The confirm action shows a toast and starts an activity whose URI carries this app's
        // package name. The cancel action does nothing.
        new PermissionTipDialog(act).show(
                StringDecoder.decode(""),
                message,
                new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLong(StringDecoder.decode(""));
                        Intent ii = new Intent(StringDecoder.decode(""));
                        ii.setData(Uri.fromParts(StringDecoder.decode(""), act.getPackageName(), null));
                        // NEW_TASK is added before startActivity launches the intent.
                        ii.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        act.startActivity(ii);
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {

                    }
                }
        );
    }

    public void resetRequestState() {
        requestStore.cancelPending();
    }

    /**
     * Every key is persisted. Only the two decoded keys also update the in-memory fields; other
     * keys are stored only.
     */
    public void recordRequestTime(String key) {
        long currentTime = System.currentTimeMillis(); // 记录当前请求时间
        PrefsStore prefsStore = new PrefsStore(SdkFacade.getApp(), StringDecoder.decode(""));
        prefsStore.putLong(key, currentTime); // 使用 putLong 存储请求时间

        // 更新字段
        if (StringDecoder.decode("").equals(key)) {
            firstKeyTimestamp = currentTime;
        } else if (StringDecoder.decode("").equals(key)) {
            secondKeyTimestamp = currentTime;
        }
    }

    public void requestPermission(Context context) {
        // The checks run in order: a matching channel skips everything with mode 1, then below
        // Android M gives mode 1, Q and above gives mode 2, an already granted permission gives
        // mode 1, and finally the throttle applies.
        if (StringDecoder.decode("").equals(SdkFacade.resolveChannel((context)))) {
            UserSessionManager2.getInstance().scheduleLogin(1);
            return;
        }
        // 检查 Android 版本
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            DebugLogger2.logMessage(TAG, StringDecoder.decode(""));
            UserSessionManager2.getInstance().scheduleLogin(1);
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            DebugLogger2.logMessage(TAG, StringDecoder.decode(""));
            UserSessionManager2.getInstance().scheduleLogin(2);
            return;
        }

        // 检查权限是否已被用户授予
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            DebugLogger2.logMessage(TAG, StringDecoder.decode(""));
            UserSessionManager2.getInstance().scheduleLogin(1);
            return;
        }

        // 检查上次请求是否在一天内
        if (firstKeyTimestamp != 0 && (System.currentTimeMillis() - firstKeyTimestamp < ONE_DAY_MILLIS)) {
            DebugLogger2.logMessage(TAG, StringDecoder.decode(""));
            UserSessionManager2.getInstance().scheduleLogin(2);
            return;
        }


        DebugLogger2.logMessage(TAG, StringDecoder.decode(""));

        String permission = StringDecoder.decode("");
        // The time is saved before prompting, so the one-day throttle holds even if no result ever
        // comes back.
        recordRequestTime(permission); // 记录请求时间
        recordPendingRequest(""); // 记录待定请求
        PermissionUtils.permission(permission)
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                        // When a rationale is needed, the request is simply repeated.
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> granted) {
                        DebugLogger2.logMessage(StringDecoder.decode(""), StringDecoder.decode(""));
                        // Each result cancels the pending record before scheduling the login mode.
                        resetRequestState(); // 重置请求状态
                        UserSessionManager2.getInstance().scheduleLogin(1);
                    }

                    @Override
                    public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                        DebugLogger2.logMessage(StringDecoder.decode(""), StringDecoder.decode(""));
                        resetRequestState(); // 重置请求状态
                        UserSessionManager2.getInstance().scheduleLogin(2);
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request(); // 发起请求
    }

    /**
     * Reads the persisted value directly rather than the cached fields.
     */
    public long getRequestTime(String key) {
        PrefsStore prefsStore = new PrefsStore(SdkFacade.getApp(), StringDecoder.decode(""));
        return prefsStore.getLong(key); // 使用 getLong 获取请求时间
    }

    public void requestPermissionWithCallback(Activity activity,String tip,Runnable successHandler, Runnable failureHandler) {
        // 检查权限是否已被用户授予
        if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            // 如果权限已被用户授予，直接执行成功回调
            successHandler.run();
        } else {
            // An empty or null tip falls back to a decoded default message.
            String message = TextUtils.isEmpty(tip) ? StringDecoder.decode("") : tip;
            // 检查上次第二次请求是否在一天内
            if (secondKeyTimestamp != 0 && (System.currentTimeMillis() - secondKeyTimestamp < ONE_DAY_MILLIS)) {
                DebugLogger2.logMessage(TAG, StringDecoder.decode(""));
                failureHandler.run();
                showSettingsDialog(activity, message);
            }else {
                String permission = StringDecoder.decode("");
                recordRequestTime(permission); // 记录请求时间
                recordPendingRequest(message); // 记录待定请求
                // Start time of the prompt, used below to tell an instant denial apart from a
                // user's answer.
                long startTime = System.currentTimeMillis();
                PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode("")))
                    .rationale(new PermissionUtils.OnRationaleListener() {
                        @Override
                        public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                            shouldRequest.again(true);
                        }
                    })
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(@NonNull List<String> granted) {
                            resetRequestState(); // 重置请求状态
                            successHandler.run();
                        }

                        @Override
                        public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                            resetRequestState(); // 重置请求状态
                            boolean hasDeniedForever = deniedForever != null && deniedForever.size() > 0;
                            boolean hasDenied = denied != null && denied.size() > 0;
                            // Both lists must be non-empty and the answer must come in under 500
                            // ms for the tip dialog to show. A denial at 120 ms shows the dialog
                            // and then runs failureHandler; a denial at 2,000 ms runs only
                            // failureHandler.
                            if (hasDeniedForever && hasDenied) {
                                // 请求后立即被拒绝，说明系统未弹窗，改为提示去设置页
                                if (System.currentTimeMillis() - startTime < 500) {
                                    showPermissionTip(PermissionManager.this, activity, message);
                                }
                            }
                            failureHandler.run();
                        }
                    })
                    .theme(ScreenUtils::setFullScreen)
                    .request(); // 发起请求
            }
        }
    }

    public void recordPendingRequest(String tip) {
        // Hands the tip to RequestRecordStore; resetRequestState later cancels it.
        requestStore.scheduleShow(tip); // 记录待定请求
    }
}

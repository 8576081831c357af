package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

/**
 * 通过 cn.shuzilm SDK 获取设备标识（满足条件的设备额外走 HMS 渠道）。
 * 初始化后拉取标识，成功/失败/超时后通过回调返回。
 */
public class AnmsIdFetcher {
    public static final int ERROR_CODE = -1;
    public static final int DELAY_MS = 200;
    public static final int TIMEOUT_ERROR_CODE = 500;

    private static final long TIMEOUT_MS = 3_000L;

    /**
     * 通用渠道返回的设备标识
     */
    private String oaid = StringDecoder.decrypt("");

    private String hmsOaid = StringDecoder.decrypt("");

    /**
     * 是否在等待 HMS 渠道的返回
     */
    private boolean usingHms = false;

    private Callback listener;

    /**
     * 标识尚未返回时的占位值
     */
    private static final String NOT_RECEIVED = StringDecoder.decrypt("");

    private Runnable timeoutTask;

    private Handler handler;

    public AnmsIdFetcher(Callback listener) {
        this.listener = listener;
    }

    /**
     * 获取标识超时
     */
    private void onTimeout() {
        if (listener == null) {
            return;
        }
        listener.onFailure(TIMEOUT_ERROR_CODE);

        DebugLogger2.logMessage(null, StringDecoder.decrypt(""));

        // 丢弃回调，避免再次回调
        listener = null;
    }

    /**
     * 判断返回的标识是否无效
     *
     * @param oaid 返回的标识
     * @return boolean
     */
    private boolean isInvalid(String oaid) {
        return TextUtils.isEmpty(oaid) || StringDecoder.decrypt("").equals(oaid)
                || StringDecoder.decrypt("").equals(oaid)
                || StringDecoder.decrypt("").equals(oaid);
    }

    /**
     * 返回结果
     */
    private void dispatchResult() {
        // 通用渠道的标识尚未返回
        if (NOT_RECEIVED.equals(oaid)) {
            return;
        }

        // 若当前在等待 HMS 渠道，但还未获取返回
        if (usingHms && NOT_RECEIVED.equals(hmsOaid)) {
            return;
        }

        String res = NOT_RECEIVED.equals(hmsOaid) || isInvalid(hmsOaid) ? oaid : hmsOaid;

        if (handler != null) {
            handler.removeCallbacks(timeoutTask);
            handler = null;
            timeoutTask = null;
        }

        if (isInvalid(res)) {
            DebugLogger2.logMessage(null,  StringDecoder.decrypt("") + res);

            if (listener == null) {
                return;
            }

            listener.onFailure(ERROR_CODE);
        } else {
            DebugLogger2.logMessage(null,  StringDecoder.decrypt("") + res);
            if (listener == null) {
                return;
            }

            listener.onSuccess(res);
        }

    }

    /**
     * 获取设备标识
     *
     * @param context 上下文
     * @param licence SDK 授权串
     */
    public void fetch(Context context, String licence) {
        // 开启超时定时器
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(timeoutTask = () -> onTimeout(), TIMEOUT_MS);

        // 初始化
        Main.init(context, licence);
        Main.setConfig(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        Main.setConfig(StringDecoder.decrypt(""), StringDecoder.decrypt(""));

        ThreadUtils.postBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                // 重置结果
                oaid = StringDecoder.decrypt("");
                hmsOaid = StringDecoder.decrypt("");

                if (DeviceInfoHelper.isVendorB()) {
                    // 额外通过 HMS 渠道获取
                    usingHms = true;
                    Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(String s) {
                            hmsOaid = s;
                            dispatchResult();
                        }
                    });
                } else {
                    usingHms = false;
                }

                // 通过通用渠道获取
                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String s) {
                        oaid = s;
                        dispatchResult();
                    }
                });
            }
        }, DELAY_MS);
    }

    public interface Callback {
        /**
         * 失败
         *
         * @param errorCode 错误码
         */
        void onFailure(int errorCode);

        /**
         * 成功
         *
         * @param oaid 设备标识
         */
        void onSuccess(@NonNull String oaid);
    }
}

package com.wk.theme.shortcut.setting;

import android.content.Context;
import android.os.Build;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.AppOpsChecker;
import unnamed.Logger;
import unnamed.StringDecoder;

public class ShortcutPermission {
    private static final String logTag = StringDecoder.decrypt("");

    private static final String manufacturer = Build.MANUFACTURER.toLowerCase();

    /**
     * 检测权限
     *
     * @param context 上下文
     * @return 检查结果
     */
    public static int checkPermission(Context context) {
        Logger.logKeyValue(logTag, StringDecoder.decrypt("") + manufacturer + StringDecoder.decrypt("") + Build.VERSION.SDK_INT);

        if (manufacturer.contains(StringDecoder.decrypt(""))) {
            return AppOpsChecker.checkIntentSupported(context);
        }


        if (manufacturer.contains(StringDecoder.decrypt(""))) {
            return AppOpsChecker.checkAppOpsPermission(context);
        }
        if (manufacturer.contains(StringDecoder.decrypt(""))) {
            return AppOpsChecker.queryPackageStatus(context);
        }
        if (manufacturer.contains(StringDecoder.decrypt(""))) {
            return AppOpsChecker.queryProviderStatus(context);
        }
        if (manufacturer.contains(StringDecoder.decrypt("")) || manufacturer.contains(StringDecoder.decrypt(""))) {
            return RESULT_DENIED;
        }
        return RESULT_UNSUPPORTED;
    }

    /**
     * 检查结果枚举
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PermissionResult {
    }

    /**
     * 已允许授权，{@link #checkPermission(Context) checkPermission() } 的返回值
     */
    public static final int RESULT_GRANTED = 1;

    /**
     * 已拒绝授权，{@link #checkPermission(Context) checkPermission() } 的返回值
     */
    public static final int RESULT_DENIED = 0;

    /**
     * 当前系统不支持，{@link #checkPermission(Context) checkPermission() } 的返回值
     */
    public static final int RESULT_UNSUPPORTED = 2;

    /**
     * 检查出现错误，{@link #checkPermission(Context) checkPermission() } 的返回值
     */
    public static final int RESULT_ERROR = -1;


}

package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import com.blankj.utilcode.util.PermissionUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class OverlayChecker {
    public static void requestOverlay(Activity activity, int order) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.requestDrawOverlays(new PermissionCallback2());
        }
    }

    public static boolean canDrawOverlays(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                Class clazz = Class.forName(StringDecoder.decrypt(""));
                Field appOp = clazz.getDeclaredField(StringDecoder.decrypt(""));
                appOp.setAccessible(true);
                Object value = appOp.get(clazz);
                if (value instanceof String) {
                    String opName = (String) value;
                    Method opPayImp = clazz.getMethod(StringDecoder.decrypt(""), String.class);
                    Object result = opPayImp.invoke(context, opName);
                    Class mode = Class.forName(StringDecoder.decrypt(""));
                    Field allowed = mode.getDeclaredField(StringDecoder.decrypt(""));
                    allowed.setAccessible(true);
                    Method checkop = mode.getMethod(StringDecoder.decrypt(""), int.class, int.class, String.class);
                    result = checkop.invoke(result, 24, Binder.getCallingUid(), context.getPackageName());
                    int allowedValue = allowed.getInt(mode);
                    return (Integer) result == allowedValue;
                }
            } catch (Exception ignore) {
                return false;
            }
        } else {
            return Settings.canDrawOverlays(context);
        }
        return false;
    }

    public static boolean isGranted(Context context) {
        return canDrawOverlays(context);
    }
}

package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Switches the status bar appearance through reflection
 */
public class WindowStatusBarHelper {

    private static Method translucentStatusMethod;
    private static Field extraFlagField;
    private static int systemUiMask = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;

    public static boolean setLightStatusBar(final Activity activity, final boolean value) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            try {
                translucentStatusMethod = Activity.class.getMethod(StringDecoder.decrypt(""), boolean.class);
            } catch (NoSuchMethodException e) {
                StringDecoder.decrypt("");
                StringDecoder.decrypt("");
            }

            try {
                extraFlagField = WindowManager.LayoutParams.class.getField(StringDecoder.decrypt(""));
            } catch (NoSuchFieldException e) {
                StringDecoder.decrypt("");
                StringDecoder.decrypt("");
            }

            if (translucentStatusMethod != null) {
                try {
                    translucentStatusMethod.invoke(activity, value);
                    return true;
                } catch (Exception e) {
                    StringDecoder.decrypt("");
                    StringDecoder.decrypt("");
                    return false;
                }
            }

            return setWindowLightStatus(activity.getWindow(), value);
        }
        return false;
    }

    private static boolean setSystemUiFlag(final View decorView, final boolean value) {
        final int vis = decorView.getSystemUiVisibility();
        final int newVis = value ? vis | systemUiMask : vis & ~systemUiMask;
        if (newVis != vis) {
            decorView.setSystemUiVisibility(newVis);
        }
        return true;
    }

    private static boolean setPrivateFlag(final WindowManager.LayoutParams layoutParams, final String fieldName, final boolean value) {
        try {
            final Field field = layoutParams.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            final int origValue = field.getInt(layoutParams);
            final Field realField = layoutParams.getClass().getDeclaredField(StringDecoder.decrypt(""));
            realField.setAccessible(true);
            final int realOrigValue = realField.getInt(layoutParams);
            final int newValue = value ? origValue | realOrigValue : ~origValue & realOrigValue;
            if (realOrigValue != newValue) {
                realField.setInt(layoutParams, newValue);
                return true;
            }
        } catch (Exception e) {
            StringDecoder.decrypt("");
            StringDecoder.decrypt("");
        }
        return false;
    }

    private static boolean setWindowLightStatus(final Window window, final boolean value) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            final WindowManager.LayoutParams layoutParams = window.getAttributes();
            return setPrivateFlag(layoutParams, StringDecoder.decrypt(""), value);
        } else {
            final View decorView = window.getDecorView();
            if (decorView != null) {
                setWindowExtraFlag(window, 0);
                return setSystemUiFlag(decorView, value);
            }
        }
        return false;
    }

    private static void setWindowExtraFlag(final Window window, final int value) {
        final WindowManager.LayoutParams layoutParams = window.getAttributes();

        if (extraFlagField != null) {
            try {
                int oldValue = extraFlagField.getInt(layoutParams);
                if (oldValue != value) {
                    extraFlagField.set(layoutParams, value);
                    window.setAttributes(layoutParams);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Adjusts an Activity window's status bar (transparency, color, light-icon mode and fullscreen
 * flags), choosing window flags by API level, and measures the bar's height. Height lookups go
 * through getStatusBarHeight. It tries a reflectively read resource id, then a named resource
 * lookup, then a fixed 36 dp fallback. The first positive result is cached in a static field
 * shared by all callers. On KitKat-level devices, coloring uses a SystemBarTintManager overlay
 * instead of Window.setStatusBarColor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.lang.reflect.Field;

public class StatusBarUtils {

    /**
     * Fallback height in dp, used when no resource yields a positive size.
     */
    private static final int DEFAULT_STATUS_BAR_DP = 36;

    /**
     * Zero or less means the height is not yet resolved. Once it is positive, every later call
     * returns it without reading resources again.
     */
    private static int cachedStatusBarHeight = 0;

    private static int getDefaultStatusBarHeight() {
        return DensityUtils.dp2px(DEFAULT_STATUS_BAR_DP);
    }

    public static void setLightStatusBarMode(Activity activity) {
        // The light status bar flag exists only from Marshmallow. It is OR-ed in so that other UI
        // flags stay set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void setTransparentStatusBar(Activity activity) {
        if (activity == null) return;
        Window window = activity.getWindow();
        if (window == null) return;

        int api = Build.VERSION.SDK_INT;
        if (api >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, the window itself draws a transparent bar and content is laid
            // out beneath it. KitKat only offers the translucent-status flag.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (api >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static void setFullScreen(Window window) {
        // Below KitKat, true fullscreen hides the bar. From KitKat on, only the translucent-status
        // flag is set, so the bar stays visible over the content.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static void setStatusBarColor(@NonNull Activity activity, boolean useDarkStatusBar,
                                         int statusColorWhenAboveM, int statusColorWhenBelowM) {
        Window window = activity.getWindow();
        int api = Build.VERSION.SDK_INT;
        // From M, statusColorWhenAboveM is used and dark icons can be requested. Lollipop up to M
        // uses statusColorWhenBelowM, since the light-icon flag needs M.
        if (api >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            if (api >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(statusColorWhenAboveM);
                if (useDarkStatusBar) {
                    setLightStatusBarMode(activity);
                }
            } else {
                window.setStatusBarColor(statusColorWhenBelowM);
            }
        } else if (api >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Any failure while creating the tint overlay is swallowed, leaving only the
            // translucent flag applied.
            try {
                SystemBarTintManager tint = new SystemBarTintManager(activity);
                tint.setStatusBarTintEnabled(true);
                tint.setStatusBarTintColor(statusColorWhenBelowM);
            } catch (Exception ignored) {
            }
        }
    }

    public static void setStatusBarTranslucent(Activity activity, boolean enable) {
        if (activity == null) return;
        // With enable false, dark icons are requested and the pre-M color is black at alpha 0x33,
        // about 20 percent. With enable true, the pre-M color is fully transparent.
        boolean darkMode = !enable;
        int belowColor = darkMode ? 0x33000000 : 0x00000000;
        setStatusBarColor(activity, darkMode, Color.TRANSPARENT, belowColor);
    }

    public static int getStatusBarHeightCompat(Resources res) {
        // Reports 0 below KitKat and otherwise returns the cached or freshly resolved height.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getStatusBarHeight(res) : 0;
    }

    public static int getStatusBarHeight(Resources res) {
        // A null Resources bypasses the cache and returns the dp fallback without storing it.
        if (res == null) return getDefaultStatusBarHeight();

        if (cachedStatusBarHeight <= 0) {
            try {
                // 通过反射读取尺寸资源 id
                String className = StringCipher.decrypt("");
                // Loads a class by name, instantiates it and reads a public field that holds a
                // dimension resource id. Any failure is logged and the next source is tried.
                Class<?> clz = Class.forName(className);
                Object obj = clz.newInstance();
                String fieldName = StringCipher.decrypt("");
                Field field = clz.getField(fieldName);
                int resourceId = Integer.parseInt(field.get(obj).toString());
                cachedStatusBarHeight = res.getDimensionPixelSize(resourceId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Each later source is tried only while no positive height has been found.
        if (cachedStatusBarHeight <= 0) {
            cachedStatusBarHeight = getStatusBarHeightFromResources(res);
        }

        if (cachedStatusBarHeight <= 0) {
            cachedStatusBarHeight = getDefaultStatusBarHeight();
        }
        return cachedStatusBarHeight;
    }

    private static int getStatusBarHeightFromResources(Resources res) {
        String name = StringCipher.decrypt("");
        String defType = StringCipher.decrypt("");
        String defPackage = StringCipher.decrypt("");
        // getIdentifier returns 0 when nothing matches. That maps to -1 here, so the caller moves
        // on to the default.
        int resId = res.getIdentifier(name, defType, defPackage);
        if (resId > 0) {
            return res.getDimensionPixelSize(resId);
        }
        return -1;
    }

    public static void setViewHeightToStatusBar(Context context, View view) {
        // Below KitKat, or when the view has no layout params yet, the view is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int height = getStatusBarHeight(context.getResources());
            if (lp != null) {
                lp.height = height;
                view.setLayoutParams(lp);
            }
        }
    }
}

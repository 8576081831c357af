package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.wk.pixel4d.objects.SettingsObject;

public class DensityQualityHelper {

    private static boolean initialized = false;


    public static void applyQuality(Context context) {

        if (initialized) {
            return;
        }

        initialized = true;

        int density = getDensityDpi(context);

        SettingsObject settingsObject = ThemeManager.getSettings();

        if (density == 120) {
            // 低密度
            settingsObject.setQuality(1);
        } else if (density == 160) {
            // 中等密度
            settingsObject.setQuality(1);
        } else if (density == 240) {
            // 高密度
            settingsObject.setQuality(2);
        } else if (density == 320) {
            // 更高分辨率
            settingsObject.setQuality(2);
        } else {
            // 未知分辨率
            settingsObject.setQuality(2);
        }

    }

    /**
     * Dpi - 获取屏幕像素密度
     *
     * @param context 屏幕的上下文
     * @return int   返回屏幕的 densityDpi
     */
    public static int getDensityDpi(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(StringCipher.decode(""));
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.densityDpi;
    }
}

package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

import java.util.Locale;

/**
 * 应用内语言切换工具（仅重启当前 App 内的 Activity）。
 * <p>
 * - 支持自定义语言与“跟随系统”。
 */
public class LocaleUtils {

    private LocaleUtils() {
        throw new UnsupportedOperationException(StringDecoder.decrypt(""));
    }

    private static final String LANGUAGE_KEY = StringDecoder.decrypt("");
    private static final String FOLLOW_SYSTEM = StringDecoder.decrypt("");
    public static void restartWithActivity(@NonNull Locale locale, Class<? extends Activity> activityClass) {
        restartWithActivityLocale(locale, activityClass, false);
    }

    public static void restartWithClassName(@NonNull Locale locale, String className) {
        restartWithLocale(locale, className, false);
    }
    private static void restartWithLocale(@NonNull Locale locale, String className, boolean isFollowSystem) {
        if (isFollowSystem) {
            MmkvStorage.putString(LANGUAGE_KEY, FOLLOW_SYSTEM);
        } else {
            String language = locale.getLanguage();
            String country = locale.getCountry();
            MmkvStorage.putString(LANGUAGE_KEY, language + StringDecoder.decrypt("") + country);
        }

        updateLocale(Utils.getApp(), locale);

        Intent intent = new Intent();
        if (TextUtils.isEmpty(className)) {
            className = getLauncherActivityName();
        }
        intent.setComponent(new ComponentName(Utils.getApp(), className));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Utils.getApp().startActivity(intent);
    }

    private static void restartWithActivityLocale(@NonNull Locale locale, Class<? extends Activity> activityClass, boolean isFollowSystem) {
        if (activityClass == null) {
            restartWithLocale(locale, "", isFollowSystem);
            return;
        }
        restartWithLocale(locale, activityClass.getName(), isFollowSystem);
    }

    /**
     * 应用保存的语言（或跟随系统）。
     */
    public static void applySavedLocale(@NonNull Activity context) {
        String saved = MmkvStorage.getString(LANGUAGE_KEY);
        if (TextUtils.isEmpty(saved)) return;

        if (FOLLOW_SYSTEM.equals(saved)) {
            Locale systemLocale = Resources.getSystem().getConfiguration().locale;
            updateLocale(Utils.getApp(), systemLocale);
            updateLocale(context, systemLocale);
        } else {
            String[] parts = saved.split(StringDecoder.decrypt(""), -1);
            if (parts.length == 2) {
                Locale locale = new Locale(parts[0], parts[1]);
                updateLocale(Utils.getApp(), locale);
                updateLocale(context, locale);
            } else {
                String error = StringDecoder.decrypt("");
                String msg = StringDecoder.decrypt("")
                        + saved
                        + StringDecoder.decrypt("");

            }
        }
    }


    private static void updateLocale(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration currentConfiguration = resources.getConfiguration();
        Locale currentLocale = currentConfiguration.locale;
        boolean localeChanged = !equalsChars(currentLocale.getLanguage(),
                locale.getLanguage())
                || !equalsChars(currentLocale.getCountry(),
                locale.getCountry());
        if (!localeChanged) {
            return;
        }
        final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            currentConfiguration.setLocale(locale);
            context.createConfigurationContext(currentConfiguration);
        } else {
            currentConfiguration.locale = locale;
        }
        resources.updateConfiguration(currentConfiguration, displayMetrics);
    }

    /**
     * 逐字符比较两个 {@link CharSequence} 是否相等。
     */
    private static boolean equalsChars(final CharSequence s1,
                                       final CharSequence s2) {
        if (s1 == s2) {
            return true;
        }
        if (s1 == null || s2 == null) {
            return false;
        }
        final int length = s1.length();
        if (length == s2.length()) {
            final boolean isStringEquals = s1 instanceof String
                    && s2 instanceof String;
            if (isStringEquals) {
                return s1.equals(s2);
            } else {
                for (int i = 0; i < length; i++) {
                    if (s1.charAt(i) != s2.charAt(i)) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    public static void restartFollowingSystem(String className) {
        Locale systemLocale = Resources.getSystem().getConfiguration().locale;
        restartWithLocale(systemLocale, className, true);
    }

    public static void restartWithSystemLocale(Class<? extends Activity> activityClass) {
        Locale systemLocale = Resources.getSystem().getConfiguration().locale;
        restartWithActivityLocale(systemLocale, activityClass, true);
    }

    private static String getLauncherActivityName() {
        Intent intent;
        intent = new Intent(StringDecoder.decrypt(""), null);
        intent.addCategory(StringDecoder.decrypt(""));
        intent.setPackage(Utils.getApp().getPackageName());
        ResolveInfo resolveInfo = Utils.getApp().getPackageManager().queryIntentActivities(intent, 0).iterator().next();
        if (resolveInfo != null) {
            return resolveInfo.activityInfo.name;
        }
        return StringDecoder.decrypt("");
    }
}

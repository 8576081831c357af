package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.lang.reflect.InvocationTargetException;

public class DisplayUtils {
    public static final int STATUS_BAR_HIDE_FLAG = 8;
    public static final int VENDOR_MASK_FLAG = 32;

    public static boolean hasDisplayCutout(Activity activity) {
        boolean hasCutout = false;

        if (Build.VERSION.SDK_INT >= 28) {

            try {
                DisplayCutout displayCutout;
                WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
                if (windowInsets != null) {
                    displayCutout = windowInsets.getDisplayCutout();
                } else {
                    displayCutout = null;
                }
                if (displayCutout != null) {
                    hasCutout = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return hasCutout;
    }

    public static boolean hasVendorFlag(Context context) {
        try {
            Class<?> loadClass = context.getClassLoader().loadClass(StringCipher.decode(""));
            return ((Boolean) loadClass.getMethod(StringCipher.decode("")).invoke(loadClass)).booleanValue();
        } catch (Throwable th2) {
            return false;
        }
    }

    public static float getVisibleHeightDp(Activity activity) {
        applyImmersiveMode(activity);
        int realScreenHeight = getRealScreenHeight(activity);
        if (hasNotch(activity)) {
            return (float) px2dp(activity, realScreenHeight - getSystemBarHeight(activity));
        }
        return (float) px2dp(activity, (float) realScreenHeight);
    }

    public static String replaceMarkerText(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        String firstReplacement = StringCipher.decode("");
        String secondReplacement = StringCipher.decode("");
        String firstMarker = StringCipher.decode("");
        String secondMarker = StringCipher.decode("");
        String themeCfgText = "";
        if (str.contains(firstMarker)) {
            themeCfgText = str.replace(firstMarker, firstReplacement);
        } else if (str.contains(secondMarker)) {
            themeCfgText = str.replace(secondMarker, secondReplacement);
        }
        return themeCfgText;
    }

    public static boolean canLoadVendorClass() {
        boolean found = false;
        try {
            if (Class.forName(StringCipher.decode("")) != null) {
                found = true;
            }
        } catch (Exception e) {
        }
        return found;
    }

    public static int dp2px(Context context, float f) {
        return (int) ((f * (context.getResources().getDisplayMetrics()).density) + 0.5f);
    }

    public static void removeFromParent(View childView) {
        if (childView != null) {
            ViewParent parent = childView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(childView);
            }
        }
    }

    public static int[] getScreenSize(Context context) {
        int[] iArr = {0, 0};
        if (context == null) {
            return iArr;
        }
        Display defaultDisplay = ((WindowManager) context.getSystemService(StringCipher.decode(""))).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= 17) {
            defaultDisplay.getRealMetrics(displayMetrics);
        } else {
            defaultDisplay.getMetrics(displayMetrics);
        }
        iArr[0] = displayMetrics.widthPixels;
        iArr[1] = displayMetrics.heightPixels;
        return iArr;
    }

    public static void setViewSize(View view, int width, int height) {
        if (view.getParent() instanceof FrameLayout) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
            view.requestLayout();
        } else if (view.getParent() instanceof RelativeLayout) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
            view.requestLayout();
        } else if (view.getParent() instanceof LinearLayout) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
            view.requestLayout();
        }
    }

    // Looks up a system dimension resource; 0 when it does not exist
    public static float getSystemBarHeight(Context context) {
        int identifier = context.getApplicationContext().getResources().getIdentifier(
                StringCipher.decode(""),
                StringCipher.decode(""),
                StringCipher.decode(""));
        return identifier > 0 ? context.getApplicationContext().getResources().getDimensionPixelSize(identifier) : 0.0f;
    }

    public static boolean hasNotch(Activity activity) {
        return hasDisplayCutout(activity) || getIntByReflection(StringCipher.decode(""), activity) == 1 || hasVendorFlag(activity) || hasSystemFeatureFlag(activity) || hasVendorMaskFlag(activity);
    }

    public static boolean hasVendorMaskFlag(Context context) {
        try {
            Class<?> loadClass = context.getClassLoader().loadClass(StringCipher.decode(""));
            return ((Boolean) loadClass.getMethod(StringCipher.decode(""), Integer.TYPE).invoke(loadClass, 32)).booleanValue();
        } catch (Throwable th) {
            return false;
        }
    }

    public static int getScreenHeightPx(Context context) {
        return (context.getApplicationContext().getResources().getDisplayMetrics()).heightPixels;
    }

    public static int getRealScreenHeight(Context context) {
        Display defaultDisplay = ((WindowManager) context.getSystemService(StringCipher.decode(""))).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= 17) {
            defaultDisplay.getRealMetrics(displayMetrics);
        } else {
            defaultDisplay.getMetrics(displayMetrics);
        }
        return displayMetrics.heightPixels;
    }

    public static int getIntByReflection(String str, Activity activity) {
        int value = 0;
        if (canLoadVendorClass()) {

            try {
                Class<?> loadClass = activity.getClassLoader().loadClass(StringCipher.decode(""));
                value = ((Integer) loadClass.getMethod(StringCipher.decode(""), String.class, Integer.TYPE).invoke(loadClass, new String(str), new Integer(value))).intValue();
                return value;
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e2) {
                e2.printStackTrace();
            } catch (IllegalAccessException e3) {
                e3.printStackTrace();
            } catch (IllegalArgumentException e4) {
                e4.printStackTrace();
            } catch (InvocationTargetException e5) {
                e5.printStackTrace();
            }
        }
        return value;
    }

    public static void applyImmersiveMode(Activity activity) {
        if (activity != null) {

            try {
                if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
                    activity.getWindow().getDecorView().setSystemUiVisibility(8);
                } else if (Build.VERSION.SDK_INT >= 19) {
                    activity.getWindow().getDecorView().setSystemUiVisibility(3842);
                    activity.getWindow().addFlags(134217728);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static int getFullScreenHeight(Context context) {
        return (int) (getScreenHeightPx(context) + getSystemBarHeight(context));
    }

    public static boolean hasSystemFeatureFlag(Context context) {
        return context.getPackageManager().hasSystemFeature(replaceMarkerText(StringCipher.decode("")));
    }

    public static float getScreenWidthDp(Context context) {
        float density = (context.getResources().getDisplayMetrics()).density;
        if (density <= 0.0f) {
            density = 1.0f;
        }
        return (((float) (context.getResources().getDisplayMetrics()).widthPixels) / density) + 0.5f;
    }

    public static int getScreenWidth(Context context) {
        return (context.getApplicationContext().getResources().getDisplayMetrics()).widthPixels;
    }

    public static int px2dp(Context context, float f) {
        float density = (context.getResources().getDisplayMetrics()).density;
        return (int) ((f / (density <= 0.0f ? 1.0f : density)) + 0.5f);
    }
}

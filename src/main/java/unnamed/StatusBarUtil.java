package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtil {

	public static boolean setMiuiDarkStatusBar(Activity activity, boolean darkMode) {
		try {
			Class<?> layoutParams = Class.forName(StringDecoder.decrypt(""));
			Window window = activity.getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			View decorView = window.getDecorView();
			decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			Class<? extends Window> clazz = activity.getWindow().getClass();
			Field field = layoutParams.getField(StringDecoder.decrypt(""));
			int darkModeFlag = field.getInt(layoutParams);
			Method extraFlagField = clazz.getMethod(StringDecoder.decrypt(""), int.class, int.class);
			extraFlagField.invoke(activity.getWindow(), darkMode ? darkModeFlag : 0, darkModeFlag);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static int dp2px(Context context, float dpValue) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
	}

	public static boolean setFlymeDarkStatusBar(Activity activity, boolean darkMode) {
		boolean result = false;
		try {
			WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
			Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField(StringDecoder.decrypt(""));
			Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField(StringDecoder.decrypt(""));

			darkFlag.setAccessible(true);
			meizuFlags.setAccessible(true);
			int bit = darkFlag.getInt(null);
			int value = meizuFlags.getInt(lp);
			if (darkMode) {
				value |= bit;
			} else {
				value &= ~bit;
			}
			meizuFlags.setInt(lp, value);
			activity.getWindow().setAttributes(lp);
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}


	/**
	 * 设置状态栏透明
	 *
	 */
	public static void makeStatusBarTransparent(Activity activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			if (setMiuiDarkStatusBar(activity, true)
					|| setFlymeDarkStatusBar(activity, true)) {
				resetStatusBarMode(activity);
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				activity.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
				activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
				resetStatusBarMode(activity);
			}
		}
	}

	public static void setStatusBarColor2(@NonNull Activity activity, @ColorInt int statusColor) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			if (setMiuiDarkStatusBar(activity, true)
					|| WindowStatusBarHelper.setLightStatusBar(activity, true)) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					activity.getWindow().setStatusBarColor(statusColor);
				} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					setStatusBarColorCompat(activity, statusColor);
				}
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				activity.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
				activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
				activity.getWindow().setStatusBarColor(statusColor);
				View contentView = ((ViewGroup) activity.getWindow().findViewById(android.R.id.content)).getChildAt(0);
				if (contentView != null) {
					contentView.setFitsSystemWindows(true);
					ViewCompat.requestApplyInsets(contentView);
				}
			}
		}
	}

	public static void setContentTopPadding(Activity activity, int topPading) {
		ViewGroup contentView = (ViewGroup) activity.getWindow().findViewById(android.R.id.content);
		contentView.setPadding(0, topPading, 0, 0);
	}

	public static void setStatusBarColorCompat(@NonNull Activity activity, @ColorInt int statusColor) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			LollipopStatusBarHelper.setStatusBarColor(activity, statusColor);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			StatusBarUtil2.setStatusBarColor(activity, statusColor);
		}
	}

	public static void resetStatusBarMode(Activity activity) {
		setStatusBarMode(activity, false);
	}

	public static void setStatusBarMode(Activity activity, boolean darkMode) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			LollipopStatusBarHelper.setDarkStatusBar(activity, darkMode);
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			StatusBarUtil2.setTranslucent(activity);
		}
	}

	public static int darkenColor(int color, int darken) {
		float fraction = 1.0f - (float) darken / 255.0f;
		int blue = color & 0xFF;
		int green = color >> 8 & 0xFF;
		int red = color >> 16 & 0xFF;
		blue = (int) ((float) blue * fraction + 0.5);
		green = (int) ((float) green * fraction + 0.5);
		red = (int) ((float) red * fraction + 0.5);
		return 0xFF000000 | red << 16 | green << 8 | blue;
	}

}

package unnamed;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.blankj.utilcode.util.RomUtils;
import com.calderio.zenlerex.widget.provider.PaperAppWidgetLargeProvider;
import com.calderio.zenlerex.widget.provider.PaperAppWidgetMediumProvider;
import com.calderio.zenlerex.widget.provider.PaperAppWidgetProvider;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public final class PinAppWidgetHelper {
    public static final PinAppWidgetHelper INSTANCE = new PinAppWidgetHelper();

    /** ROMs whose launchers report pin support but do not pin (the user is shown the tutorial instead). */
    private final boolean isPinBlocked() {
        return RomUtils.isXiaomi() || RomUtils.isVivo();
    }

    private PinAppWidgetHelper() {
    }

    public static boolean isPinSupported(Context context) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O && (RomUtils.isOppo() || RomUtils.isOneplus() || RomUtils.isHuawei() || Build.BRAND.toLowerCase().equals("honor"))) {
            return AppWidgetManager.getInstance(context).isRequestPinAppWidgetSupported();
        }
        return false;
    }

    private final Class<?> providerClassFor(String size) {
        return size.equals("large") ? PaperAppWidgetLargeProvider.class : size.equals("medium") ? PaperAppWidgetMediumProvider.class : PaperAppWidgetProvider.class;
    }

    public final boolean canPinWidget(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        boolean supported = false;
        try {
            supported = AppWidgetManager.getInstance(context).isRequestPinAppWidgetSupported();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (supported) {
            return !isPinBlocked();
        }
        return false;
    }

    public final boolean isHuaweiOrHonor() {
        return Build.BRAND.toLowerCase().equals("huawei") || Build.BRAND.toLowerCase().equals("honor");
    }

    @SuppressLint({"WrongConstant"})
    public final boolean requestPinWidget(Context context, String size, String jsonString, String tempWidgetId, boolean deleteTempWidget) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        AppWidgetManager instance = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, providerClassFor(size));
        Intent intent = new Intent();
        intent.setAction(context.getPackageName() + ".action_create_widget");
        // explicit, and mutable: the system adds the new widget's id (EXTRA_APPWIDGET_ID) to the callback
        intent.setComponent(componentName);
        intent.putExtra("temp_widget_id", tempWidgetId);
        intent.putExtra("is_delete_temp_widget", deleteTempWidget);
        intent.putExtra("json_string", jsonString);
        try {
            int flags = 134217728 | PendingIntent.FLAG_MUTABLE;
            PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, intent, flags);
            PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, intent, flags);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(broadcast, context, 0, intent, flags);
            return instance.requestPinAppWidget(componentName, null, broadcast);
        } catch (Throwable t) {
            t.printStackTrace();
            return false;
        }
    }
}

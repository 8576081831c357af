/*
 * Shows one notification for a push message, built from a custom layout whose tap opens the
 * ARouter destination named by the message's jumpConfig URI. Query parameters of that URI supply a
 * campaign id, a template id and an entrance label, which are passed as intent extras, and the
 * entrance is also tracked. A per-message counter in MmkvStorage, keyed by a prefix plus the
 * message id, is incremented when notifications are disabled and after a notification is posted.
 * createBuilder sets up the channel group and channel on Android 8 and above and returns a silent,
 * high-priority builder.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.Utils;
import com.elravo.pushactivity.PushBean;
import com.elravo.pushactivity.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class PushNotifier {

    public static String channelId = StringDecoder.decode("");
    /**
     * Fixed id used for notify and, as a string, for the channel id. Each new push therefore
     * replaces the notification already shown under this id.
     */
    public static int notificationId = 88100;

    public static void showNotification(Context context, PushBean report) {
        // A null message is logged and nothing is counted.
        if (report == null) {
            Logger.debug(StringDecoder.decode(""),StringDecoder.decode(""));
            return;
        }
        // With notifications turned off, the message is tracked and counted, and nothing is shown.
        // For example, a stored count of 2 becomes 3.
        if (!NotificationUtils.areNotificationsEnabled()) {
            EventTracker.trackActivityState(StringDecoder.decode(""), StringDecoder.decode(""));

            int mForegroundCount = MmkvStorage.getInt(PushConfig.getCountKeyPrefix() + report.id, 0);
            MmkvStorage.putInteger(PushConfig.getCountKeyPrefix() + report.id, mForegroundCount + 1);
            return;
        }
        if (!NotificationUtils.areNotificationsEnabled()) {
            EventTracker.trackActivityState(StringDecoder.decode(""), StringDecoder.decode(""));
            int mForegroundCount = MmkvStorage.getInt(PushConfig.getCountKeyPrefix() + report.id, 0);
            MmkvStorage.putInteger(PushConfig.getCountKeyPrefix() + report.id, mForegroundCount + 1);
            return;
        }

        if (report == null) {
            return;
        }

        // Without a jump URI there is no destination to open, so the method returns without
        // showing or counting anything.
        if (TextUtils.isEmpty(report.jumpConfig)) {
            return;
        }
        // These defaults are used when a parameter is absent or not a valid integer; a parse
        // failure is printed and the default is kept.
        int campaignId = 0;
        int templateId = 1;
        String entrance = "";
        Uri parse = Uri.parse(report.jumpConfig);
        if (parse.getQueryParameter(StringDecoder.decode("")) != null) {
            try {
                campaignId = Integer.parseInt(parse.getQueryParameter(StringDecoder.decode("")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (parse.getQueryParameter(StringDecoder.decode("")) != null) {
            try {
                templateId = Integer.parseInt(parse.getQueryParameter(StringDecoder.decode("")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (parse.getQueryParameter(StringDecoder.decode("")) != null) {
            try {
                // The entrance stays empty unless this query parameter is present.
                entrance = StringDecoder.decode("")+parse.getQueryParameter(StringDecoder.decode(""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(entrance)){
            EventTracker.trackActivityState(StringDecoder.decode(""),entrance);
        }
        // 获取自定义布局ui
        RemoteViews remoteViews = new RemoteViews(Utils.getApp().getPackageName(), R.layout.layout_notification_wifi);
        PendingIntent contentIntent = null;
        try {
            // On Xiaomi ROMs, a property of the root container is set to a color resource id
            // through setInt.
            if (RomUtils.isXiaomi()) {
                remoteViews.setInt(R.id.container, StringDecoder.decode(""), R.color.white);
            }
            // ARouter maps the URI to a route, and LogisticsCenter.completion fills in its
            // destination class, which the explicit Intent then targets. Any exception while
            // resolving lands in the outer catch, so nothing is shown or counted.
            Postcard postcard = ARouter.getInstance().build(parse);
            LogisticsCenter.completion(postcard);
            Class<?> destination = postcard.getDestination();
            Intent intent = new Intent(context, destination);
            // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TASK
            // makes the destination the only activity in its task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), campaignId);
            intent.putExtra(StringDecoder.decode(""), templateId);
            intent.putExtra(StringDecoder.decode(""),entrance);
            try {
                // The push auto-track helper is called before and after creating the
                // PendingIntent, with the same arguments. Request code 0 with FLAG_UPDATE_CURRENT
                // reuses one PendingIntent and replaces its extras with this message's values. If
                // creation throws, the notification is still posted, but without a tap action.
                PushAutoTrackHelper.hookIntentGetActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                PushAutoTrackHelper.hookPendingIntentGetActivity(contentIntent, context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            } catch (Exception e) {
                e.printStackTrace();
                contentIntent = null;
            }

            // The channel id is the notification id as a string, so every call uses the same
            // channel.
            NotificationCompat.Builder normalBuilder = createBuilder(context, String.valueOf(notificationId));
            normalBuilder.setCustomContentView(remoteViews);
            if (contentIntent != null) {
                normalBuilder.setContentIntent(contentIntent);
            }
            normalBuilder.setAutoCancel(true);
            Notification notification = normalBuilder.build();


            // 通知栏需要 RemoteViews 的 rootView
            notification.contentView = remoteViews;

            // The image target receives the same RemoteViews, notification and id that are posted
            // below, plus the view id for the background image.
            NotificationImageTarget notificationImageView =
                    new NotificationImageTarget(context, R.id.iv_bg, remoteViews, notification, notificationId);
            ImageLoader.with(context.getApplicationContext())
                    .asBitmap()
                    .load(report.imageUrl)
                    .into(notificationImageView);

            // The counter is incremented only after notify returns; an exception earlier in this
            // block skips it.
            NotificationManagerCompat.from(context).notify(notificationId, notification);
            NotificationUtils.areNotificationsEnabled();
            int mForegroundCount = MmkvStorage.getInt(PushConfig.getCountKeyPrefix() + report.id, 0);
            MmkvStorage.putInteger(PushConfig.getCountKeyPrefix() + report.id, mForegroundCount + 1);
            // On Android 8 and above, the channel's current importance, which the user may have
            // changed, is only logged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel1 = NotificationManagerCompat.from(context).getNotificationChannel(String.valueOf(notificationId));
                if (channel1!=null) {
                    int importance = channel1.getImportance();
                    Logger.debug(StringDecoder.decode(""),StringDecoder.decode("")+importance);
                }

            }
        } catch (Exception e) {
            StringDecoder.decode("");
            // Any failure while building or posting is reduced to a debug log, and the message is
            // not retried.
            String message = StringDecoder.decode("")+e;
            Logger.debug(StringDecoder.decode(""), message);
        }

    }




    /**
     * On Android 8 and above, the channel settings below fully apply only when the channel is
     * first created. Later calls with an existing id do not override choices the user has made,
     * such as importance.
     */
    public static NotificationCompat.Builder createBuilder(Context context, String channelId) {
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(StringDecoder.decode(""));
        String channelGroupId = StringDecoder.decode("");
        String channelGroupName = StringDecoder.decode("");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannelGroup(new NotificationChannelGroup(channelGroupId, channelGroupName));
            // 创建渠道id
            NotificationChannel channel = new NotificationChannel(channelId, StringDecoder.decode("") + channelId, NotificationManager.IMPORTANCE_HIGH);
            channel.setImportance(NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(false);
            channel.setDescription("");
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.enableLights(false);
            //小圆点开关
            channel.setShowBadge(false);
            //免打扰模式
            channel.setBypassDnd(false);
            channel.setGroup(channelGroupId);

            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }

        // Sound and vibration are also cleared on the builder, so versions without channels stay
        // silent too.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setTicker("")
                .setContentTitle("")
                .setAutoCancel(true)
                .setVibrate(null)
                .setSound(null)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.app_icon);

        // On non-Xiaomi ROMs, the notification joins the channel group id and is marked as that
        // group's summary.
        if (!RomUtils.isXiaomi()){
            builder.setGroup(channelGroupId)
                    .setGroupSummary(true);
        }
        // Before Android 8 there are no channels, so the priority set on the builder decides how
        // prominently the notification shows.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            // 设置最高优先级
            builder.setPriority(Notification.PRIORITY_MAX);
        }
        // Public visibility shows the full content on the lock screen, matching the channel's
        // lockscreen setting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 锁屏时公开显示
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        }
        return builder;
    }
}

/*
 * Handles the broadcasts sent by the persistent notification's controls and picks a branch by
 * comparing the intent action to fixed strings. There are four branches: a voice-change action, a
 * refresh click, a voice-toggle click and a wallpaper click. Both click branches that open screens
 * go through the launch ad route and carry the real destination as a targetUrl string. The two
 * voice branches do anything only when NotificationSettings currently holds a wallpaper. Any other
 * action is recorded and logged, and nothing else happens.
 */
package cn.prisanex.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.EventBus2;
import unnamed.EventTracker;
import unnamed.Logger;
import unnamed.MuteSettings;
import unnamed.NotificationSettings;
import unnamed.WallpaperController2;

public class NotificationReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
        // Runs before the action is checked, so the analytics helper sees every broadcast,
        // including actions that match no branch.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
		String action = intent.getAction();
        Logger.logKeyValue("xm_notification", "onReceive action=" + action);
		if ("com.xm.wallpaper.notification.VOICE_CHANGE".equals(action)) {
			if (NotificationSettings.getInstance().getWallpaper() != null) {
				// The flag is a fixed false, so this action can only clear the stored voice
				// setting and never set it.
				boolean isVoice = false;
				NotificationSettings.getInstance().setVoice(isVoice);
			}
		} else if ("com.xm.wallpaper.notification.KEY_CLICK_REFRESH".equals(action)) {
			EventTracker.trackActivityState("常驻通知栏", "常驻通知栏_点击换一换");
			// 关闭状态栏
			Intent it = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
			context.sendBroadcast(it);
			Postcard postcard = ARouter.getInstance().build("/launch/LaunchAdActivity");
			// Resolving the postcard fills in its destination class, which the explicit Intent
			// below needs because this branch starts the activity itself instead of calling
			// navigation().
			LogisticsCenter.completion(postcard);
			Intent launchIntent = new Intent(context, postcard.getDestination());
			// A receiver's context is not an activity, so starting an activity from it requires a
			// new task.
			launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			launchIntent.putExtra("targetUrl", "/launch/mainActivity");
			context.startActivity(launchIntent);
		} else if ("com.xm.wallpaper.notification.KEY_CLICK_VOICE".equals(action)) {
			if (NotificationSettings.getInstance().getWallpaper() != null) {
				// The negation of isFirstRun goes to setVoiceEnabled, while the tracked label uses
				// the value as read: true records the first label and false the second.
				boolean isVoice = MuteSettings.isFirstRun(Utils.getApp());
				WallpaperController2.setVoiceEnabled(!isVoice, Utils.getApp());
				EventBus2.postInt("KEY_DYNAMIC_VOICE_CHANGE", 0);
				NotificationSettings.getInstance().setVoice(false);
				EventTracker.trackActivityState("常驻通知栏", isVoice ? "常驻通知栏_开启壁纸声音" : "常驻通知栏_关闭壁纸声音");
			}
		} else if ("com.xm.wallpaper.notification.KEY_CLICK_WALLPAPER".equals(action)) {
			EventTracker.trackActivityState("常驻通知栏", "常驻通知栏_点击壁纸");
			// 关闭状态栏
			Intent it = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
			context.sendBroadcast(it);
			// Only the id and the type come from the intent, defaulting to 0 and 1; every other
			// query value is fixed. With wpId 42 and wpType 2, the route is
			// /wallpaper/detailActivity?detailId=42&pageNumber=1&lastPagePosition=0&listType=1&wallpaperType=2&pageType=1&style=1&pushType=1&isCharge=false&backToChosen=false.
			long wpId = intent.getLongExtra("wpId", 0);
			int wpType = intent.getIntExtra("wpType", 1);
			StringBuilder builder = new StringBuilder("/wallpaper/detailActivity");
			builder.append("?detailId=").append(wpId);
			builder.append("&pageNumber=").append(1);
			builder.append("&lastPagePosition=").append(0);
			builder.append("&listType=").append(1);
			builder.append("&wallpaperType=").append(wpType);
			builder.append("&pageType=").append(1);
			builder.append("&style=").append(1);
			builder.append("&pushType=").append(1);
			builder.append("&isCharge=").append(false);
			builder.append("&backToChosen=").append(false);
			ARouter.getInstance().build("/launch/LaunchAdActivity").withString("targetUrl", builder.toString()).navigation();
		}
	}
}

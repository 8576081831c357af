package unnamed;

public class PushNotificationConstants {

    // 来自主动推送消息
    final public static String PUSH_MESSAGE_LABEL = "推送消息";
    final public static String PUSH_MESSAGE_KEY = "PUSH_MESSAGE";
    // 来自壁纸通知
    final public static String WALLPAPER_LABEL = "壁纸常驻通知";
    final public static String WALLPAPER_NOTIFICATION_KEY = "WALLPAPER_NOTIFICATION";
}

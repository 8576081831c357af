package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelInfo2 {

     private static final String CHANNEL_PREFIX = "channel_";
     private static final String CHANNEL_NAME_PREFIX = "channelname_";
     private static String DEFAULT_CHANNEL = "64";

     private static int channelIndex = -1;
     private static String channelCache;
     private static String channelNameCache;
     private static String channelEntry;
     private static String channelNameEntry;

     public static String getChannelName(Context context) {

          if (!TextUtils.isEmpty(channelNameCache)) {
               return channelNameCache;
          }

          channelNameCache = ChannelReader.getChannelValue(context, "channelname");
          if (TextUtils.isEmpty(channelNameCache)) {
               if (channelNameEntry == null) {
                    readChannelNameEntry(context);
               }
               try {
                    String[] split = channelNameEntry.split("_", 2);
                    if (split.length >= 2) {
                         channelNameCache = split[1];
                    }
               } catch (Exception e) {
                    e.printStackTrace();
                    channelNameCache = "GuanWang";
               }
          }
          return channelNameCache;
     }

     public static String readChannelNameEntry(Context context) {
          String sourceDir = context.getApplicationInfo().sourceDir;
          ZipFile zipFile = null;
          try {
               zipFile = new ZipFile(sourceDir);
               Enumeration<? extends ZipEntry> entries = zipFile.entries();
               while (entries.hasMoreElements()) {
                    ZipEntry zipEntry = entries.nextElement();
                    String name = zipEntry.getName();
                    if (name.startsWith("META-INF/" + CHANNEL_NAME_PREFIX)) {
                         channelNameEntry = name;
                    }
               }
          } catch (IOException e) {
               e.printStackTrace();
          } finally {
               if (zipFile != null) {
                    try {
                         zipFile.close();
                    } catch (IOException e) {
                         e.printStackTrace();
                    }
               }

               if (channelNameEntry == null) {
                    channelNameEntry = "";
               }
          }
          return channelNameEntry;
     }

     public static String getChannel(Context context) {
          /**
           * 根据动态修改的渠道信息获取渠道
           * 优先级最高
           */
          if (!TextUtils.isEmpty(channelCache)) {
               return channelCache;
          }
          if (DebugFlag.isEnabled() && AppInfoHolder.getInfo() != null) {
               String channelOverride = DebugSettings.getChannelOverride();
               if (!TextUtils.isEmpty(channelOverride)) {
                    Logger.logKeyValue("channel_utils", "获取修改渠道:" + channelOverride);
                    return channelOverride;
               }
          }

          /**
           * v2 版本中获取渠道
           */
          channelCache = ChannelReader.getChannel(context);
          Logger.logKeyValue("channel_utils", "获取v2 渠道:" + channelCache);
          if (TextUtils.isEmpty(channelCache)) {

               /**
                * 取v1版本的渠道信息
                */
               if (channelEntry == null) {
                    readChannelEntry(context);
               }

               String[] split = channelEntry.split("_", 2);
               if (split.length >= 2) {
                    channelCache = split[1];
               }
               if (TextUtils.isEmpty(channelCache)) {
                    channelCache = DEFAULT_CHANNEL;
               }
               Logger.logKeyValue("channel_utils", "获取v1 渠道:" + channelCache);
          }

          return channelCache;
     }

     private static synchronized void readChannelEntry(Context context) {
          String sourceDir = context.getApplicationInfo().sourceDir;
          ZipFile zipFile = null;
          try {
               zipFile = new ZipFile(sourceDir);
               Enumeration<? extends ZipEntry> entries = zipFile.entries();
               while (entries.hasMoreElements()) {
                    ZipEntry zipEntry = entries.nextElement();
                    String name = zipEntry.getName();
                    if (name.startsWith("META-INF/" + CHANNEL_PREFIX)) {
                         channelEntry = name;
                    }
               }
          } catch (IOException e) {
               e.printStackTrace();
          } finally {
               if (zipFile != null) {
                    try {
                         zipFile.close();
                    } catch (IOException e) {
                         e.printStackTrace();
                    }
               }

               if (channelEntry == null) {
                    channelEntry = "";
               }
          }
     }

}

package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Bid Request的JavaBean表现形式
 */
public class BidRequest2 {
    @JSONField(name = "id")
    public String requestId; // 广告引擎对于bid请求的唯一标志

    @JSONField(name = "imp")
    public List<Impression> impressions; // 每个结构对应一个待曝光的位置

    /**
     * 物理设备的描述
     */
    @JSONField(name = "device")
    public Device device;

    /**
     * app的描述
     */
    @JSONField(name = "app")
    public App app;

    @JSONField(name = "cur")
    @Nullable
    public List<String> currencies; // 广告引擎可选的货币单位

    @JSONField(name = "ext")
    public BidRequestExt ext;


    public static class App {
        @JSONField(name = "id")
        public String appId; // app id

        @JSONField(name = "bundle")
        public String bundle; // 应用的唯一标志

        @JSONField(name = "name")
        @Nullable
        public String name; // 应用名称
    }

    public static class Device {
        @JSONField(name = "ua")
        public String userAgent; // 浏览器的user-agent

        @JSONField(name = "geo")
        @Nullable
        public Geo geo;

        @JSONField(name = "ip")
        public String ip; // ipv4地址

        @JSONField(name = "ipv6")
        public String ipv6;  // ipv6地址

        /**
         * 设备类型
         */
        @JSONField(name = "devicetype")
        @Nullable
        public String deviceType;

        @JSONField(name = "make")
        @Nullable
        public String make; // 设备的制造商

        @JSONField(name = "model")
        @Nullable
        public String model; // 设备的型号

        @JSONField(name = "os")
        @Nullable
        public String operatingSystem = StringDecoder.decrypt(""); // 操作系统的类型

        @JSONField(name = "osv")
        @Nullable
        public String osVersion; // 操作系统的版本

        @JSONField(name = "w")
        public int width;

        @JSONField(name = "h")
        public int height;

        @JSONField(name = "language")
        @Nullable
        public String language; //语言

        @JSONField(name = "ifa")
        public String advertisingId; // 广告标识符

        @JSONField(name = "didmd5")
        public String didMd5;

        @JSONField(name = "connectiontype")
        public int connectionType; // 连接的网络类型

        @JSONField(name = "ext")
        public DeviceExt ext;

        public static class DeviceExt {
            @JSONField(name = "android_id")
            public String androidId;

            @JSONField(name = "oaid")
            public String oaid;

            @JSONField(name = "time_zone")
            @Nullable
            public String timeZone;
        }

        public static class Geo {
            @JSONField(name = "country")
            public String country; // 国家代码

            @JSONField(name = "lat")
            public String latitude; // 纬度

            @JSONField(name = "long")
            public String longitude; // 经度
        }
    }


    public static class Impression {
        @JSONField(name = "id")
        public String impressionId; // imp对象表现的唯一标志

        @JSONField(name = "video")
        @Nullable
        public Impression.Video video;

        @JSONField(name = "tagid")
        public String tagId; // adplace id

        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency; // bidfloor币种


        public static class Video {
            @JSONField(name = "minduration")
            @Nullable
            public Integer minDuration;

            @JSONField(name = "maxduration")
            @Nullable
            public Integer maxDuration;

            @JSONField(name = "w")
            public int width;

            @JSONField(name = "h")
            public int height;
        }

    }

    /**
     * 请求扩展对象
     */
    public static class BidRequestExt {

        @JSONField(name = "support_h265")
        @Nullable
        public Boolean supportH265; // app本身是否支持h265编码

        @JSONField(name = "support_splash_zoomout")
        @Nullable
        public Boolean supportSplashZoomout; // 是否支持开屏拉伸

        @JSONField(name = "buyer_id")
        public String buyerId; // 买方id
        @JSONField(name = "opensdk_ver")
        @Nullable
        public String opensdkVersion; // opensdk的版本
        @JSONField(name = "wx_installed")
        @Nullable
        public Boolean wxInstalled; // 当前设备是否安装微信 true为安装，false未安装。
    }
}

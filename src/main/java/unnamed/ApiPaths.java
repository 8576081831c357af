package unnamed;

/**
 * API接口路径常量定义类
 */
public class ApiPaths {
    /**
     * App应用相关API接口
     */
    public interface AppApis {
        // 标签页接口
        String TAB_URL = "tool-appbase-service/api/tab";

        // AI标签页面接口
        String AI_TAB_URL = "tool-appbase-service/api/ai/tab";

        // 获取用户协议开关状态接口
        String USER_PROTOCOL_SWITCH_URL = "currency-service-api/api/common/userProtocolConfig/switch";

        // 用户 complete 列表接口
        String COMPLETE_USER_LIST_URL = "tool-appbase-service/api/user/complete/list";

        // 获取红包信息接口
        String RED_PACKET_INFO_URL = "tool-wallpaper-service/api/wallpaper/redPacket/getRedPacketInfo";

        // 获取下载成功后弹窗类型接口
        String POPUP_TYPE_DOWNLOAD_URL = "tool-wallpaper-service/api/wallpaper/redPacket/getPopupTypeWhenDownloadSuccess";
    }

    /**
     * 活动相关API接口
     */
    public interface ActivityApis {
        // 上报活动数据接口
        String UPLOAD_ACTIVITY_URL = "tool-common-service/api/activityChannel/uploadActivity";

        // 假tab状态接口
        String FAKE_TAB_STATUS_URL = "tool-appbase-service/api/common/newReviewFakeTabStatus";
    }
    
    /**
     * A/B测试相关API接口
     */
    public interface AbTestApis {
        // 获取A/B测试分组配置接口
        String GROUPING_CONFIG_URL = "tool-ab-service/api/abTest/getListGroupingConfig";
    }

    /**
     * 获取领取红包接口路径
     * @return 红包领取接口路径
     */
    public static String getReceiveRedPacketPath() {
        return "tool-wallpaper-service/api/wallpaper/redPacket/V2/receiveRedPacket";
    }

    /**
     * 获取激活弹窗类型接口路径
     * @return 激活弹窗类型接口路径
     */
    public static String getActivatePopupTypePath() {
        return "tool-wallpaper-service/api/wallpaper/redPacket/V2/activatePopupType";
    }
}

package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * 网络类型解析器
 */
public class NetworkTypeResolver {

    /**
     * 获取网络类型名称
     *
     * @param context 上下文
     * @return 返回网络类型名称
     */
    public static String getNetworkTypeName(Context context) {
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        switch (networkType) {
            case NETWORK_ETHERNET:
                return StringDecoder.decrypt("");
            case NETWORK_WIFI:
                return StringDecoder.decrypt("");
            case NETWORK_4G:
                return StringDecoder.decrypt("");
            case NETWORK_3G:
                return StringDecoder.decrypt("");
            case NETWORK_2G:
                return StringDecoder.decrypt("");
            case NETWORK_UNKNOWN:
                return StringDecoder.decrypt("");
            case NETWORK_NO:
                return StringDecoder.decrypt("");
        }
        return StringDecoder.decrypt("");
    }
}

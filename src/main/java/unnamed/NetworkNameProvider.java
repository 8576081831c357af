/*
 * Maps the connection type reported by utilcode's NetworkUtils to a decoded label string. The
 * Context argument is not read.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkNameProvider {
    public static String getNetworkName(Context context) {
        NetworkUtils.NetworkType currentNetworkType = NetworkUtils.getNetworkType();
        switch (currentNetworkType) {
            case NETWORK_2G:
                return StringDecoder.decode("");
            case NETWORK_3G:
                return StringDecoder.decode("");
            case NETWORK_4G:
                return StringDecoder.decode("");
            case NETWORK_WIFI:
                return StringDecoder.decode("");
            case NETWORK_ETHERNET:
                return StringDecoder.decode("");
            case NETWORK_UNKNOWN:
                return StringDecoder.decode("");
            case NETWORK_NO:
                return StringDecoder.decode("");
            // Catches any NetworkType constant not listed above, so the method always returns a
            // label.
            default:
                return StringDecoder.decode("");
        }
    }
}

package unnamed;

/**
 * The network-state helper the device report reads (DeviceInfoReporter, DeviceInfoReporter2): the
 * app's current network, as {@link DeviceIdProvider} reads it for the application context.
 */
public final class NetworkChecker {

    private NetworkChecker() {
    }

    /** The current network type, as the web bridge's getNetworkState reports it. */
    public static String getNetworkState() {
        return DeviceIdProvider.getNetworkType(SdkFacade.getApp());
    }

    public static boolean isNetworkAvailable() {
        return DeviceIdProvider.isNetworkConnected(SdkFacade.getApp());
    }
}

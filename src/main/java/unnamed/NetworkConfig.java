package unnamed;

/** The network settings the SDK config holds (AdConfig2.withNetworkConfig/getNetworkConfig); nothing calls into it. */
public interface NetworkConfig {
}

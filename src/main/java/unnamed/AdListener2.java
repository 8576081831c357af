package unnamed;

/** The SDK config's listener of the device-id lookup (AdConfig2.getAdListener): success and the id. */
public interface AdListener2 {
    void onResult(boolean success, String result);
}

package unnamed;

/** When a permission was last requested (0 = never); the same store as {@link Logger5}. */
public final class PermissionRequestRecorder {
    private PermissionRequestRecorder() {
    }

    public static void recordPermissionRequest(String permission) {
        Logger5.saveRequestTime(permission);
    }

    public static long getPermissionRequestTime(String permission) {
        return Logger5.getLastRequestTime(permission);
    }
}

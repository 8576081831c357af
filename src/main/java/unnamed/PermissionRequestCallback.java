package unnamed;

import java.util.List;

/**
 * Callback of a permission request.
 */
public interface PermissionRequestCallback {

    void onPermissionsDenied(zy0 activeRequest,
                             List<String> permissions,
                             boolean isNeverAskSelect);
}

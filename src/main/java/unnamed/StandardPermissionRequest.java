package unnamed;

import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StandardPermissionRequest extends PermissionChainBase {

    public StandardPermissionRequest(PermissionBuilder permissionBuilder) {
        super(permissionBuilder);
    }

    @Override
    public void requestAgain(List<String> permissions) {
        Set<String> grantedPermissions = new HashSet<>(builder.grantedPermissions);
        grantedPermissions.addAll(permissions);
        builder.requestNow(grantedPermissions, this);
    }

    @Override
    public void request() {
        List<String> permissionsToRequest = new ArrayList<>();
        for (String permission : builder.normalPermissions) {
            if (PermissionUtils2.hasPermission(builder.activity, permission)) {
                builder.grantedPermissions.add(permission);
            } else {
                permissionsToRequest.add(permission);
            }
        }

        if (permissionsToRequest.isEmpty()) {
            finish();
        } else {
            if (builder.explainReasonBeforeRequest && (builder.explainReasonCallback != null || builder.explainReasonCallbackWithBeforeParam != null)) {
                builder.explainReasonBeforeRequest = false;
                builder.deniedPermissions.addAll(permissionsToRequest);
                if (builder.explainReasonCallbackWithBeforeParam != null) {
                    builder.explainReasonCallbackWithBeforeParam.onPermissionsDenied(explainScope, permissionsToRequest, true);
                } else {
                    builder.explainReasonCallback.onExplainReason(explainScope, permissionsToRequest);
                }
            } else {
                builder.requestNow(builder.normalPermissions, this);
            }
        }
    }
}

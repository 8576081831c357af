package unnamed;

import androidx.annotation.NonNull;

import com.permissionx.guolindev.dialog.RationaleDialogFragment;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.List;

public class ForwardDialogScope {
    private PermissionBuilder permissionBuilder;
    private PermissionCallback scope;

    public ForwardDialogScope(PermissionBuilder permissionBuilder, PermissionCallback scope) {
        this.permissionBuilder = permissionBuilder;
        this.scope = scope;
    }


    public void showRationaleDialog(@NonNull RationaleDialogFragment fragment) {
        permissionBuilder.showHandlePermissionDialog(scope, false, fragment);
    }

    public void showForwardDialog(List<String> permission, String title, String message) {
        showForwardDialogWithText(permission, title, message, null);
    }

    public void showForwardDialogWithText(List<String> permission, String title, String message, String deniedTip) {
        permissionBuilder.showHandlePermissionDialog(scope, false, permission, title, message, deniedTip);
    }

    public void showRequestDialog(@NonNull BaseDialog dialog) {
        permissionBuilder.showHandlePermissionDialog(scope, false, dialog);
    }
}

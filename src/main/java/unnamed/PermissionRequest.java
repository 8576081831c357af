/*
 * One runtime-permission request of an activity or fragment (PermissionUtils2.forActivity /
 * forFragment): the permissions to ask for, then request() asks through PermissionX (served) and
 * reports all-granted, granted and denied to the callback.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionMediator;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionRequest {
    private final PermissionMediator mediator;
    private final List<String> permissions = new ArrayList<>();

    public PermissionRequest(FragmentActivity activity) {
        this.mediator = PermissionX.init(activity);
    }

    public PermissionRequest(Fragment fragment) {
        this.mediator = PermissionX.init(fragment);
    }

    public PermissionRequest permissions(List<String> list) {
        permissions.addAll(list);
        return this;
    }

    public PermissionRequest permission(String... list) {
        permissions.addAll(Arrays.asList(list));
        return this;
    }

    public void request(RequestCallback callback) {
        mediator.permissions(permissions).request(callback);
    }
}

/*
 * Runs the background-location step of a permission chain. It acts only when the builder's
 * ooOO00OO flag is set and fine or coarse location is already granted. It then asks for
 * ACCESS_BACKGROUND_LOCATION, first going through an explain-reason callback if one is set. In
 * every other case the step finishes at once.
 */
package unnamed;

import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.ArrayList;
import java.util.List;

public class BackgroundLocationRequest extends PermissionChainBase {
    public static final String BACKGROUND_LOCATION_PERMISSION = "android.permission.ACCESS_BACKGROUND_LOCATION";

    public BackgroundLocationRequest(PermissionBuilder builder) {
        super(builder);
    }

    @Override
    public void requestPermissions(List<String> tasks) {
        // The tasks list is ignored and the request goes through builder.ooOoO00O with this step,
        // which is why request() can pass null.
        builder.ooOoO00O(this);
    }

    @Override
    public void request() {
        if (builder.ooOO00OO) {
            // 只有动态定位权限授权完成之后，才申请授权后台定位权限
            boolean fineLocationGranted = PermissionUtils2.isGranted(builder.o00oooo, "android.permission.ACCESS_FINE_LOCATION");
            boolean coarseLocationGranted = PermissionUtils2.isGranted(builder.o00oooo, "android.permission.ACCESS_COARSE_LOCATION");
            if (fineLocationGranted || coarseLocationGranted) {
                if (builder.O000Oo != null || builder.o00oo0O0 != null) {
                    List<String> permissions = new ArrayList<>();
                    permissions.add(BACKGROUND_LOCATION_PERMISSION);
                    // When both callbacks are set, o00oo0O0 wins and gets true as a third
                    // argument, while O000Oo takes only the scope and the list.
                    if (builder.o00oo0O0 != null) {
                        builder.o00oo0O0.onExplainReason(explainScope, permissions, true);
                    } else {
                        builder.O000Oo.onExplainReason(explainScope, permissions);
                    }
                } else {
                    requestPermissions(null);
                }
            } else {
                // Without a foreground location grant, the background permission is never asked
                // for and the chain moves on.
                finish();
            }
        } else {
            finish();
        }
    }

}

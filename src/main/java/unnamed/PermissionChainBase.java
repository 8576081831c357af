package unnamed;

import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.ArrayList;
import java.util.List;

public abstract class PermissionChainBase implements PermissionCallback {

    public PermissionCallback nextTask;

    public PermissionBuilder builder;

    public ExplainScope explainScope;

    public ForwardScope forwardScope;

    public PermissionChainBase(PermissionBuilder builder) {
        this.builder = builder;
        this.explainScope = new ExplainScope(builder, this);
        this.forwardScope = new ForwardScope(this.builder, this);
    }

    @Override
    public ExplainScope getExplainScope() {
        return this.explainScope;
    }

    @Override
    public ForwardScope getForwardScope() {
        return this.forwardScope;
    }

    @Override
    public void finish() {
        PermissionCallback permissionCallback = this.nextTask;
        if (permissionCallback != null) {
            permissionCallback.request();
            return;
        }
        List<String> deniedList = new ArrayList<>();
        deniedList.addAll(this.builder.O00O0OO0);
        deniedList.addAll(this.builder.ooOOOooo);
        deniedList.addAll(this.builder.oOOOoOo0);
        if (this.builder.ooOO00OO) {
            if (PermissionUtils2.hasPermission(this.builder.o00oooo, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                this.builder.oO00OO0O.add("android.permission.ACCESS_BACKGROUND_LOCATION");
            } else {
                deniedList.add("android.permission.ACCESS_BACKGROUND_LOCATION");
            }
        }
        if (this.builder.ooO0oOo0 != null) {
            this.builder.ooO0oOo0.onResult(deniedList.isEmpty(), new ArrayList<>(this.builder.oO00OO0O), deniedList);
        }
    }
}

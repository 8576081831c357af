package unnamed;

import java.util.List;
import com.permissionx.guolindev.request.ForwardScope;
import com.permissionx.guolindev.request.ExplainScope;

public interface PermissionCallback {

    void finish();

    void request();

    ExplainScope getPresenterModel();

    ForwardScope getAdapterModel();

    void showItems(List<String> otherWays);
}

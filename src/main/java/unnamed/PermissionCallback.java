package unnamed;

import java.util.List;

public interface PermissionCallback {

    void finish();

    void request();

    ExplainScope getPresenterModel();

    ForwardScope getAdapterModel();

    void showItems(List<String> otherWays);
}

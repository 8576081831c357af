package unnamed;

import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

/**
 * Result callback.
 *
 */
public interface ResultCallback4 {

    /**
     * result callback.
     *
     * @param scope request scope.
     * @param data  data.
     */
    void onResult(ExplainScope scope, List<String> data);
}

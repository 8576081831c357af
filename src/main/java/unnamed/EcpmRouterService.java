package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The tool library's eCPM provider, registered with ARouter at /toolecpm/ecpm (the route tables name
 * it). Its service interface (com.telravik.tool.router.service.IEcpmService) is not in the tree and
 * nothing calls into it, so the provider only has ARouter's init.
 */
@Route(path = "/toolecpm/ecpm")
public class EcpmRouterService implements IProvider {
    @Override
    public void init(Context context) {
    }
}

package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The tool library's "ark utils" provider, registered with ARouter at /toolark/arkutils (the route
 * tables name it). Its service interface (com.telravik.tool.router.service.IArkUtilService) is not in
 * the tree and nothing calls into it, so the provider only has ARouter's init.
 */
@Route(path = "/toolark/arkutils")
public class ArkUtilsService implements IProvider {
    @Override
    public void init(Context context) {
    }
}

/*
 * The tool screen module's ARouter provider (registered at /toolscreen/provider/ToolScreenService by the route tables
 * ARouter$$Group$$toolscreen and ARouter$$Providers$$toolscreen). Nothing in the tree asks the provider for more
 * than being created.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;

@Route(path = "/toolscreen/provider/ToolScreenService")
public class ToolScreenServiceProvider implements IProvider {
    @Override
    public void init(Context context) {
    }
}

/*
 * The tool web view module's ARouter provider (registered at /toolwebview/provider/webviewService by the route tables
 * ARouter$$Group$$toolwebview and ARouter$$Providers$$toolwebview). Nothing in the tree asks the provider for more
 * than being created.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;

@Route(path = "/toolwebview/provider/webviewService")
public class ToolWebViewServiceProvider implements IProvider {
    @Override
    public void init(Context context) {
    }
}

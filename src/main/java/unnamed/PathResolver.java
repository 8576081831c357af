package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface PathResolver extends IProvider {
    public String resolvePath(String path);
}

package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/** A module service that {@link ThemeManager2} looks up by its router path. */
public interface ModuleServiceE extends IProvider {
}

package unnamed;

import com.alibaba.android.arouter.facade.template.IProvider;

/** A module service that {@link ThemeManager2} looks up by its router path. */
public interface ModuleServiceD extends IProvider {
}

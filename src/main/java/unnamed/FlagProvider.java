/*
 * Declares an abstract contract whose subclasses supply two boolean flags, an int version and
 * limit, string key resolution and an int-argument support check.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public abstract class FlagProvider {
    public abstract boolean isVerbose();

    public abstract boolean isActive();

    public abstract int getVersion();

    public abstract String resolveKey(String x);

    public abstract boolean isSupported(int flags);

    public abstract int getLimit();
}

package unnamed;

import com.google.common.annotations.GwtIncompatible;

@GwtIncompatible
public interface ServiceLookup {
	RegexPattern lookup(String key);

	boolean isAvailable();
}

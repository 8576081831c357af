/*
 * Wraps another JsonFilter so that a null delegate simply fails to match; the short-circuit means
 * the delegate is called only when it is present.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 安全的JsonFilter
 * 带有null检测的安全的JsonFilter
 * 当{@link #delegate}为null时，{@link #matches(String, JSONObject)}方法会返回false
 */
public class  SafeJsonFilter implements JsonFilter {
    private final JsonFilter delegate;

    public SafeJsonFilter(JsonFilter jsonFilter) {
        this.delegate = jsonFilter;
    }

    @Override
    public boolean matches(String str, JSONObject jSONObject) {
        return this.delegate != null && this.delegate.matches(str, jSONObject);
    }
}

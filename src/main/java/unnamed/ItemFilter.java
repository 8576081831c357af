package unnamed;

import androidx.annotation.NonNull;

/**
 * 元素过滤器
 */
public interface ItemFilter {

    boolean accept(@NonNull RefreshLayout layout);
}

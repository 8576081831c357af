package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Maps instance ids to weak references to views, so the cache never keeps a view alive. After
 * clear(), the map is null for good: put does nothing and get always returns null.
 */
public class WeakViewCache {
    private Map<String, WeakReference<? extends View>> views = new HashMap<>();

    /** 清理 */
    public void clear() {
        if (views == null || views.isEmpty()) {
            return;
        }
        for (Map.Entry<String, WeakReference<? extends View>> entry : views.entrySet()) {
            WeakReference<? extends View> weakReference = entry.getValue();
            if (weakReference != null) {
                weakReference.clear();
            }
        }
        views.clear();
        // Nulling the map makes clear() final; later calls to put and get take the early-return
        // paths.
        views = null;
    }

    /**
     * 保存 View
     *
     * @param instanceId instanceId
     * @param view       view
     * @param <T>        类型
     */
    public <T extends View> void put(String instanceId, T view) {
        if (views == null) {
            return;
        }
        WeakReference<? extends View> wr = views.get(instanceId);
        // A new reference is created only when the id is missing, its view has been collected, or
        // a different view is given; putting the same view twice keeps the existing reference.
        if (wr == null || wr.get() == null || wr.get() != view) {
            WeakReference<T> weakReference = new WeakReference<>(view);
            views.put(instanceId, weakReference);
        }
    }

    /**
     * 获取 View
     *
     * @param instanceId instanceId
     * @return view
     */
    public View get(String instanceId) {
        if (views == null) {
            return null;
        }
        WeakReference<? extends View> wr = views.get(instanceId);
        // Returns null both for an unknown id and for a view that has already been
        // garbage-collected.
        return wr != null ? wr.get() : null;
    }
}

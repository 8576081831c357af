package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public final class LayoutViewCache {
    private static final WeakValueMap<LayoutSpec, View> viewCache = new WeakValueMap<>();

    /**
     * 获取View或创建新View
     * @param context 上下文
     */
    public final View getView(Context context, LayoutSpec layoutSpec) {
        WeakValueMap<LayoutSpec, View> cache = viewCache;
        View view = cache.get(layoutSpec);
        if (view == null) {
            // 创建View（未添加到父容器）
            View inflated = LayoutInflater.from(context).inflate(layoutSpec.getLayoutId(), null);
            cache.put(layoutSpec, inflated);
            return inflated;
        }
        return view;
    }

    /** 清理缓存 */
    public final void clearCache() {
        viewCache.clear();
    }

    private LayoutViewCache() {}
    public static final LayoutViewCache INSTANCE = new LayoutViewCache();
}

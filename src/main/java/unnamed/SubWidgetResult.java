package unnamed;

import android.widget.RemoteViews;

/**
 * App Widget render result.
 */
public final class SubWidgetResult {

    private final int layoutId;

    private final long renderDelayMs;

    private final RemoteViews views;

    public SubWidgetResult(int layoutId, long renderDelayMs, RemoteViews views) {
        super();
        this.layoutId = layoutId;
        this.renderDelayMs = renderDelayMs;
        this.views = views;
    }

    /**
     * 需要延迟多久进行渲染.
     *
     * @return mills 毫秒.
     */
    public final long getRenderDelayMs() {
        return renderDelayMs;
    }

    /**
     * Widget 准备进行渲染的 RemoteViews.
     */
    public final RemoteViews getViews() {
        return views;
    }

    /**
     * Widget 准备进行渲染的布局id.
     */
    public final int getLayoutId() {
        return layoutId;
    }

    @Override
    public String toString() {
        return "SubWidgetResult(layoutId=" + layoutId + ", renderDelayMs=" + renderDelayMs + ", views=" + views + ")";
    }
}

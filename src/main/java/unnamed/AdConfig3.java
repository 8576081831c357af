package unnamed;

import android.content.Context;

import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.core.XYAdHandler;

/**
 * The settings of one node of an ad loader chain (AdLoaderBuilder fills one per priority layer,
 * AdChainNode and its subclasses read it): the handler and callback, the position, the scene, the
 * layer's priority and the chain's strategy flags, and the slot shared by every node of one chain.
 */
public class AdConfig3 {
    private XYAdHandler handler;
    private int priority;
    private String positionId;
    private String adTag;
    private AdCallback callback;
    private Context context;
    private AdConfig session;
    private String stgId;
    private int positionType;
    private String scene;
    private AdSlot2 slot;
    private boolean autoStrategy;
    private int autoStrategyType;
    private String autoStrategyId;
    private boolean bidStrategy;

    public XYAdHandler getHandler() { return handler; }
    public void setHandler(XYAdHandler handler) { this.handler = handler; }
    public int getPriority() { return priority; }
    public void setPriority(int priority) { this.priority = priority; }
    public void setPositionId(String positionId) { this.positionId = positionId; }
    public void setAdTag(String adTag) { this.adTag = adTag; }
    public AdCallback getCallback() { return callback; }
    public void setCallback(AdCallback callback) { this.callback = callback; }
    public Context getContext() { return context; }
    public void setContext(Context context) { this.context = context; }
    public void setSession(AdConfig session) { this.session = session; }
    public void setStgId(String stgId) { this.stgId = stgId; }
    public void setPositionType(int positionType) { this.positionType = positionType; }
    public void setScene(String scene) { this.scene = scene; }
    public AdSlot2 getSlot() { return slot; }
    public void setSlot(AdSlot2 slot) { this.slot = slot; }
    public void setAutoStrategy(boolean autoStrategy) { this.autoStrategy = autoStrategy; }
    public void setAutoStrategyType(int autoStrategyType) { this.autoStrategyType = autoStrategyType; }
    public void setAutoStrategyId(String autoStrategyId) { this.autoStrategyId = autoStrategyId; }
    public void setBidStrategy(boolean bidStrategy) { this.bidStrategy = bidStrategy; }

    /** The key of the node's results in its handler: the ad tag. */
    public String getAdKey() { return adTag; }
    /** The node's position. */
    public String getUnitId() { return positionId; }
    /** The position type. */
    public int getAdType() { return positionType; }
    public String getSceneId() { return scene; }
    /** The ad options of the handler's request. */
    public AdConfig getStrategy() { return session; }
    /** Whether the chain runs the automatic strategy. */
    public boolean isAutoLoad() { return autoStrategy; }
    /** Whether the chain bids (and reports its bids). */
    public boolean isReportEnabled() { return bidStrategy; }
    /** The strategy the node runs under (its stage id). */
    public String getSourceType() { return stgId; }
    /** The automatic strategy's type. */
    public int getMaxCount() { return autoStrategyType; }
    public String getAutoStrategyId() { return autoStrategyId; }

    /** The request and timeout that every node of one chain shares (read by AdBidLoader). */
    public static class AdSlot2 {
        private XYAdRequest adRequest;
        private long timeout;

        public XYAdRequest getAdRequest() { return adRequest; }
        public void setAdRequest(XYAdRequest adRequest) { this.adRequest = adRequest; }
        public long getTimeout() { return timeout; }
        public void setTimeout(long timeout) { this.timeout = timeout; }
    }
}

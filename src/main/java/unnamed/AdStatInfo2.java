package unnamed;

/**
 * The statistics record of one ad loader (AdLoader.getStatisticsAdBean): which placement, source and
 * price it loaded with, its session and the times of its steps. Loggers and reporters read it.
 */
public class AdStatInfo2 {
    private String statId;
    private String positionId;
    private int positionType;
    private String placementId;
    private String sourceType;
    private String sessionId;
    private String scene;
    private int priority;
    private double ecpm;
    private double bidEcpm;
    private double price;
    private long startTime;
    private long timestamp;
    private long bidTime;
    private long finishTime;

    public String getStatId() { return statId; }
    public void setStatId(String statId) { this.statId = statId; }
    public String getPositionId() { return positionId; }
    public void setPositionId(String positionId) { this.positionId = positionId; }
    public int getPositionType() { return positionType; }
    public void setPositionType(int positionType) { this.positionType = positionType; }
    public String getPlacementId() { return placementId; }
    public void setPlacementId(String placementId) { this.placementId = placementId; }
    public String getSourceType() { return sourceType; }
    public void setSourceType(String sourceType) { this.sourceType = sourceType; }
    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public String getScene() { return scene; }
    public void setScene(String scene) { this.scene = scene; }
    public int getPriority() { return priority; }
    public void setPriority(int priority) { this.priority = priority; }
    public double getEcpm() { return ecpm; }
    public void setEcpm(double ecpm) { this.ecpm = ecpm; }
    public double getBidEcpm() { return bidEcpm; }
    public void setBidEcpm(double bidEcpm) { this.bidEcpm = bidEcpm; }
    public double getPrice() { return price; }
    public void setPrice(double price) { this.price = price; }
    public long getStartTime() { return startTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public long getBidTime() { return bidTime; }
    public void setBidTime(long bidTime) { this.bidTime = bidTime; }
    public long getFinishTime() { return finishTime; }
    public void setFinishTime(long finishTime) { this.finishTime = finishTime; }
    /** The dump of the pool the loader was taken from (AdPoolManager.reportStatistics). */
    private String traceInfo;
    public String getTraceInfo() { return traceInfo; }
    public void setTraceInfo(String traceInfo) { this.traceInfo = traceInfo; }
}

package unnamed;

/**
 * The record of one engine request (AdConfigManager2's position request, BiddingStrategy's bid request):
 * when it ran, for what and how it ended, with the extra bid it brought (AdLoadController2 reads it).
 */
public class AdTracker {
    private long startTime;
    private long endTime;
    private int resultCode;
    private int handlerId;
    private String adKey;
    private String requestId;
    private String provider;
    private int errorCode;
    private String errorMessage;
    private String sourceName;
    private String traceId;
    private int status;
    private boolean installed;
    private double ecpm;
    private double bidEcpm;
    private double extraEcpm;
    private String extraSourceId;
    private String extraSourceName;

    public long getStartTime() { return startTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public long getEndTime() { return endTime; }
    public void setEndTime(long endTime) { this.endTime = endTime; }
    public int getResultCode() { return resultCode; }
    public void setResultCode(int resultCode) { this.resultCode = resultCode; }
    public int getHandlerId() { return handlerId; }
    public void setHandlerId(int handlerId) { this.handlerId = handlerId; }
    public String getAdKey() { return adKey; }
    public void setAdKey(String adKey) { this.adKey = adKey; }
    public String getRequestId() { return requestId; }
    public void setRequestId(String requestId) { this.requestId = requestId; }
    public String getProvider() { return provider; }
    public void setProvider(String provider) { this.provider = provider; }
    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public String getErrorMessage() { return errorMessage; }
    public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }
    public String getSourceName() { return sourceName; }
    public void setSourceName(String sourceName) { this.sourceName = sourceName; }
    public String getTraceId() { return traceId; }
    public void setTraceId(String traceId) { this.traceId = traceId; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public boolean isInstalled() { return installed; }
    public void setInstalled(boolean installed) { this.installed = installed; }
    public double getEcpm() { return ecpm; }
    public void setEcpm(double ecpm) { this.ecpm = ecpm; }
    public double getBidEcpm() { return bidEcpm; }
    public void setBidEcpm(double bidEcpm) { this.bidEcpm = bidEcpm; }
    public double getExtraEcpm() { return extraEcpm; }
    public void setExtraEcpm(double extraEcpm) { this.extraEcpm = extraEcpm; }
    public String getExtraSourceId() { return extraSourceId; }
    public void setExtraSourceId(String extraSourceId) { this.extraSourceId = extraSourceId; }
    public String getExtraSourceName() { return extraSourceName; }
    public void setExtraSourceName(String extraSourceName) { this.extraSourceName = extraSourceName; }
}

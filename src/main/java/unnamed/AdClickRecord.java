package unnamed;

import com.google.gson.annotations.SerializedName;

public class AdClickRecord {

    /**
     * 应用包名
     */
    @SerializedName("adAppPackageName")
    private String adAppPackageName;

    /**
     * Tag
     */
    private String sourceTag;

    /**
     * 点击广告时间戳
     */
    @SerializedName("clickTime")
    private long clickTime;

    public long getClickTime() {
        return clickTime;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() - clickTime >= 3 * 24 * 3600 * 1000;
    }

    public String getAdAppPackageName() {
        return adAppPackageName;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public void setAdAppPackageName(String adAppPackageName) {
        this.adAppPackageName = adAppPackageName;
    }

    public String getSourceTag() {
        return sourceTag;
    }


    public void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    @Override
    public String toString() {
        return StringDecoder.decrypt("")
                + adAppPackageName + '\''
                + StringDecoder.decrypt("")
                + clickTime + '}';
    }
}

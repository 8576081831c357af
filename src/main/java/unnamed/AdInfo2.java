/*
 * Holds one ad's data as mutable fields with getters and setters: id, price, image address, link,
 * source, type, title and description, plus an enabled flag and a clicked flag. Nothing is
 * validated or derived; each setter just stores its argument for the matching getter to return.
 * AdStatus groups int codes for a load state: idle 0, loaded 1, failed -1.
 */
package unnamed;

import com.xiang.yun.major.adcore.global.AdSourceType;

public class AdInfo2{
    /**
     * Starts true, so a new instance counts as enabled until setEnabled(false) is called.
     */
    private boolean enabled = true;

    private String adId;
    /**
     * Stored as given; no range or currency is enforced here.
     */
    private double price;
    private String adImageUrl;
    private String adLink;
    private AdSourceType adSource;
    private int adType;
    private String adTitle;
    private String adDescription;

    /**
     * A boxed Boolean that stays null until setClicked is called; unboxing the result of
     * isClicked() before then throws NullPointerException.
     */
    private Boolean isClicked;
    private int loadCount = 0;

    /**
     * 广告加载状态
     */
    public interface AdStatus {
        //默认状态,无状态
        public static final int STATUS_IDLE = 0x00;
        //已经加载
        public static final int STATUS_LOADED = 0X01;
        //加载失败
        public static final int STATUS_FAILED = -1;
    }

    public void setEnabled(boolean z) {
        this.enabled = z;
    }

    public String getAdTitle() {
        return this.adTitle;
    }

    public void setAdTitle(String str) {
        this.adTitle = str;
    }

    public AdSourceType getAdSource() {
        return this.adSource;
    }

    public void setAdSource(AdSourceType adSourceType) {
        this.adSource = adSourceType;
    }

    public String getAdLink() {
        return this.adLink;
    }

    public void setAdLink(String str) {
        this.adLink = str;
    }

    public String getAdDescription() {
        return this.adDescription;
    }

    public void setAdDescription(String str) {
        this.adDescription = str;
    }

    public String getAdId() {
        return this.adId;
    }

    public void setAdId(String str) {
        this.adId = str;
    }

    public int getAdType() {
        return this.adType;
    }

    public void setAdType(int i) {
        this.adType = i;
    }

    public double getPrice() {
        return this.price;
    }

    public void setPrice(double d) {
        this.price = d;
    }

    public String getAdImageUrl() {
        return this.adImageUrl;
    }

    public void setAdImageUrl(String str) {
        this.adImageUrl = str;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setClicked(Boolean bool) {
        this.isClicked = bool;
    }

    public Boolean isClicked() {
        return this.isClicked;
    }
}

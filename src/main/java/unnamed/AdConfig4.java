/*
 * Holds one ad's price, placement, source, type code and priority, built either from an AdLoader
 * or from an AdInfo2 with an explicit type and priority; the is-type checks and getTypeName all
 * read the stored type code.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public class AdConfig4 {
    public final double ecpm;
    public final String placementId;
    public final String adSource;
    public int adType;
    public final int priority;

    public static final int TYPE_ZERO = 0,
            TYPE_ONE = 1,
            TYPE_TWO = 2,
            TYPE_THREE = 3;

    public AdConfig4(AdLoader adLoader) {
        this.ecpm = adLoader.getEcpm();
        this.placementId = adLoader.getPlacementId();
        this.adSource = adLoader.getSourceName();
        // Checks run in the order one, two, three, so a loader reporting more than one type gets
        // the first match; reporting none gives 0.
        if (adLoader.isAdTypeOne()) {
            this.adType = 1;
        } else if (adLoader.isAdTypeTwo()){
            this.adType = 2;
        } else if (adLoader.isAdTypeThree()){
            this.adType = 3;
        } else {
            this.adType = 0;
        }
        this.priority = adLoader.getPriority();
    }

    public boolean isTypeThree(){
            return adType == 3;
    }

    public boolean isTypeZero(){
        return adType == 0;
    }

    public String getTypeName() {
        if (isTypeOne()) return StringDecoder.decode("");
        else if (isTypeTwo()) return StringDecoder.decode("");
        else if(isTypeThree()) return StringDecoder.decode("");
        else if(isTypeZero()) return  StringDecoder.decode("");
        // Reached only when adType, which stays writable, holds a value outside 0 to 3.
        return StringDecoder.decode("");
    }

    public boolean isTypeOne() {
        return adType == 1;
    }

    public boolean isTypeTwo() {
        return adType == 2;
    }

    /**
     * Fills placementId from the image URL and adSource from the title.
     */
    public AdConfig4(AdInfo2 adInfo, int adType, int priority) {
        this.ecpm = adInfo.getPrice();
        this.placementId = adInfo.getAdImageUrl();
        this.adSource = adInfo.getAdTitle();
        this.adType = adType;
        this.priority = priority;
    }
}

package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Comparator;

public class AdLoaderComparator extends DistanceCalculator implements Comparator<AdLoader> {

    @Override
    public int compare(AdLoader o1, AdLoader o2) {
        double d1 = o1 != null ? o1.getEcpm() : -1;
        double d2 = o2 != null ? o2.getEcpm() : -1;
        if (o1 == o2) {
            return 0;
        }
        return compare2(d1, d2);
    }
}

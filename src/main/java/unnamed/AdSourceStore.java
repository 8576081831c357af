package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

public interface AdSourceStore {
    void requestAds(ResultCallback<List<LoaderEntry2>> resultCallback);

    void record(String logLine1, String logLine2);

    List<LoaderEntry2> filterValid(List<LoaderEntry2> loaders);

    List<LoaderEntry2> sortAds(List<LoaderEntry2> loaders, Comparator<LoaderEntry2> sorter);

    List<LoaderEntry2> filterExpired(List<LoaderEntry2> loaders);

    List<LoaderEntry2> getAds();

    void setPositionConfig(PositionConfigBean bean);
}

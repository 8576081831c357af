package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.wk.wallpaper.bean.HomePosterBean;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.utils.MMVK;

import java.util.ArrayList;
import java.util.List;

/**
 *  封装 缓存 的 存取 操作
 */
public class ListUtil {
    private static final String pageIndexKey = StringDecoder.decrypt("");
    private static final String recentRecordsKey = StringDecoder.decrypt("");
    private static final String allRecordsKey = StringDecoder.decrypt("");
    private static final String styleTypeKey = StringDecoder.decrypt("");
    private static final String sortTypeKey = StringDecoder.decrypt("");
    private static final String savedBeanKey = StringDecoder.decrypt("");
    private static final String posterListKey = StringDecoder.decrypt("");
    private static final String selectedIndexKey = StringDecoder.decrypt("");

    /**
     * 保存近期列表
     */
    public static void saveRecentRecords (List<WallPaperSourceBean.RecordsBean> list) {
        if (list == null) {
            return;
        }
        MMVK.INSTANCE.putString(recentRecordsKey, JSON.toJSONString(list));
    }

    /**
     * 加载近期列表
     */
    public static List<WallPaperSourceBean.RecordsBean> loadRecentRecords () {
        String objectList = MMVK.INSTANCE.getString(recentRecordsKey);
        List<WallPaperSourceBean.RecordsBean> list;
        if (TextUtils.isEmpty(objectList)) {
            list = new ArrayList<>();
        } else {
            list = JSON.parseArray(objectList, WallPaperSourceBean.RecordsBean.class);
        }
        return list;
    }

    /**
     * 保存全部列表
     */
    public static void saveAllRecords (List<WallPaperSourceBean.RecordsBean> parcelList) {
        if (parcelList == null) {
            return;
        }
        MMVK.INSTANCE.putString(allRecordsKey, JSON.toJSONString(parcelList));
    }

    public static List<WallPaperSourceBean.RecordsBean> loadAllRecords () {
        String noticeStr = MMVK.INSTANCE.getString(allRecordsKey);
        List<WallPaperSourceBean.RecordsBean> list;
        if (TextUtils.isEmpty(noticeStr)) {
            list = new ArrayList<>();
        } else {
            list = JSON.parseArray(noticeStr, WallPaperSourceBean.RecordsBean.class);
        }
        return list;
    }

    /**
     * 保存全部列表
     */
    public static void replaceAllRecords (List<WallPaperSourceBean.RecordsBean> parcelList) {
        if (parcelList == null) {
            return;
        }
        MMVK.INSTANCE.putString(allRecordsKey, JSON.toJSONString(parcelList));
    }

    public static Integer getPageIndex () {
        Integer pageIndex = MMVK.INSTANCE.getInt(pageIndexKey, 1);
        return pageIndex;
    }

    public static Integer getSelectedIndex () {
        Integer selectedIndex = MMVK.INSTANCE.getInt(selectedIndexKey, -1);
        return selectedIndex;
    }

    public static void setStyleType (int styleType) {
        MMVK.INSTANCE.putInt(styleTypeKey, styleType);
    }

    public static void setSortType (int sortType) {
        MMVK.INSTANCE.putInt(sortTypeKey, sortType);
    }

    public static void setPageIndex (int pageIndex) {
        MMVK.INSTANCE.putInt(pageIndexKey, pageIndex);
    }

    /**
     * 保存 bean
     */
    public static void saveBean (WallPaperSourceBean.RecordsBean recordsBean) {
        MMVK.INSTANCE.putString(savedBeanKey, JSON.toJSONString(recordsBean));
    }

    public static Integer getSortType () {
        Integer type = MMVK.INSTANCE.getInt(sortTypeKey, 0);
        return type;
    }

    public static Integer getStyleType () {
        Integer type = MMVK.INSTANCE.getInt(styleTypeKey, 0);
        return type;
    }

    public static List<HomePosterBean> loadPosters () {
        String posterList = MMVK.INSTANCE.getString(posterListKey);
        List<HomePosterBean> list;
        if (TextUtils.isEmpty(posterList)) {
            return null;
        } else {
            list = JSON.parseArray(posterList, HomePosterBean.class);
            return list;
        }
    }

    public static void setSelectedIndex (int selectedIndex) {
        MMVK.INSTANCE.putInt(selectedIndexKey, selectedIndex);
    }

    public static WallPaperSourceBean.RecordsBean getSavedBean () {
        String bean = MMVK.INSTANCE.getString(savedBeanKey);
        WallPaperSourceBean.RecordsBean recordsBean;
        if (TextUtils.isEmpty(bean)) {
            return null;
        } else {
            recordsBean = JSON.parseObject(bean, WallPaperSourceBean.RecordsBean.class);
            return recordsBean;
        }
    }

    public static void savePosters (List<HomePosterBean> posters) {
        MMVK.INSTANCE.putString(posterListKey, JSON.toJSONString(posters));
    }

    public static List<WallPaperSourceBean.RecordsBean> loadAllRecordsList () {
        String noticeStr = MMVK.INSTANCE.getString(allRecordsKey);
        List<WallPaperSourceBean.RecordsBean> list;
        if (TextUtils.isEmpty(noticeStr)) {
            list = new ArrayList<>();
        } else {
            list = JSON.parseArray(noticeStr, WallPaperSourceBean.RecordsBean.class);
        }
        return list;
    }

    /** The list the wallpaper preview pages through: the callers' names for {@link #saveAllRecords}. */
    public static void saveList (List<WallPaperSourceBean.RecordsBean> list) { saveAllRecords(list); }
    public static void saveWallpaperList (List<WallPaperSourceBean.RecordsBean> list) { saveAllRecords(list); }
    public static void setList (List<WallPaperSourceBean.RecordsBean> list) { saveAllRecords(list); }
    public static void setPreviewList (List<WallPaperSourceBean.RecordsBean> list) { saveAllRecords(list); }
    public static void setSourceList (List<WallPaperSourceBean.RecordsBean> list) { saveAllRecords(list); }
    public static void setBackupList (List<WallPaperSourceBean.RecordsBean> list) { saveAllRecords(list); }
    public static void setVipList (List<WallPaperSourceBean.RecordsBean> list) { saveAllRecords(list); }
    public static void setRecords (List<WallPaperSourceBean.RecordsBean> list) { saveAllRecords(list); }
    public static void setAllList (List<WallPaperSourceBean.RecordsBean> list) { saveAllRecords(list); }
    public static void checkList (List<WallPaperSourceBean.RecordsBean> list) { saveAllRecords(list); }
    public static void prepare (List<WallPaperSourceBean.RecordsBean> list) { saveAllRecords(list); }
    public static void hold (List<WallPaperSourceBean.RecordsBean> list) { saveAllRecords(list); }
    public static void release (List<WallPaperSourceBean.RecordsBean> list) { saveAllRecords(list); }

    public static List<WallPaperSourceBean.RecordsBean> getRecords () { return loadAllRecords(); }
}
